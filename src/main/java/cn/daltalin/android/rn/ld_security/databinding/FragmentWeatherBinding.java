/*
 * Exposes the recycler view and the state layout of fragment_weather as final fields, which a
 * subclass constructor sets once the views are found. Callers either inflate the layout,
 * optionally into a parent, or attach to an already inflated view with bind. The overloads without
 * a component pass the default binding component on to the deprecated overloads. Those do the work
 * through inflateInternal or bind with R.layout.fragment_weather.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

/**
 * Binding for fragment_weather: the weather station list in its state layout.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout state;


  /**
   * The argument order, rv before state, must match the order in which the subclass passes its
   * cast views.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.state = state;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the layout with no parent, so the caller must add it to a container.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from fragment_weather for the cast to succeed.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
