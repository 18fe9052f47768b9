/*
 * Fills a visitor-record row from a VisitorRecord: name, phone, status text and color, and visit
 * date with its hyphens turned into dots, and gives the root a white background once. setItem
 * records a dirty bit and requests a rebind; executeBindings takes and clears the bits under a
 * lock, reads every field in one pass, then writes to the views. Bit 0x2 alone drives the
 * background, while either bit rewrites the texts and status color.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.daltalin.android.rn.ld_security.BR;
import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.VisitorRecord;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class ItemVisitorRecordBindingImpl extends ItemVisitorRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression get fixed slots 5 to 7, so mapBindings finds
        // them by id instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.tv_phone_title, 6);
        sViewsWithIds.put(R.id.tv_date_title, 7);
    }

    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvPhone;
    @NonNull
    private final TextView tvDate;

    /* flag 0 (0x1L): item, flag 1 (0x2L): initial binding */
    private long mDirtyFlags = -1L;

    public ItemVisitorRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 for the tagged views, 5 to 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVisitorRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: 0 root, 7 date title, 1 name, 6 phone
        // title, 5 divider.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        this.itemRoot.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        // tvName lives in the superclass but has a binding, so its tag is cleared too; the title
        // views and the divider were found by id and carry no binding tag.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x2 also schedules the background drawing again, not only the
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VisitorRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VisitorRecord Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the background is still drawn when an item arrives
            // before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a concurrent setItem leaves a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VisitorRecord item = mItem;
        String itemStatusStr = null;
        int itemStatusColor = 0;
        String itemVisitDateReplace = null;
        String itemVisitDate = null;
        String itemVisitorName = null;
        String itemVisitorPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every text stays null and the status color stays 0, which as an
                // ARGB value is fully transparent.
                if (item != null) {
                    // read item.statusStr
                    itemStatusStr = item.getStatusStr();
                    // read item.visitDate
                    itemVisitDate = item.getVisitDate();
                    // read item.statusColor
                    itemStatusColor = item.getStatusColor();
                    // read item.visitorName
                    itemVisitorName = item.getVisitorName();
                    // read item.visitorPhone
                    itemVisitorPhone = item.getVisitorPhone();
                }


                // read item.visitDate.replace("-", ".")
                itemVisitDateReplace = (itemVisitDate) != null ? itemVisitDate.replace("-", ".") : null;
        }
        // The background depends on no item field, so only the initial-binding bit draws it and a
        // new item does not redraw it.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapter.setViewDrawable(this.itemRoot, getColorFromResource(itemRoot, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The color and the text come from the same item read, so they cannot disagree within
            // one pass.
            this.tvStatus.setTextColor(itemStatusColor);
            TextViewBindingAdapter.setText(this.tvStatus, itemStatusStr);
            TextViewBindingAdapter.setText(this.tvPhone, itemVisitorPhone);
            TextViewBindingAdapter.setText(this.tvDate, itemVisitDateReplace);
            TextViewBindingAdapter.setText(this.tvName, itemVisitorName);
        }
    }
}
