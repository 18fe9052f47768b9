/*
 * Gives typed access to the views of the fragment_config_device_success layout: an action bar, a
 * name field, an icon, a button and a text view. Every inflate and bind overload ends in
 * ViewDataBinding with that layout resource. Overloads without a component use DataBindingUtil's
 * default component. The shown FragmentConfigDeviceSuccessBindingImpl passes the located views
 * into this constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class FragmentConfigDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  /**
   * Unlike the other views, etName and tvSpace also get backgrounds applied in the Impl's
   * executeBindings.
   */
  @NonNull
  public final TorrezoEditText etName;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final AppCompatTextView tvSpace;

  /**
   * Stores each view once; the fields are final, so they cannot be swapped after construction.
   */
  protected FragmentConfigDeviceSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, TorrezoEditText etName,
      AppCompatImageView ivIcon, MainButton mainButton, AppCompatTextView tvSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etName = etName;
    this.ivIcon = ivIcon;
    this.mainButton = mainButton;
    this.tvSpace = tvSpace;
  }

  @NonNull
  public static FragmentConfigDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_config_device_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_config_device_success, null, false, component);
  }

  public static FragmentConfigDeviceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigDeviceSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of fragment_config_device_success; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentConfigDeviceSuccessBinding)bind(component, view, R.layout.fragment_config_device_success);
  }
}
