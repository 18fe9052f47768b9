/*
 * Fills an authorization-request row from an ItemReceiveAuthorizeDevice: icon, device name, owner
 * name, and one of two status labels chosen by status. The item is not observed, so edits inside
 * it show only after setItem is called again or invalidateAll runs. setItem sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes and clears both under the object lock and applies
 * the values. The 0x2 pass also styles the waiting label's background once.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.R;
import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.data.item.ItemReceiveAuthorizeDevice;

public class ItemAuthorizeDeviceReceiveBindingImpl extends ItemAuthorizeDeviceReceiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAuthorizeDeviceReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all views found by tag; no view is located by id alone, since sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthorizeDeviceReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, matching setItem's lack of registration.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivIcon.setTag(null);
        this.receiveRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvOwner.setTag(null);
        this.tvStatusAgree.setTag(null);
        this.tvStatusWait.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside every 0x3 mask below, so the first pass sets all texts, the icon
                // and the visibilities as well as the drawable.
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
            setItem((ItemReceiveAuthorizeDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemReceiveAuthorizeDevice Item) {
        // Without updateRegistration, property changes inside the item trigger no rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOwnerName = null;
        java.lang.String itemDeviceName = null;
        int itemStatus = 0;
        boolean statusStatus0 = false;
        boolean statusStatus1 = false;
        int tvStatusAgreeAndroidVisibilityVISIBLEViewGONE = 0;
        cn.daltalin.android.rn.ld_user.data.item.ItemReceiveAuthorizeDevice Item = mItem;
        java.lang.String itemIcon = null;
        int tvStatusWaitAndroidVisibilityVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the strings stay null and status stays 0.
                if (Item != null) {
                    // read Item.ownerName
                    itemOwnerName = Item.getOwnerName();
                    // read Item.deviceName
                    itemDeviceName = Item.getDeviceName();
                    // read Item.icon
                    itemIcon = Item.getIcon();
                    // read Item.status
                    itemStatus = Item.getStatus();
                }


                // read Item.status == 0
                statusStatus0 = (itemStatus) == (0);
                // read Item.status == 1
                statusStatus1 = (itemStatus) == (1);
            // These branches record the chosen side of each status test in bits 0x4 to 0x20, per
            // the flag map below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(statusStatus0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(statusStatus1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden label takes no space in the
                // row.
                if(statusStatus0) {
                    tvStatusAgreeAndroidVisibilityVISIBLEViewGONE = 0;
                }
                else {
                    tvStatusAgreeAndroidVisibilityVISIBLEViewGONE = 8;
                }
                if(statusStatus1) {
                    tvStatusWaitAndroidVisibilityVISIBLEViewGONE = 0;
                }
                else {
                    tvStatusWaitAndroidVisibilityVISIBLEViewGONE = 8;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivIcon, itemIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwner, itemOwnerName);
            // Both labels are set on every data pass, so switching status never leaves the old
            // label visible.
            this.tvStatusAgree.setVisibility(tvStatusAgreeAndroidVisibilityVISIBLEViewGONE);
            this.tvStatusWait.setVisibility(tvStatusWaitAndroidVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the 0x2 pass because all arguments are constants or resources; the
            // color is ld_common's R.color.primary, read through the waiting label's own context.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvStatusWait, 0, 15, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 1, getColorFromResource(this.tvStatusWait, R.color.primary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag 2 (0x4L): Item.status == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): Item.status == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): Item.status == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): Item.status == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
