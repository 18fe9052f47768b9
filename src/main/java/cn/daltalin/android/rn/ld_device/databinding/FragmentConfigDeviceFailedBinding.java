/*
 * Gives typed access to the views of the fragment_config_device_failed layout. All the static
 * inflate and bind methods end in ViewDataBinding calls with that layout resource. The shown
 * subclass FragmentConfigDeviceFailedBindingImpl fills the final view fields through this
 * constructor. Overloads without a component pass DataBindingUtil's default component, and the
 * deprecated overloads take one explicitly.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentConfigDeviceFailedBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it observes no
   * fields.
   */
  protected FragmentConfigDeviceFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, AppCompatImageView appCompatImageView2,
      AppCompatTextView appCompatTextView3, Guideline guideline2, MainButton mainButton,
      AppCompatTextView tvDesc, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.guideline2 = guideline2;
    this.mainButton = mainButton;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentConfigDeviceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDeviceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigDeviceFailedBinding>inflateInternal(inflater, R.layout.fragment_config_device_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigDeviceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDeviceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigDeviceFailedBinding>inflateInternal(inflater, R.layout.fragment_config_device_failed, null, false, component);
  }

  public static FragmentConfigDeviceFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigDeviceFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of fragment_config_device_failed; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentConfigDeviceFailedBinding)bind(component, view, R.layout.fragment_config_device_failed);
  }
}
