/*
 * Declares the abstract binding for the item_connect_way layout, exposing its LinearLayout
 * itemRoot and a bound CheckModel wrapping a ConnectWayInfo. The static inflate and bind overloads
 * work in pairs: those without a component argument forward DataBindingUtil.getDefaultComponent()
 * to the overload that takes one. That overload passes R.layout.item_connect_way to
 * ViewDataBinding to build the concrete binding, which implements setItem.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.ConnectWayInfo;

public abstract class ItemConnectWayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Holds the whole CheckModel, not just the ConnectWayInfo, so the layout can read both from one
   * variable; it stays null until setItem runs in the subclass.
   */
  @Bindable
  protected CheckModel<ConnectWayInfo> mItem;

  /**
   * itemRoot is the only view exposed here; _localFieldCount is the number of observed objects the
   * subclass registers.
   */
  protected ItemConnectWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * Abstract so callers can bind through this type; the concrete class decides how the layout
   * reacts to the item.
   */
  public abstract void setItem(@Nullable CheckModel<ConnectWayInfo> item);

  @Nullable
  public CheckModel<ConnectWayInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConnectWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ItemConnectWayBinding>inflateInternal(inflater, R.layout.item_connect_way, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.<ItemConnectWayBinding>inflateInternal(inflater, R.layout.item_connect_way, null, false, component);
  }

  public static ItemConnectWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; the cast relies on view being
    // the root of item_connect_way.
    return (ItemConnectWayBinding)bind(component, view, R.layout.item_connect_way);
  }
}
