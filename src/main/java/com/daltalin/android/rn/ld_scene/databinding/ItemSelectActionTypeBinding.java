/*
 * Declares the binding for an action-type choice row, holding only its root LinearLayout and a
 * bindable SelectActionTypeSheet.Item. The static inflate overloads create the
 * item_select_action_type layout, and the bind overloads wrap an existing view of it. In both, the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that do the work.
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
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectActionTypeSheet;

public abstract class ItemSelectActionTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The nested Item type comes from the sheet class, so this binding depends on that sheet's
   * declaration.
   */
  @Bindable
  protected SelectActionTypeSheet.Item mItem;

  protected ItemSelectActionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * Left to a concrete subclass, which decides how the item is stored and whether it is observed.
   */
  public abstract void setItem(@Nullable SelectActionTypeSheet.Item item);

  @Nullable
  public SelectActionTypeSheet.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root at once; false returns it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectActionTypeBinding>inflateInternal(inflater, R.layout.item_select_action_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated standalone and not attached.
    return ViewDataBinding.<ItemSelectActionTypeBinding>inflateInternal(inflater, R.layout.item_select_action_type, null, false, component);
  }

  public static ItemSelectActionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectActionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectActionTypeBinding)bind(component, view, R.layout.item_select_action_type);
  }
}
