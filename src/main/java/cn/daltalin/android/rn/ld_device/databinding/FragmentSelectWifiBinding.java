/*
 * Declares the typed view fields of the fragment_select_wifi layout and the static entry points
 * that inflate it or attach it to an existing view. Each inflate overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin
 * calls inflateInternal with R.layout.fragment_select_wifi and casts the result to this type. bind
 * follows the same route through ViewDataBinding.bind for a view tree that has already been
 * inflated. A concrete subclass fills every final field through the protected constructor, so the
 * fields are set exactly once.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentSelectWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final CommonActionBar commonActionBar;

  @NonNull
  public final TorrezoEditText etPwd;

  @NonNull
  public final AppCompatImageView ivPwd;

  @NonNull
  public final AppCompatImageView ivPwdSwitch;

  @NonNull
  public final AppCompatImageView ivSsid;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llSsid;

  @NonNull
  public final AppCompatTextView mTvTips;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final AppCompatTextView tvSsid;

  /**
   * The parameter order is the contract with the subclass, which passes views cast from specific
   * slots of its bindings array. Reordering these parameters without matching that cast order
   * would assign views to the wrong fields.
   */
  protected FragmentSelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, CommonActionBar commonActionBar,
      TorrezoEditText etPwd, AppCompatImageView ivPwd, AppCompatImageView ivPwdSwitch,
      AppCompatImageView ivSsid, LinearLayout llPwd, LinearLayout llSsid, AppCompatTextView mTvTips,
      MainButton mainButton, AppCompatTextView tvSsid) {
    // Passes the local field count up so the superclass can size its table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.commonActionBar = commonActionBar;
    this.etPwd = etPwd;
    this.ivPwd = ivPwd;
    this.ivPwdSwitch = ivPwdSwitch;
    this.ivSsid = ivSsid;
    this.llPwd = llPwd;
    this.llSsid = llSsid;
    this.mTvTips = mTvTips;
    this.mainButton = mainButton;
    this.tvSsid = tvSsid;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // is only used to build the root's layout params.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_* attributes on the root element have no parent to
    // be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which yields a detached tree.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, null, false, component);
  }

  public static FragmentSelectWifiBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from fragment_select_wifi, since the layout id passed
    // in is fixed.
    return (FragmentSelectWifiBinding)bind(component, view, R.layout.fragment_select_wifi);
  }
}
