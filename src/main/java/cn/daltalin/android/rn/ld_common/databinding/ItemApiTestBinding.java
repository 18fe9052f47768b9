/*
 * Data-binding class for the item_api_test layout, which holds one Button and a bindable String
 * item. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind
 * with that layout, while the concrete subclass provides setItem and puts the item's text on the
 * button.
 */
package cn.daltalin.android.rn.ld_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.R;

public abstract class ItemApiTestBinding extends ViewDataBinding {
  @NonNull
  public final Button itemBtn;

  /**
   * Read by getItem and assigned only by setItem in the subclass, so it stays null until an item
   * is set.
   */
  @Bindable
  protected String mItem;

  protected ItemApiTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button itemBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtn = itemBtn;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component on to
    // the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApiTestBinding>inflateInternal(inflater, R.layout.item_api_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached, with a null root and attachToRoot set
    // to false.
    return ViewDataBinding.<ItemApiTestBinding>inflateInternal(inflater, R.layout.item_api_test, null, false, component);
  }

  public static ItemApiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApiTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_api_test.
    return (ItemApiTestBinding)bind(component, view, R.layout.item_api_test);
  }
}
