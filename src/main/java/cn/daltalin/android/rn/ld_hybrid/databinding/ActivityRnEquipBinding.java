/*
 * Declares the typed view handles for the activity_rn_equip layout and the static entry points
 * that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_rn_equip. Every bind overload ends in the base class bind with the same layout
 * id, so the concrete object returned is whatever the mapper builds for that id. The forms without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms that take it as Object.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import cn.daltalin.android.rn.ld_hybrid.R;

public abstract class ActivityRnEquipBinding extends ViewDataBinding {
  /**
   * The view with id nav_host_fragment_rn, set once by the constructor.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentRn;

  /**
   * The layout's root FrameLayout, taken from binding slot 0 by the subclass.
   */
  @NonNull
  public final FrameLayout rootFl;

  /**
   * Protected, so only a subclass that has already located the views can supply them.
   * _localFieldCount is passed straight to the base class.
   */
  protected ActivityRnEquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentRn, FrameLayout rootFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentRn = navHostFragmentRn;
    this.rootFl = rootFl;
  }

  @NonNull
  public static ActivityRnEquipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRnEquipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged. The cast holds only because the mapper
    // returns ActivityRnEquipBindingImpl for this layout id.
    return ViewDataBinding.<ActivityRnEquipBinding>inflateInternal(inflater, R.layout.activity_rn_equip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRnEquipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRnEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false, so the returned
    // root view is not attached anywhere.
    return ViewDataBinding.<ActivityRnEquipBinding>inflateInternal(inflater, R.layout.activity_rn_equip, null, false, component);
  }

  public static ActivityRnEquipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRnEquipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from activity_rn_equip with its tag intact; otherwise the
    // mapper throws on a null or mismatched tag.
    return (ActivityRnEquipBinding)bind(component, view, R.layout.activity_rn_equip);
  }
}
