/*
 * Declares typed, non-null references to the six views of the fragment_qr_pass layout, plus the
 * static inflate and bind entry points that build them. The overloads without a component use
 * DataBindingUtil's default one. They forward to the deprecated forms, which call inflateInternal
 * or bind with the fragment_qr_pass layout id.
 */
package cn.daltalin.android.rn.ld_security.databinding;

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

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentQrPassBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ConstraintLayout clQr;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Values are stored in parameter order. mTvTip, tvError and tvRefresh are all TextView, so a
   * subclass that passes them in another order still compiles but binds the wrong views.
   */
  protected FragmentQrPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, ConstraintLayout clQr, ImageView ivQr, TextView mTvTip,
      TextView tvError, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clQr = clQr;
    this.ivQr = ivQr;
    this.mTvTip = mTvTip;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static FragmentQrPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentQrPassBinding>inflateInternal(inflater, R.layout.fragment_qr_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<FragmentQrPassBinding>inflateInternal(inflater, R.layout.fragment_qr_pass, null, false, component);
  }

  public static FragmentQrPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_qr_pass; the cast assumes that layout.
    return (FragmentQrPassBinding)bind(component, view, R.layout.fragment_qr_pass);
  }
}
