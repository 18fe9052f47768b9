/*
 * Declares the binding for the item_condition_type_empty layout. The root LinearLayout, an icon
 * and a title text are exposed as public fields next to a single bindable String item, and a
 * subclass implements setItem. A new layout comes from the static inflate overloads, and an
 * existing view is wrapped with bind. The overloads without a component supply DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;

public abstract class ItemConditionTypeEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIc;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds the item text that getItem returns; it stays null until setItem runs.
   */
  @Bindable
  protected String mItem;

  /**
   * The count of watched observable fields goes straight to ViewDataBinding; the subclass passes
   * 0.
   */
  protected ItemConditionTypeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemIc, LinearLayout itemRoot, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIc = itemIc;
    this.itemRoot = itemRoot;
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConditionTypeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConditionTypeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is not null and attachToRoot is false, the new view takes root's
    // layout parameters without being added to it.
    return ViewDataBinding.<ItemConditionTypeEmptyBinding>inflateInternal(inflater, R.layout.item_condition_type_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConditionTypeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConditionTypeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConditionTypeEmptyBinding>inflateInternal(inflater, R.layout.item_condition_type_empty, null, false, component);
  }

  public static ItemConditionTypeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConditionTypeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating. The cast expects the view to come from
    // item_condition_type_empty.
    return (ItemConditionTypeEmptyBinding)bind(component, view, R.layout.item_condition_type_empty);
  }
}
