/*
 * Gives typed access to a layout's button and text view, and creates the binding by inflating
 * R.layout.fragment_signout or by attaching to a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component and hands off to the overload
 * that takes one. That overload calls into ViewDataBinding with the layout id. The concrete
 * subclass supplies both views through the protected constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentSignoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes its mapped slot 2 here.
   */
  @NonNull
  public final MainButton btnSignout;

  /**
   * Assigned once in the constructor from mapped slot 1.
   */
  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected FragmentSignoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnSignout, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignout = btnSignout;
    this.tvTips = tvTips;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding type comes back.
    return ViewDataBinding.<FragmentSignoutBinding>inflateInternal(inflater, R.layout.fragment_signout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent.
   */
  @NonNull
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here are what the parentless overload relies on.
    return ViewDataBinding.<FragmentSignoutBinding>inflateInternal(inflater, R.layout.fragment_signout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSignoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentSignoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.fragment_signout.
    return (FragmentSignoutBinding)bind(component, view, R.layout.fragment_signout);
  }
}
