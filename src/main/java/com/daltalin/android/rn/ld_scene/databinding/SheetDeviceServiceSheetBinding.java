/*
 * Gives typed access to a sheet layout's RecyclerView and its cancel and submit text views. The
 * layout has no variables. Each static inflate or bind overload ends in ViewDataBinding for
 * R.layout.sheet_device_service_sheet, and the short forms supply DataBindingUtil's default
 * component.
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

public abstract class SheetDeviceServiceSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass passes these views from its mapped array, and each final field is assigned once
   * here.
   */
  protected SheetDeviceServiceSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static SheetDeviceServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetDeviceServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only if attachToRoot is true.
    return ViewDataBinding.<SheetDeviceServiceSheetBinding>inflateInternal(inflater, R.layout.sheet_device_service_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SheetDeviceServiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetDeviceServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the view is inflated without being attached.
    return ViewDataBinding.<SheetDeviceServiceSheetBinding>inflateInternal(inflater, R.layout.sheet_device_service_sheet, null, false, component);
  }

  public static SheetDeviceServiceSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetDeviceServiceSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is sheet_device_service_sheet.
    return (SheetDeviceServiceSheetBinding)bind(component, view, R.layout.sheet_device_service_sheet);
  }
}
