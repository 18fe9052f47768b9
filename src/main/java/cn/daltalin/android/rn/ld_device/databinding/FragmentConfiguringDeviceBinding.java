/*
 * Holds typed references to the image, step list and description views of the
 * fragment_configuring_device layout, and offers static factories that produce them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind, so the module's mapper, not this class, picks the concrete
 * subclass. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take it as an Object.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_device.R;

public abstract class FragmentConfiguringDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * The view arguments arrive in field-declaration order and are stored as given. _localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentConfiguringDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView,
      RecyclerView rvStep,
      AppCompatTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvStep = rvStep;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfiguringDeviceBinding>inflateInternal(inflater, R.layout.fragment_configuring_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout root is inflated detached, and
    // its layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<FragmentConfiguringDeviceBinding>inflateInternal(inflater, R.layout.fragment_configuring_device, null, false, component);
  }

  @NonNull
  public static FragmentConfiguringDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConfiguringDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_configuring_device layout. The layout
    // id lets the mapper choose the matching concrete binding.
    return (FragmentConfiguringDeviceBinding)bind(component, view, R.layout.fragment_configuring_device);
  }
}
