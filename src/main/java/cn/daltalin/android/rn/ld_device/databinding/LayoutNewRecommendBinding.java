/*
 * Gives typed access to the views of the layout_new_recommend layout. The static inflate and bind
 * methods create a binding for that layout or attach one to a view tree that already exists, and
 * the instance they return exposes one named view, ivBanner1. Every overload ends in a
 * ViewDataBinding call that passes R.layout.layout_new_recommend. The non-deprecated overloads
 * only add DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

public abstract class LayoutNewRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner1;

  /**
   * The subclass calls this once it has located the views. _localFieldCount is the number of
   * observable fields the base class tracks, and the subclass in this package passes 0.
   */
  protected LayoutNewRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner1 = ivBanner1;
  }

  @NonNull
  public static LayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params for the
    // inflated view, and the view is not added to it.
    return ViewDataBinding.<LayoutNewRecommendBinding>inflateInternal(inflater, R.layout.layout_new_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's outer view have no parent to
    // resolve against and are dropped.
    return ViewDataBinding.<LayoutNewRecommendBinding>inflateInternal(inflater, R.layout.layout_new_recommend, null, false, component);
  }

  @NonNull
  public static LayoutNewRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNewRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_new_recommend tree, because the
    // library picks the binding class by this layout id.
    return (LayoutNewRecommendBinding)bind(component, view, R.layout.layout_new_recommend);
  }
}
