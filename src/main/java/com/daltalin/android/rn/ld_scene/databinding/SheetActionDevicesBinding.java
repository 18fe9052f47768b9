/*
 * Holds direct references to a sheet layout's RecyclerView, StateLayout and cancel TextView, with
 * no bound variables. The static inflate and bind overloads create the binding for
 * R.layout.sheet_action_devices or attach it to a view. The shorter overloads pass along
 * DataBindingUtil's default component.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.android.rn.ld_scene.R;
import com.drake.statelayout.StateLayout;

public abstract class SheetActionDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvCancel;

  /**
   * The subclass supplies these three views from its mapped array. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected SheetActionDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, StateLayout state, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.state = state;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SheetActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when attachToRoot is true.
    return ViewDataBinding.<SheetActionDevicesBinding>inflateInternal(inflater, R.layout.sheet_action_devices, root, attachToRoot, component);
  }

  @NonNull
  public static SheetActionDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetActionDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is returned unattached.
    return ViewDataBinding.<SheetActionDevicesBinding>inflateInternal(inflater, R.layout.sheet_action_devices, null, false, component);
  }

  public static SheetActionDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetActionDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_action_devices.
    return (SheetActionDevicesBinding)bind(component, view, R.layout.sheet_action_devices);
  }
}
