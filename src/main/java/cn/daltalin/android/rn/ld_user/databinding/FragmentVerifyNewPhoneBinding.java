/*
 * Gives typed access to the three views of fragment_verify_new_phone, a MainButton, an EditText
 * and a TextView, through final fields set once in the constructor. The static factories either
 * inflate that layout or attach to a view inflated earlier. The ones without a component argument
 * supply DataBindingUtil.getDefaultComponent() and call their deprecated twins, which hand the
 * layout id to ViewDataBinding to get the concrete class.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentVerifyNewPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCurrentPhone;

  /**
   * The subclass passes the views in the order button, edit field, text; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentVerifyNewPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainButton btn, EditText etPhone, TextView tvCurrentPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etPhone = etPhone;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null, attachToRoot has no effect and the returned root is detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyNewPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_new_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root into a hierarchy itself.
    return ViewDataBinding.<FragmentVerifyNewPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_new_phone, null, false, component);
  }

  public static FragmentVerifyNewPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentVerifyNewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_verify_new_phone, since that layout id decides which binding
    // class ViewDataBinding builds for the cast.
    return (FragmentVerifyNewPhoneBinding)bind(component, view, R.layout.fragment_verify_new_phone);
  }
}
