/*
 * Gives typed access to the RecyclerView and cancel TextView of the condition-type selection
 * sheet, with no variables. The static inflate and bind overloads all target
 * R.layout.sheet_select_condition_type, and the short forms supply DataBindingUtil's default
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

public abstract class SheetSelectConditionTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * The subclass passes both views from its mapped array, and each final field is assigned once
   * here.
   */
  protected SheetSelectConditionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SheetSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only if attachToRoot is true.
    return ViewDataBinding.<SheetSelectConditionTypeBinding>inflateInternal(inflater, R.layout.sheet_select_condition_type, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned unattached, because no parent is given.
    return ViewDataBinding.<SheetSelectConditionTypeBinding>inflateInternal(inflater, R.layout.sheet_select_condition_type, null, false, component);
  }

  public static SheetSelectConditionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSelectConditionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sheet_select_condition_type.
    return (SheetSelectConditionTypeBinding)bind(component, view, R.layout.sheet_select_condition_type);
  }
}
