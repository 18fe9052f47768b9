/*
 * Base binding for a product-category item whose whole layout is a single TextView, exposed as
 * itemRoot. It holds a bindable CheckModel<Kind> in mItem, set through the abstract setItem and
 * read back with getItem. The concrete class turns the wrapped Kind's name and the checked state
 * into the text, the selection and the background. The static inflate and bind overloads all reach
 * the library with R.layout.item_products_category, taking the component from
 * DataBindingUtil.getDefaultComponent() when none is passed.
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

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_common.data.Kind;
import cn.daltalin.android.rn.ld_device.R;

public abstract class ItemProductsCategoryBinding extends ViewDataBinding {
  /**
   * itemRoot is the layout root itself, so the text and state are set directly on it.
   */
  @NonNull
  public final TextView itemRoot;

  /**
   * Nullable; the concrete setItem also registers it, so a change to its checked property triggers
   * a rebind.
   */
  @Bindable
  protected CheckModel<Kind> mItem;

  protected ItemProductsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable CheckModel<Kind> item);

  @Nullable
  public CheckModel<Kind> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the item_products_category layout id.
    return ViewDataBinding.<ItemProductsCategoryBinding>inflateInternal(inflater, R.layout.item_products_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductsCategoryBinding>inflateInternal(inflater, R.layout.item_products_category, null, false, component);
  }

  @NonNull
  public static ItemProductsCategoryBinding bind(@NonNull View view) {
    // The view must be the root TextView of an item_products_category layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductsCategoryBinding)bind(component, view, R.layout.item_products_category);
  }
}
