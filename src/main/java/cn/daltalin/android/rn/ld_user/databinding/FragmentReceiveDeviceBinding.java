/*
 * Gives typed access to the three views of the fragment_receive_device layout: a
 * PageRefreshLayout, a RecyclerView and a StateLayout. An instance comes from the static inflate
 * methods, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * The overloads without a component argument pass the library's default component. The fields are
 * final and set only in the constructor, so they point at the same views for the whole life of the
 * binding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public abstract class FragmentReceiveDeviceBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The subclass locates the views and passes them in. super runs first with the component, the
   * root and the observed-field count, and only then are the final fields stored.
   */
  protected FragmentReceiveDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refreshLayout, RecyclerView rv, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this inflate call to fragment_receive_device. When attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<FragmentReceiveDeviceBinding>inflateInternal(inflater, R.layout.fragment_receive_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveDeviceBinding>inflateInternal(inflater, R.layout.fragment_receive_device, null, false, component);
  }

  @NonNull
  public static FragmentReceiveDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReceiveDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned for this layout id to the specific type.
    return (FragmentReceiveDeviceBinding)bind(component, view, R.layout.fragment_receive_device);
  }
}
