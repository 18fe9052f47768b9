/*
 * Declares the typed view handles and the bound DeviceInfo for the item_device layout, plus static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_device. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setItem and fills the view fields through the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.DeviceInfo;
import cn.daltalin.android.rn.ld_device.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvShareLine;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUnbind;

    @Bindable
    protected DeviceInfo mItem;

    /**
     * The view fields are final and set only here, so the subclass must resolve every view before
     * calling this constructor. _localFieldCount is the number of observed objects the subclass
     * tracks.
     */
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemRoot, ImageView iv, ImageView ivStatus, TextView tvLoc, TextView tvName, TextView tvShare, TextView tvShareLine, TextView tvStatus, TextView tvUnbind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.iv = iv;
        this.ivStatus = ivStatus;
        this.tvLoc = tvLoc;
        this.tvName = tvName;
        this.tvShare = tvShare;
        this.tvShareLine = tvShareLine;
        this.tvStatus = tvStatus;
        this.tvUnbind = tvUnbind;
    }

    /**
     * Implementations store the value in mItem and schedule a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable DeviceInfo Item);

    @Nullable
    public DeviceInfo getItem() {
        // Returns whatever setItem last stored, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and never attaches, so the caller must add the returned
        // root to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
    }
    @NonNull
    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_device.
        return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
    }
}
