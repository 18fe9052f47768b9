/*
 * Declares the typed view handles for the config-way selection layout and the static ways to
 * obtain an instance. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_select_config_way, and each bind overload ends in the library bind for the
 * same layout. Callers therefore get the concrete subclass from the data binding library instead
 * of constructing it. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentSelectConfigWayBinding extends ViewDataBinding {
  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final RecyclerView rv;

  /**
   * Protected, so only a subclass passes in the views, already resolved from the layout, together
   * with the count of observed fields.
   */
  protected FragmentSelectConfigWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton mainButton,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainButton = mainButton;
    this.rv = rv;
  }

  @NonNull
  public static FragmentSelectConfigWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, the inflated root is not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectConfigWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectConfigWayBinding>inflateInternal(inflater, R.layout.fragment_select_config_way, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectConfigWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated detached, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectConfigWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectConfigWayBinding>inflateInternal(inflater, R.layout.fragment_select_config_way, null, false, component);
  }

  @NonNull
  public static FragmentSelectConfigWayBinding bind(@NonNull View view) {
    // The layout id is fixed, so the view must be the root of a fragment_select_config_way layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectConfigWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectConfigWayBinding)bind(component, view, R.layout.fragment_select_config_way);
  }
}
