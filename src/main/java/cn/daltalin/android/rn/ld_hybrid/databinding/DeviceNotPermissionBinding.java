/*
 * Exposes the three named views of the device_not_permission layout (a MainButton, an ImageView
 * and a TextView) together with the factory methods that inflate or attach this binding. All
 * inflate paths pass R.layout.device_not_permission to ViewDataBinding.inflateInternal, and both
 * bind paths resolve through the mapper with that same id. Each short overload supplies the
 * default component and forwards to its deprecated Object-typed counterpart, which does the actual
 * work.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class DeviceNotPermissionBinding extends ViewDataBinding {
  /**
   * The button with id btn_close.
   */
  @NonNull
  public final MainButton btnClose;

  /**
   * The image with id iv_top.
   */
  @NonNull
  public final ImageView ivTop;

  /**
   * The text with id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in the order btnClose, ivTop, tvTitle, which differs from their
   * slot order.
   */
  protected DeviceNotPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnClose, ImageView ivTop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivTop = ivTop;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DeviceNotPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DeviceNotPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates device_not_permission under root. The cast relies on the mapper returning
    // DeviceNotPermissionBindingImpl for this layout.
    return ViewDataBinding.<DeviceNotPermissionBinding>inflateInternal(inflater, R.layout.device_not_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceNotPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DeviceNotPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout parameters from a parent are not applied and the
    // view is returned detached.
    return ViewDataBinding.<DeviceNotPermissionBinding>inflateInternal(inflater, R.layout.device_not_permission, null, false, component);
  }

  public static DeviceNotPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DeviceNotPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/device_not_permission_0"; a missing tag throws a
    // RuntimeException and a different tag throws an IllegalArgumentException in the mapper.
    return (DeviceNotPermissionBinding)bind(component, view, R.layout.device_not_permission);
  }
}
