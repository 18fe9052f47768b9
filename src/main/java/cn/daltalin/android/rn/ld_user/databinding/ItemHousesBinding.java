/*
 * Declares the views and the bindable EditableHouseInfo of the item_houses row, plus static
 * factories that inflate or attach that layout. Callers get an instance through inflate or bind
 * and then call setItem. The concrete subclass updates the views, and getItem returns whatever
 * mItem last received.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for item_houses: one house or house application, with its sort and delete handles.
 */
public abstract class ItemHousesBinding extends ViewDataBinding {
  /**
   * This is the root LinearLayout of the row; the binding only clears its tag and leaves click
   * handling to callers.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The delete and sort icons are each VISIBLE only when the item's matching show flag is true;
   * otherwise the subclass sets them to GONE.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSort;

  /**
   * Holds the last value passed to setItem; it is null before that and whenever null is set.
   */
  @Bindable
  protected EditableHouseInfo mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the
   * implementation passes 1 for the item.
   */
  protected ItemHousesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, ImageView ivDelete, ImageView ivSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
  }

  public abstract void setItem(@Nullable EditableHouseInfo item);

  @Nullable
  public EditableHouseInfo getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new row is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHousesBinding>inflateInternal(inflater, R.layout.item_houses, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHousesBinding>inflateInternal(inflater, R.layout.item_houses, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_houses, using the default component.
   */
  public static ItemHousesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHousesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHousesBinding)bind(component, view, R.layout.item_houses);
  }
}
