/*
 * Fills two TextViews of an item layout from an ItemSendAuthorizeDeviceDetail. setItem or
 * setVariable stores the item and raises dirty bit 0x1, invalidateAll raises bit 0x2, and
 * requestRebind leads to executeBindings, which reads userName and date and writes them to tvName
 * and tvDate. mapBindings builds a six-slot array: the three views in sViewsWithIds take slots 3
 * to 5, and the root and the two bound TextViews take slots 0 to 2.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binds one recipient of an authorised device: the name and the authorisation date.
 */
public class ItemAuthorizeDeviceSendDetailBindingImpl extends ItemAuthorizeDeviceSendDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    // views

    public ItemAuthorizeDeviceSendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthorizeDeviceSendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: icon 3, root 0, date 2, delete 5,
        // name 1, status 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.sendRoot.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which executeBindings treats like a changed item, so
                // every bound text is refreshed.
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
            // A variable of any other type makes this cast throw ClassCastException; null passes
            // the cast and clears both texts on the next pass.
            setItem((cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail) variable);
        }
        else {
            // Any other id is left unset, and false tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed so a pending 0x2 from invalidateAll is kept.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail item = mItem;
        java.lang.String itemUserName = null;
        java.lang.String itemDate = null;

        // 0x3 covers both bits: after setItem, 0x1 & 0x3 = 1; after invalidateAll, 0x2 & 0x3 = 2;
        // either way the item is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.date
                    itemDate = item.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item both strings stay null and the two texts are cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
