/*
 * Declares the binding for the home space empty-state layout. It holds an included
 * LayoutNewRecommendBinding and a TextView named tvAdd, but no data variables. Static inflate and
 * bind methods resolve R.layout.layout_home_space_empty through the data binding library. The
 * subclass ties the included binding's lifecycle, refresh and pending state to this one.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding;

public abstract class LayoutHomeSpaceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNewRecommendBinding layoutNewRecommend;

  @NonNull
  public final TextView tvAdd;

  /**
   * The subclass supplies the child binding and the view from its mapped array.
   */
  protected LayoutHomeSpaceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNewRecommendBinding layoutNewRecommend,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNewRecommend = layoutNewRecommend;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static LayoutHomeSpaceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeSpaceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSpaceEmptyBinding>inflateInternal(inflater, R.layout.layout_home_space_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeSpaceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeSpaceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned without being attached to a parent.
    return ViewDataBinding.<LayoutHomeSpaceEmptyBinding>inflateInternal(inflater, R.layout.layout_home_space_empty, null, false, component);
  }

  @NonNull
  public static LayoutHomeSpaceEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeSpaceEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of layout_home_space_empty.
    return (LayoutHomeSpaceEmptyBinding)bind(component, view, R.layout.layout_home_space_empty);
  }
}
