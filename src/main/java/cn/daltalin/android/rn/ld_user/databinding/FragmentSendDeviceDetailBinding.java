/*
 * Gives typed access to the fragment_send_device_detail layout, which holds a CommonActionBar, an
 * ImageView, a RecyclerView and a StateLayout. The static inflate methods inflate the layout,
 * while bind wraps a view already inflated from it. Every overload without a component argument
 * passes the library's default component. The four fields are final, non-null and set only in the
 * constructor, so callers use them directly without any lookup.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.drake.statelayout.StateLayout;

public abstract class FragmentSendDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The views come in already located by the subclass. super is called first with the component,
   * the root and the observed-field count, and the finals are assigned after it.
   */
  protected FragmentSendDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, ImageView ivAdd, RecyclerView rv,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivAdd = ivAdd;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentSendDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this resource id and returns its binding. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentSendDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_send_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_send_device_detail, null, false, component);
  }

  @NonNull
  public static FragmentSendDeviceDetailBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout, and the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendDeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id.
    return (FragmentSendDeviceDetailBinding)bind(component, view, R.layout.fragment_send_device_detail);
  }
}
