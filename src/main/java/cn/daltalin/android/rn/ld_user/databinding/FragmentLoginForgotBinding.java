/*
 * Holds the typed views and the LoginVM variable for the layout fragment_login_forgot, and leaves
 * the model binding to a subclass. Every static inflate and bind helper ends in ViewDataBinding's
 * inflateInternal or bind for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.model.LoginVM;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentLoginForgotBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btnCode;

  @NonNull
  public final TorrezoEditText etAccount;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel is called. getViewModel returns it unchanged.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * The subclass locates the views and passes them in. _localFieldCount is the number of
   * observable sources it may register.
   */
  protected FragmentLoginForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnCode, TorrezoEditText etAccount, ConstraintLayout root, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.etAccount = etAccount;
    this.root = root;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * FragmentLoginForgotBindingImpl implements this by storing the model, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @NonNull
  public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root keeps no parent layout params.
    return ViewDataBinding.<FragmentLoginForgotBinding>inflateInternal(inflater, R.layout.fragment_login_forgot, null, false, component);
  }

  @NonNull
  public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginForgotBinding>inflateInternal(inflater, R.layout.fragment_login_forgot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginForgotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from fragment_login_forgot.
    return (FragmentLoginForgotBinding)bind(component, view, R.layout.fragment_login_forgot);
  }
}
