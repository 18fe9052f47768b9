/*
 * Declares the binding for the search-history list item layout. It holds one TextView field and
 * one bindable SearchDeviceHistoryInfo item. Its static inflate and bind methods all end in the
 * data binding library's inflateInternal or bind for R.layout.item_search_device_history. Callers
 * get an instance from one of these factories and then pass data in through setItem, whose body is
 * in the concrete subclass.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo;

public abstract class ItemSearchDeviceHistoryBinding extends ViewDataBinding {
  /**
   * The text view taken from the layout when the binding is built; being final, it stays the same
   * view for the binding's whole life.
   */
  @NonNull
  public final TextView itemTv;

  @Bindable
  protected SearchDeviceHistoryInfo mItem;

  protected ItemSearchDeviceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTv = itemTv;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable SearchDeviceHistoryInfo item);

  @Nullable
  public SearchDeviceHistoryInfo getItem() {
    return mItem;
  }

  /**
   * Gives the same result as the four-argument form called with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ItemSearchDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_search_device_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view comes back unattached.
    return ViewDataBinding.<ItemSearchDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_search_device_history, null, false, component);
  }

  @NonNull
  public static ItemSearchDeviceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_search_device_history instead of inflating a new
    // one.
    return (ItemSearchDeviceHistoryBinding)bind(component, view, R.layout.item_search_device_history);
  }
}
