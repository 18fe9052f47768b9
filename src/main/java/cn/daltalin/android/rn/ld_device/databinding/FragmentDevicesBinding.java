/*
 * Gives typed entry points for inflating or binding the fragment_devices layout and exposes no
 * view fields of its own. Each non-deprecated overload fills in DataBindingUtil's default
 * component and forwards to a deprecated one. That overload calls inflateInternal or bind with
 * R.layout.fragment_devices.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

public abstract class FragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself, and the root gets no container-derived LayoutParams.
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
  }

  public static FragmentDevicesBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast to this binding type holds only when view is the root of an inflated
    // fragment_devices layout.
    return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
  }

  protected FragmentDevicesBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
