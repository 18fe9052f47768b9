/*
 * Shows an ItemSendAuthorizeDevice in a row: icon, device name and a description text. setItem
 * sets bit 0x1 and invalidateAll sets 0x2, and both trigger the same full update in
 * executeBindings. The item is not observed, so later edits to it appear only after setItem or
 * invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDevice;

public class ItemAuthorizeDeviceSendBindingImpl extends ItemAuthorizeDeviceSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAuthorizeDeviceSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all views found by tag, since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAuthorizeDeviceSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.sendRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass fills every view.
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
            setItem((ItemSendAuthorizeDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemSendAuthorizeDevice Item) {
        // The item is stored without registration, so its own property changes cause no rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setItem during the update schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDevice Item = mItem;
        java.lang.String itemDesc = null;
        java.lang.String itemIcon = null;
        java.lang.String itemDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and the views are then set with
                // nulls.
                if (Item != null) {
                    // read Item.desc
                    itemDesc = Item.getDesc();
                    // read Item.icon
                    itemIcon = Item.getIcon();
                    // read Item.deviceName
                    itemDeviceName = Item.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivIcon, itemIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDeviceName);
            // The status text view shows the item's desc value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
