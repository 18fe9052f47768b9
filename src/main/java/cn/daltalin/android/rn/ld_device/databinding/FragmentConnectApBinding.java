/*
 * Holds the button, the access-point text and the tips text of the fragment_connect_ap layout, and
 * creates them through static inflate and bind overloads. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * Object-typed twin. That twin calls into ViewDataBinding with the fragment_connect_ap layout id,
 * where the module's mapper supplies the concrete subclass.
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

public abstract class FragmentConnectApBinding extends ViewDataBinding {
  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final AppCompatTextView tvAp;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * tvAp and tvTips share a type, so passing them swapped would still compile and would put text
   * in the wrong view. Callers must follow the parameter order.
   */
  protected FragmentConnectApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton mainButton,
      AppCompatTextView tvAp,
      AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainButton = mainButton;
    this.tvAp = tvAp;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectApBinding>inflateInternal(inflater, R.layout.fragment_connect_ap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectApBinding>inflateInternal(inflater, R.layout.fragment_connect_ap, null, false, component);
  }

  @NonNull
  public static FragmentConnectApBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentConnectApBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper resolves the concrete class from the layout id. The cast holds only when view is
    // the root of a fragment_connect_ap layout.
    return (FragmentConnectApBinding)bind(component, view, R.layout.fragment_connect_ap);
  }
}
