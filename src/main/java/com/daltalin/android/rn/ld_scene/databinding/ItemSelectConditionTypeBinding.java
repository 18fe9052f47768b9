/*
 * Declares the binding for the condition-type row layout. It exposes the root LinearLayout and
 * holds the ConditionItem shown in the row, and leaves setItem to the concrete class that pushes
 * the item into the views. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_select_condition_type. The shorter overloads only add DataBindingUtil's default
 * component.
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
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectConditionTypeSheet;

public abstract class ItemSelectConditionTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @Bindable
  protected SelectConditionTypeSheet.ConditionItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding, and itemRoot is fixed once here.
   */
  protected ItemSelectConditionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable SelectConditionTypeSheet.ConditionItem item);

  @Nullable
  public SelectConditionTypeSheet.ConditionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. In either case root can be used
    // for layout parameters.
    return ViewDataBinding.<ItemSelectConditionTypeBinding>inflateInternal(inflater, R.layout.item_select_condition_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated view is not attached and the caller must
    // add it.
    return ViewDataBinding.<ItemSelectConditionTypeBinding>inflateInternal(inflater, R.layout.item_select_condition_type, null, false, component);
  }

  public static ItemSelectConditionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectConditionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // item_select_condition_type.
    return (ItemSelectConditionTypeBinding)bind(component, view, R.layout.item_select_condition_type);
  }
}
