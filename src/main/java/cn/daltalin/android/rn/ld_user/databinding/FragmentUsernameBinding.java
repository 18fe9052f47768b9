/*
 * Exposes a layout's text input and button as typed fields, created by inflating
 * R.layout.fragment_username or by binding an existing view from it. Each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. That
 * overload calls ViewDataBinding with the layout id, and the subclass supplies both views through
 * the protected constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentUsernameBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 2.
   */
  @NonNull
  public final MainButton btn;

  /**
   * Filled from mapped slot 1.
   */
  @NonNull
  public final EditText etName;

  /**
   * The subclass passes 0 for _localFieldCount, then the button and the edit text in this order.
   */
  protected FragmentUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btn, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etName = etName;
  }

  /**
   * Default-component inflate; the view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding type to R.layout.fragment_username.
    return ViewDataBinding.<FragmentUsernameBinding>inflateInternal(inflater, R.layout.fragment_username, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsernameBinding>inflateInternal(inflater, R.layout.fragment_username, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static FragmentUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.fragment_username.
    return (FragmentUsernameBinding)bind(component, view, R.layout.fragment_username);
  }
}
