/*
 * Typed handle to the fragment_device_service layout, which exposes one RecyclerView. Every
 * inflate and bind overload reaches the data binding library with that layout id. The library
 * creates the concrete subclass and passes the list to the protected constructor, so callers use
 * the rv field directly.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.android.rn.ld_scene.R;

public abstract class FragmentDeviceServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Takes the list already cast by the subclass and passes the local field count unchanged to the
   * base class.
   */
  protected FragmentDeviceServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root still supplies layout
   * parameters but the tree is not added to it.
   */
  @NonNull
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as the four-argument form with null and false.
   */
  @NonNull
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, null, false, component);
  }

  /**
   * Binds an existing view. The cast holds only for a view inflated from fragment_device_service.
   */
  public static FragmentDeviceServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceServiceBinding)bind(component, view, R.layout.fragment_device_service);
  }
}
