/*
 * Declares the views of a device property row, a service name label and an on/off radio pair
 * inside a group, plus the bindable ItemDeviceServiceProperty, and offers static factories. Each
 * inflate overload ends in inflateInternal with the same layout id, and each bind overload ends in
 * ViewDataBinding.bind. Either way, callers get a concrete subclass that implements setItem.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty;

public abstract class ItemDeviceServiceTypePropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemServiceName;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final RadioGroup rgSwitch;

  /**
   * getItem returns this field as is, so it is null until something assigns it.
   */
  @Bindable
  protected ItemDeviceServiceProperty mItem;

  protected ItemDeviceServiceTypePropertyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemServiceName, RadioButton rbOff, RadioButton rbOn, RadioGroup rgSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemServiceName = itemServiceName;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rgSwitch = rgSwitch;
  }

  public abstract void setItem(@Nullable ItemDeviceServiceProperty item);

  @Nullable
  public ItemDeviceServiceProperty getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeviceServiceTypePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceServiceTypePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceServiceTypePropertyBinding>inflateInternal(inflater, R.layout.item_device_service_type_property, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceServiceTypePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceServiceTypePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one and is not attached
    // anywhere; the caller must add it.
    return ViewDataBinding.<ItemDeviceServiceTypePropertyBinding>inflateInternal(inflater, R.layout.item_device_service_type_property, null, false, component);
  }

  public static ItemDeviceServiceTypePropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceServiceTypePropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view of this layout rather than inflating a new one.
    return (ItemDeviceServiceTypePropertyBinding)bind(component, view, R.layout.item_device_service_type_property);
  }
}
