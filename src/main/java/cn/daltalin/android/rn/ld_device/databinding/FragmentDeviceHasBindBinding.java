/*
 * Exposes the button, the description text and the reset text of fragment_device_has_bind, and
 * supplies the static factories that inflate or bind that layout. Inflating and binding both end
 * in ViewDataBinding calls that carry R.layout.fragment_device_has_bind, so the concrete subclass
 * comes from the module's data binding mapper. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept it as
 * an Object.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentDeviceHasBindBinding extends ViewDataBinding {
  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * The three views are stored exactly as passed. tvDesc and tvReset have the same type, so the
   * caller's argument order is the only thing keeping them apart.
   */
  protected FragmentDeviceHasBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton mainButton,
      AppCompatTextView tvDesc,
      AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainButton = mainButton;
    this.tvDesc = tvDesc;
    this.tvReset = tvReset;
  }

  @NonNull
  public static FragmentDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHasBindBinding>inflateInternal(inflater, R.layout.fragment_device_has_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHasBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHasBindBinding>inflateInternal(inflater, R.layout.fragment_device_has_bind, null, false, component);
  }

  @NonNull
  public static FragmentDeviceHasBindBinding bind(@NonNull View view) {
    // Gives the same result as the deprecated overload with the default component. view must be
    // the root of a fragment_device_has_bind layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceHasBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceHasBindBinding)bind(component, view, R.layout.fragment_device_has_bind);
  }
}
