/*
 * Declares item_building's binding, whose only view, the root TextView, is exposed as itemRoot.
 * The binding carries a BuildingInfo that callers pass to setItem and read from getItem. Static
 * factories inflate item_building or attach to a view inflated from it, and the ones without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.BuildingInfo;

/**
 * Binding for item_building, a single TextView row showing the item's unitName.
 */
public abstract class ItemBuildingBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemRoot;

  /**
   * Starts null, and getItem returns it as is, so callers must allow for null until a subclass
   * stores one.
   */
  @Bindable
  protected BuildingInfo mItem;

  protected ItemBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * Left abstract so the concrete binding controls how the item reaches itemRoot.
   */
  public abstract void setItem(@Nullable BuildingInfo item);

  @Nullable
  public BuildingInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding chooses the class from the layout id, and the cast type must match it.
    return ViewDataBinding.<ItemBuildingBinding>inflateInternal(inflater, R.layout.item_building, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuildingBinding>inflateInternal(inflater, R.layout.item_building, null, false, component);
  }

  public static ItemBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of item_building, as that layout id picks the binding class.
    return (ItemBuildingBinding)bind(component, view, R.layout.item_building);
  }
}
