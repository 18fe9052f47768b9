/*
 * Exposes typed references to the views of fragment_search_device, with static factories that
 * inflate that layout or attach to a view already inflated from it. The views are an
 * AppCompatEditText, two RecyclerViews and a StateLayout. Each overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search_device. It substitutes
 * DataBindingUtil's default component when the caller passes none. The concrete subclass sets the
 * four final fields once, through the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_device.R;

import com.drake.statelayout.StateLayout;

public abstract class FragmentSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * _localFieldCount sizes the base class's table of observed fields. Each view argument is stored
   * once in its final field.
   */
  protected FragmentSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText et,
      RecyclerView rv,
      RecyclerView rvTag,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.rv = rv;
    this.rvTag = rvTag;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this inflation consistent with other DataBindingUtil
    // inflations; when attachToRoot is true the views are also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_device under root and returns the binding attached to its new root.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, component);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root of an inflated fragment_search_device. The binding is found by
    // layout id and narrowed to this type by the cast.
    return (FragmentSearchDeviceBinding)bind(component, view, R.layout.fragment_search_device);
  }
}
