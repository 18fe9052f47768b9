/*
 * Binding base for fragment_device_api_test. It holds no view fields and only forwards the local
 * field count to ViewDataBinding. Its static overloads behave like those of the other fragment
 * bindings: the ones without a component substitute DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones pass the layout id to ViewDataBinding for inflating or binding.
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

public abstract class FragmentDeviceApiTestBinding extends ViewDataBinding {
  protected FragmentDeviceApiTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDeviceApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with the layout id, and the result is typed as this
    // class. It therefore relies on the mapper returning the binding that matches
    // fragment_device_api_test.
    return ViewDataBinding.<FragmentDeviceApiTestBinding>inflateInternal(inflater, R.layout.fragment_device_api_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceApiTestBinding>inflateInternal(inflater, R.layout.fragment_device_api_test, null, false, component);
  }

  @NonNull
  public static FragmentDeviceApiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceApiTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout, because the object returned for that layout
    // id is cast without a check.
    return (FragmentDeviceApiTestBinding)bind(component, view, R.layout.fragment_device_api_test);
  }
}
