/*
 * Binds the house-add sheet. The constructor maps the layout's twenty-one views into a slot array,
 * passes twenty of them to SheetHouseAddBinding in its parameter order, and keeps the root
 * privately. It then schedules one pass that sets drawables on seven views through
 * ViewBindingAdapter.setViewDrawable. invalidateAll, hasPendingBindings and executeBindings share
 * a single dirty bit guarded by this object's lock. There are no variables or observed fields, so
 * only invalidateAll raises that bit.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetHouseAddBindingImpl extends SheetHouseAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 7 to 20. Slots 0 to 6 (root, clTitle, llHouseInfo, clAccount, tvName,
        // tvContact, rgIdentity) are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.tv_house_info, 10);
        sViewsWithIds.put(R.id.cl_project, 11);
        sViewsWithIds.put(R.id.cl_building, 12);
        sViewsWithIds.put(R.id.cl_room, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.tv_personal_info, 15);
        sViewsWithIds.put(R.id.tv_name_title, 16);
        sViewsWithIds.put(R.id.tv_contact_title, 17);
        sViewsWithIds.put(R.id.tv_identity, 18);
        sViewsWithIds.put(R.id.rb_owner, 19);
        sViewsWithIds.put(R.id.rb_renter, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetHouseAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, which is 20 for rb_renter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SheetHouseAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump. clAccount comes
        // from slot 3, while clBuilding, clProject and clRoom come from id slots 12, 11 and 13.
        // tvCancel is slot 7 because tv_cancel maps to 7.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[3]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[12]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[11]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            );
        // Clears the binding tags of the seven tag-found views, the same seven that
        // executeBindings styles.
        this.clAccount.setTag(null);
        this.clTitle.setTag(null);
        this.llHouseInfo.setTag(null);
        // The root has no public field in the parent, so it is held here for executeBindings to
        // style.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgIdentity.setTag(null);
        this.tvContact.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs as the last step, so the scheduled pass sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until a pass runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so property changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; an invalidateAll during the pass sets the bit again
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll left 0x1, so the copy & 0x1 is non-zero and all seven calls run;
        // a copy of 0 would skip them all.
        if ((dirtyFlags & 0x1L) != 0) {

                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clAccount, getColorFromResource(clAccount, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(clTitle, android.R.color.white), 0, 21, 21, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.llHouseInfo, getColorFromResource(llHouseInfo, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                // Only the root takes its color from the page_bg resource of ld_common; the other
                // six views use the platform white.
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rgIdentity, getColorFromResource(rgIdentity, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvContact, getColorFromResource(tvContact, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvName, getColorFromResource(tvName, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
