/*
 * Declares the typed binding for the item_monitor_in layout. The layout's root is a LinearLayout
 * exposed as itemRoot, and a CheckModel<MonitorInfo> is the single bindable variable. Callers get
 * an instance from the inflate or bind overloads, which all pass this layout's id to
 * ViewDataBinding, and then set the item. The subclass turns the item into view updates.
 */
package cn.daltalin.android.rn.ld_security.databinding;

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
import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.MonitorInfo;

public abstract class ItemMonitorInBinding extends ViewDataBinding {
  /**
   * This is both the layout root and the view whose background follows the item's checked state.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Set by the subclass's setItem; getItem returns it unchanged, and it is null before the first
   * set.
   */
  @Bindable
  protected CheckModel<MonitorInfo> mItem;

  protected ItemMonitorInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable CheckModel<MonitorInfo> item);

  @Nullable
  public CheckModel<MonitorInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, as every non-deprecated overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root right away or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemMonitorInBinding>inflateInternal(inflater, R.layout.item_monitor_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the view.
    return ViewDataBinding.<ItemMonitorInBinding>inflateInternal(inflater, R.layout.item_monitor_in, null, false, component);
  }

  public static ItemMonitorInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_monitor_in.
    return (ItemMonitorInBinding)bind(component, view, R.layout.item_monitor_in);
  }
}
