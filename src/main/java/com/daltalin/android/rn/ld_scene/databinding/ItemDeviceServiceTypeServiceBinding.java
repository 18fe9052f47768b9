/*
 * Declares the single view of a device service row, its name label, together with the bindable
 * ItemDeviceService. It provides factories that either inflate the
 * item_device_service_type_service layout or wrap a view already inflated from it. The
 * no-component overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so
 * both routes meet in inflateInternal or ViewDataBinding.bind.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.ItemDeviceService;

public abstract class ItemDeviceServiceTypeServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemServiceName;

  @Bindable
  protected ItemDeviceService mItem;

  /**
   * The local field count comes from the concrete subclass and sets how many observed objects it
   * may register.
   */
  protected ItemDeviceServiceTypeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemServiceName = itemServiceName;
  }

  /**
   * Abstract, so the concrete class decides how the item is stored and announced.
   */
  public abstract void setItem(@Nullable ItemDeviceService item);

  @Nullable
  public ItemDeviceService getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeviceServiceTypeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceServiceTypeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceServiceTypeServiceBinding>inflateInternal(inflater, R.layout.item_device_service_type_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceServiceTypeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceServiceTypeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a parent
    // itself.
    return ViewDataBinding.<ItemDeviceServiceTypeServiceBinding>inflateInternal(inflater, R.layout.item_device_service_type_service, null, false, component);
  }

  public static ItemDeviceServiceTypeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceServiceTypeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceServiceTypeServiceBinding)bind(component, view, R.layout.item_device_service_type_service);
  }
}
