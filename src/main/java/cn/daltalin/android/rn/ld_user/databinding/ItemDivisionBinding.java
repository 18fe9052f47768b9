/*
 * Declares item_division's binding, exposing one TextView as tvItem and holding a BaseRegion that
 * callers pass to setItem and read from getItem. Static factories inflate item_division or attach
 * to a view inflated from it. Those without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which pass the layout id to
 * ViewDataBinding.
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

import cn.daltalin.android.rn.ld_common.data.AdministrativeDivision.BaseRegion;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for item_division: one province, city, area or street name.
 */
public abstract class ItemDivisionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Null until a subclass stores a region; getItem returns it unchanged.
   */
  @Bindable
  protected BaseRegion mItem;

  protected ItemDivisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  /**
   * Abstract here, so the concrete item_division binding sets how the region reaches tvItem.
   */
  public abstract void setItem(@Nullable BaseRegion item);

  @Nullable
  public BaseRegion getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the binding's root comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDivisionBinding>inflateInternal(inflater, R.layout.item_division, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDivisionBinding>inflateInternal(inflater, R.layout.item_division, null, false, component);
  }

  public static ItemDivisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDivisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_division, as that id picks the class.
    return (ItemDivisionBinding)bind(component, view, R.layout.item_division);
  }
}
