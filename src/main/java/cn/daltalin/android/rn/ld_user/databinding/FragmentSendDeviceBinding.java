/*
 * Gives typed access to the fragment_send_device layout, which holds a PageRefreshLayout, a
 * RecyclerView and a StateLayout. The static inflate methods create the views from the layout,
 * while bind attaches to a view tree already inflated from it. Overloads without a component
 * argument forward with the library's default component. Each field is final and assigned once in
 * the constructor, so it stays tied to the same view.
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

public abstract class FragmentSendDeviceBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Receives views already located by the subclass. The base constructor must run before the
   * finals are assigned.
   */
  protected FragmentSendDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refreshLayout, RecyclerView rv, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentSendDeviceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSendDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the caller adds the view
    // later.
    return ViewDataBinding.<FragmentSendDeviceBinding>inflateInternal(inflater, R.layout.fragment_send_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendDeviceBinding>inflateInternal(inflater, R.layout.fragment_send_device, null, false, component);
  }

  @NonNull
  public static FragmentSendDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (FragmentSendDeviceBinding)bind(component, view, R.layout.fragment_send_device);
  }
}
