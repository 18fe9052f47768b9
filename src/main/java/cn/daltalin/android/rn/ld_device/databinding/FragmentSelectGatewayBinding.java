/*
 * Holds typed references to the six views of the gateway selection layout: an action bar, a main
 * button, a RecyclerView, a StateLayout and two text views. It also offers static inflate and bind
 * entry points for R.layout.fragment_select_gateway. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal, and both bind overloads go into the library bind call, so the
 * concrete subclass instance always comes from the data binding library. Callers that pass no
 * component get DataBindingUtil.getDefaultComponent().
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

import com.drake.statelayout.StateLayout;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentSelectGatewayBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; all are marked non-null, so the
   * layout must supply every one of them.
   */
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  /**
   * The parameters follow the alphabetical order of the field names, and a subclass must pass its
   * views in that same order; tips1 and tips2 share a type, so swapping them would still compile.
   */
  protected FragmentSelectGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar,
      MainButton mainButton,
      RecyclerView rv,
      StateLayout stateLayout,
      AppCompatTextView tips1,
      AppCompatTextView tips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.mainButton = mainButton;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @NonNull
  public static FragmentSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectGatewayBinding>inflateInternal(inflater, R.layout.fragment_select_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stays detached from any view group.
    return ViewDataBinding.<FragmentSelectGatewayBinding>inflateInternal(inflater, R.layout.fragment_select_gateway, null, false, component);
  }

  @NonNull
  public static FragmentSelectGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns a binding built for this layout id.
    return (FragmentSelectGatewayBinding)bind(component, view, R.layout.fragment_select_gateway);
  }
}
