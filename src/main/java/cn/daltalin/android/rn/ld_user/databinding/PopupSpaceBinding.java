/*
 * Provides inflate and bind entry points for R.layout.popup_space. It declares no view fields and
 * no variables, so code using it reaches the menu rows only through getRoot() or lookups on the
 * root view.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for popup_space: the delete / sort / edit menu of the space list.
 */
public abstract class PopupSpaceBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to the base; the subclass supplies 0 because nothing is
   * observed.
   */
  protected PopupSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSpaceBinding>inflateInternal(inflater, R.layout.popup_space, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<PopupSpaceBinding>inflateInternal(inflater, R.layout.popup_space, null, false, component);
  }

  public static PopupSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the popup_space id.
    return (PopupSpaceBinding)bind(component, view, R.layout.popup_space);
  }
}
