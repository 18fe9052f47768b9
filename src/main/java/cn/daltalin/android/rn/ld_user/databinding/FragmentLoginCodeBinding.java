/*
 * Declares the typed view handles and the LoginVM variable for the layout fragment_login_code, and
 * leaves a subclass to push the model into the views. The static inflate and bind helpers all
 * resolve to that layout. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, which call ViewDataBinding's
 * inflateInternal or bind. Each view field is final and is set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.model.LoginVM;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnCode;

  @NonNull
  public final MainButton btnQuickLogin;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final TorrezoEditText etAccount;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bound model. It stays null until setViewModel runs, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources a subclass may register. The
   * views arrive already located, in the order listed.
   */
  protected FragmentLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btnCode, MainButton btnQuickLogin,
      AppCompatCheckBox cbAgreement, TorrezoEditText etAccount, ImageView ivQq, ImageView ivWechat,
      LinearLayout llAgreement, ConstraintLayout root, TextView tvAgreement, TextView tvPwdLogin,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnCode = btnCode;
    this.btnQuickLogin = btnQuickLogin;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.root = root;
    this.tvAgreement = tvAgreement;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * FragmentLoginCodeBindingImpl implements this. It stores the model, null included, flags it
   * dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout params are applied to the inflated
    // root.
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, null, false, component);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root and is also reachable
    // through the returned binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View view) {
    // Uses the default component, then casts the base class's result for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from fragment_login_code, so a view from another layout gives
    // a binding of another type.
    return (FragmentLoginCodeBinding)bind(component, view, R.layout.fragment_login_code);
  }
}
