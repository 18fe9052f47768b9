/*
 * Typed entry point for the fragment_discover_device layout, exposing its button, list and
 * success-count text as public final fields. The inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.fragment_discover_device. The non-deprecated ones supply
 * DataBindingUtil's default component. A subclass supplies the three views through the protected
 * constructor once the layout has been mapped.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentDiscoverDeviceBinding extends ViewDataBinding {
  @NonNull
  public static FragmentDiscoverDeviceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverDeviceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated root is also added to root; when false, root is still
    // used to build the layout parameters.
    return ViewDataBinding.<FragmentDiscoverDeviceBinding>inflateInternal(inflater, R.layout.fragment_discover_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverDeviceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverDeviceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentDiscoverDeviceBinding>inflateInternal(inflater, R.layout.fragment_discover_device, null, false, component);
  }

  public static FragmentDiscoverDeviceBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverDeviceBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an inflated fragment_discover_device layout.
    return (FragmentDiscoverDeviceBinding)bind(component, view, R.layout.fragment_discover_device);
  }

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvSuccessCount;

  /**
   * Subclasses pass the views in parameter order; FragmentDiscoverDeviceBindingImpl takes them
   * from slots 4, 3 and 2 of its mapped array, and _localFieldCount is the number of observed
   * fields, 0 there.
   */
  protected FragmentDiscoverDeviceBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final MainButton mainButton, final RecyclerView rv,
      final AppCompatTextView tvSuccessCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainButton = mainButton;
    this.rv = rv;
    this.tvSuccessCount = tvSuccessCount;
  }
}
