/*
 * Declares the binding for the gateway selection list item. The root LinearLayout is exposed as
 * itemRoot, and the bindable item is a CheckModel wrapping a SelectGatewayInfo. Its static inflate
 * and bind methods all lead to the data binding library for R.layout.item_select_gateway. Callers
 * then hand data over through setItem, which the concrete subclass implements.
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
import cn.daltalin.android.rn.ld_device.data.SelectGatewayInfo;

public abstract class ItemSelectGatewayBinding extends ViewDataBinding {
  /**
   * The root view of the item layout and the only view exposed here; the subclass keeps the others
   * private.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Holds the wrapper rather than the gateway info itself, so the checked state and the data
   * travel together; it is null until setItem.
   */
  @Bindable
  protected CheckModel<SelectGatewayInfo> mItem;

  protected ItemSelectGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * The subclass also registers for change notifications on the model passed in, so a later
   * checked change updates the view without another setItem call.
   */
  public abstract void setItem(@Nullable CheckModel<SelectGatewayInfo> item);

  @Nullable
  public CheckModel<SelectGatewayInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectGatewayBinding>inflateInternal(inflater, R.layout.item_select_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is returned detached.
    return ViewDataBinding.<ItemSelectGatewayBinding>inflateInternal(inflater, R.layout.item_select_gateway, null, false, component);
  }

  @NonNull
  public static ItemSelectGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_select_gateway rather than creating one.
    return (ItemSelectGatewayBinding)bind(component, view, R.layout.item_select_gateway);
  }
}
