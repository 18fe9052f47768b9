/*
 * Holds the typed view references for the password-login layout, fragment_login_pwd, and a
 * bindable LoginVM slot. The static inflate and bind methods are the only ways to obtain an
 * instance. The overloads without a component fill in DataBindingUtil's default component and call
 * the overloads that take one. Those overloads inflate through ViewDataBinding.inflateInternal or
 * wrap an existing view. A concrete subclass passes every widget into the protected constructor
 * and implements setViewModel, which is where the widgets are actually tied to the view model.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.model.LoginVM;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

/**
 * Each public widget field is final and marked non-null, so it can be read directly once an
 * instance exists, without lookups or null checks.
 */
public abstract class FragmentLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final TorrezoEditText etAccount;

  @NonNull
  public final TorrezoEditText etPwd;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view model last given to setViewModel. It stays null until a caller sets one, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The widgets are stored in the order given, so the subclass must pass each one in the matching
   * parameter position.
   */
  protected FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btnLogin, AppCompatCheckBox cbAgreement,
      TorrezoEditText etAccount, TorrezoEditText etPwd, ImageView ivQq, ImageView ivWechat,
      LinearLayout llAgreement, TextView tvAgreement, TextView tvForget, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvForget = tvForget;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root is
   * used only for layout parameters.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_login_pwd, so inflateInternal always builds this screen's
    // view tree.
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view comes
   * from fragment_login_pwd.
   */
  public static FragmentLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPwdBinding)bind(component, view, R.layout.fragment_login_pwd);
  }
}
