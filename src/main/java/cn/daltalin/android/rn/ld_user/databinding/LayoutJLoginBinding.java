/*
 * Holds typed references to the views of the layout_j_login layout: ivBack, ivQq and ivWechat
 * image views, three text views, and a ConstraintLayout field named root. It declares no binding
 * variables, so it only supplies view access. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component on to inflateInternal or bind with that layout id.
 */
package cn.daltalin.android.rn.ld_user.databinding;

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

import cn.daltalin.android.rn.ld_user.R;

public abstract class LayoutJLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  /**
   * This is a field of its own, separate from the getRoot() accessor inherited from
   * ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven views arrive already located and are stored as final fields; the local field count
   * is passed straight to the parent.
   */
  protected LayoutJLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQq, ImageView ivWechat, ConstraintLayout root,
      TextView tvOtherPhone, TextView tvPwdLogin, TextView tvTitle) {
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
  public static LayoutJLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutJLoginBinding>inflateInternal(inflater, R.layout.layout_j_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutJLoginBinding>inflateInternal(inflater, R.layout.layout_j_login, null, false, component);
  }

  public static LayoutJLoginBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from layout_j_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutJLoginBinding)bind(component, view, R.layout.layout_j_login);
  }
}
