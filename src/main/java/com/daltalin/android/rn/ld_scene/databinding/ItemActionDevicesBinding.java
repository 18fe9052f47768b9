/*
 * Declares the binding for the item_action_devices layout. It exposes the root LinearLayout as
 * itemRoot and holds one bindable ItemActionDevices value, leaving setItem to a subclass. The
 * static inflate and bind overloads are the entry points. The forms without a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms, which create the
 * binding for the layout resource or attach it to a view.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.ItemActionDevices;

public abstract class ItemActionDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Set by the subclass's setItem and read back through getItem; it is null until set.
   */
  @Bindable
  protected ItemActionDevices mItem;

  protected ItemActionDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable ItemActionDevices item);

  @Nullable
  public ItemActionDevices getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false lets the inflated view take root's layout
    // parameters without being added to it.
    return ViewDataBinding.<ItemActionDevicesBinding>inflateInternal(inflater, R.layout.item_action_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller places the returned root.
    return ViewDataBinding.<ItemActionDevicesBinding>inflateInternal(inflater, R.layout.item_action_devices, null, false, component);
  }

  public static ItemActionDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of the item_action_devices layout instead of inflating a new
    // one.
    return (ItemActionDevicesBinding)bind(component, view, R.layout.item_action_devices);
  }
}
