/*
 * Implements the gateway item binding. setItem stores the model and registers for its changes,
 * onFieldChange turns those changes into dirty bits, and executeBindings reads the model. It then
 * writes the device image, name, location, an online indicator and the radio button. Bit 0x1 marks
 * a new or wholly changed item, 0x2 a changed checked flag and 0x4 a full refresh, and any of the
 * three leads to the same rewrite of all five views. The flags are read and written only under the
 * object lock.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class ItemSelectGatewayBindingImpl extends ItemSelectGatewayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelectGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root LinearLayout, 1 the image, 2 to 4 the three
        // text views and 5 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the item model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view after every mapped view's tag has been cleared.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the refresh bit alone; that is enough because every
                // bit triggers the same full rebind.
                mDirtyFlags = 0x4L;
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
            setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo> Item) {
        // Moves observation from the old model to the new one before the field is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from earlier pending changes, such as 0x2 from a checked change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the item registered in setItem; a true result means the change needs a
            // rebind.
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo> Item, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are ignored, so only a whole-item change or a checked change reaches
        // the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo> item = mItem;
        cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo itemData = null;
        cn.daltalin.android.rn.ld_common.data.DeviceInfo itemDataDevice = null;
        java.lang.String itemDataDeviceProductPic = null;
        java.lang.String itemDataDeviceDeviceName = null;
        java.lang.String itemDataLocation = null;
        boolean itemDataDeviceOnline = false;
        int itemDataDeviceOnlineViewGONEViewVISIBLE = 0;
        boolean itemChecked = false;
        // Mask 0x7 covers all three bits. The reads go down the chain item, data, device, and a
        // null link leaves every later value at its default: null for strings, false for booleans.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
                if (itemData != null) {
                    // read item.data.device
                    itemDataDevice = itemData.getDevice();
                    // read item.data.location
                    itemDataLocation = itemData.getLocation();
                }
                // With a null device, online stays false, and the choice below maps false to
                // VISIBLE and true to GONE, so a missing device shows the indicator.
                if (itemDataDevice != null) {
                    // read item.data.device.productPic
                    itemDataDeviceProductPic = itemDataDevice.getProductPic();
                    // read item.data.device.deviceName
                    itemDataDeviceDeviceName = itemDataDevice.getDeviceName();
                    // read item.data.device.online
                    itemDataDeviceOnline = itemDataDevice.getOnline();
                }
                // read item.data.device.online ? View.GONE : View.VISIBLE
                itemDataDeviceOnlineViewGONEViewVISIBLE = itemDataDeviceOnline ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.mboundView1, itemDataDeviceProductPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device));
            // The image (given the same placeholder drawable for both drawable arguments), the
            // name and the location are rewritten on every pass, even when only the checked bit
            // was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataDeviceDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDataLocation);
            // Uses the value chosen above: VISIBLE for an offline or missing device, GONE for an
            // online one.
            this.mboundView4.setVisibility(itemDataDeviceOnlineViewGONEViewVISIBLE);
            // Sets the radio button from item.checked, which is false when the item is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, itemChecked);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
