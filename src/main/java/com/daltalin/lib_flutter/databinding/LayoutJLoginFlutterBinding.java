/*
 * Holds the views of layout_j_login_flutter in typed final fields, each set once by the
 * constructor. Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which inflates the
 * layout through inflateInternal. bind does the same for a view that is already inflated, passing
 * this layout's id along with it.
 */
package com.daltalin.lib_flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.lib_flutter.R;

public abstract class LayoutJLoginFlutterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Assigned from the constructor's root argument, which can be a different view from _root, the
   * view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  protected LayoutJLoginFlutterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQq, ImageView ivWechat, ConstraintLayout root,
      TextView tvOtherPhone, TextView tvPwdLogin, TextView tvTitle) {
    // The local field count tells ViewDataBinding how many observable fields it will listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.root = root;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutJLoginFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJLoginFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies its
    // layout params.
    return ViewDataBinding.<LayoutJLoginFlutterBinding>inflateInternal(inflater, R.layout.layout_j_login_flutter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJLoginFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJLoginFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's top view gets no layout params from one.
    return ViewDataBinding.<LayoutJLoginFlutterBinding>inflateInternal(inflater, R.layout.layout_j_login_flutter, null, false, component);
  }

  public static LayoutJLoginFlutterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJLoginFlutterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_j_login_flutter layout.
    return (LayoutJLoginFlutterBinding)bind(component, view, R.layout.layout_j_login_flutter);
  }
}
