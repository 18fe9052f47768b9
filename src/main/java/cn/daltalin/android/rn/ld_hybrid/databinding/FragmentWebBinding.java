/*
 * Wraps the fragment_web layout, exposing its CommonActionBar and WebView as typed fields, and
 * offers static inflate and bind factories. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_web. The bind overloads route to the base
 * bind with the same id, which relies on the mapper's tag check. Overloads without a component
 * pass the default one to their deprecated Object-typed twins.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentWebBinding extends ViewDataBinding {
  /**
   * The action bar with id action_bar.
   */
  @NonNull
  public final CommonActionBar actionBar;

  /**
   * The WebView with id web.
   */
  @NonNull
  public final WebView web;

  /**
   * The subclass supplies actionBar and web from binding slots 1 and 2.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.web = web;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_web and casts the result, relying on the mapper returning
    // FragmentWebBindingImpl for this id.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws unless the view's tag is exactly "layout/fragment_web_0".
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
