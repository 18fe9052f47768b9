/*
 * Fills one row of the item_action_devices layout from an ItemActionDevices value. The device
 * picture goes to an ImageView, and the device name and location text go to two TextViews. setItem
 * stores the value, sets the item flag and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock, reads item.device and pushes its fields to the views. A null
 * item or a null device leaves every value null, so null is passed for the picture and for both
 * texts.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltalin.android.rn.ld_scene.BR;
import com.daltalin.android.rn.ld_scene.R;

public class ItemActionDevicesBindingImpl extends ItemActionDevicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all four slots are filled by the lookup inside
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemActionDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the image at 1, the name text at 2 and the
        // location text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemActionDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call from the constructor narrows
                // it to 0x2, the refresh-everything flag. Like the item flag 0x1, it falls inside
                // the 0x3 mask that executeBindings tests.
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
            setItem((com.daltalin.android.rn.ld_scene.data.ItemActionDevices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.daltalin.android.rn.ld_scene.data.ItemActionDevices Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed without dropping a refresh that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about BR.item before the rebind is scheduled.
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
            // Copying and clearing under the lock means a setItem that arrives during binding sets
            // a fresh flag and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltalin.android.rn.ld_scene.data.ItemActionDevices item = mItem;
        cn.daltalin.android.rn.ld_common.data.DeviceInfo itemDevice = null;
        java.lang.String itemDeviceProductPic = null;
        java.lang.String itemDeviceDeviceName = null;
        java.lang.CharSequence itemDeviceLocStr = null;
        // Either bit, item changed or full refresh, means the device fields must be read again.
        // For example, 0x1 & 0x3 gives 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.device
                    itemDevice = item.getDevice();
                }
                // A null item leaves itemDevice null, so all three values stay null.
                if (itemDevice != null) {
                    // read item.device.productPic
                    itemDeviceProductPic = itemDevice.getProductPic();
                    // read item.device.deviceName
                    itemDeviceDeviceName = itemDevice.getDeviceName();
                    // read item.device.locStr
                    itemDeviceLocStr = itemDevice.getLocStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.mboundView1, itemDeviceProductPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device));
            // deviceName is a String, while locStr is read as a CharSequence and passed to the
            // location TextView as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDeviceDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDeviceLocStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
