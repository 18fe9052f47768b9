/*
 * Binds one row of item_drawer_houses to a CheckModel wrapping a HouseInfo. The abstract class
 * keeps the root LinearLayout and the bound item, and a subclass supplies setItem. The static
 * inflate and bind methods build an instance from the layout through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed.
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
import cn.daltalin.android.rn.ld_common.data.HouseInfo;
import cn.daltalin.android.rn.ld_security.R;

/**
 * Holds the layout item_drawer_houses: one house in the drawer, its row tinted while checked.
 */
public abstract class ItemDrawerHousesBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated layout and never reassigned.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Read back by getItem. It is written only by a subclass's setItem, since this class gives no
   * setter body.
   */
  @Bindable
  protected CheckModel<HouseInfo> mItem;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding along with the binding component and
   * root view.
   */
  protected ItemDrawerHousesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * Accepts null, so a row can be cleared of its house.
   */
  public abstract void setItem(@Nullable CheckModel<HouseInfo> item);

  @Nullable
  public CheckModel<HouseInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDrawerHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a call with a root and attachToRoot false only borrows the
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerHousesBinding>inflateInternal(inflater, R.layout.item_drawer_houses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerHousesBinding>inflateInternal(inflater, R.layout.item_drawer_houses, null, false, component);
  }

  public static ItemDrawerHousesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerHousesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_drawer_houses for the cast to hold.
    return (ItemDrawerHousesBinding)bind(component, view, R.layout.item_drawer_houses);
  }
}
