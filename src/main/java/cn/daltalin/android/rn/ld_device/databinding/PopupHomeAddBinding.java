/*
 * Gives typed access to the two named LinearLayouts of the popup_home_add layout, llAdd and
 * llGroup. The inflate overloads build the view tree from that layout, and the bind overloads wrap
 * a tree that is already inflated. Each overload finishes in a ViewDataBinding call carrying
 * R.layout.popup_home_add. Callers of the shorter overloads get
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

public abstract class PopupHomeAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * The subclass supplies llAdd and llGroup in this parameter order, together with the count of
   * observable fields (0 in this package).
   */
  protected PopupHomeAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd,
      LinearLayout llGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llGroup = llGroup;
  }

  @NonNull
  public static PopupHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only provides
    // layout params and can be null.
    return ViewDataBinding.<PopupHomeAddBinding>inflateInternal(inflater, R.layout.popup_home_add, root, attachToRoot, component);
  }

  @NonNull
  public static PopupHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the outer view's layout_* attributes are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<PopupHomeAddBinding>inflateInternal(inflater, R.layout.popup_home_add, null, false, component);
  }

  @NonNull
  public static PopupHomeAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupHomeAddBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a popup_home_add tree, because the library resolves the binding
    // class from this layout id before the cast.
    return (PopupHomeAddBinding)bind(component, view, R.layout.popup_home_add);
  }
}
