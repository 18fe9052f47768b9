/*
 * Holds the typed view references for the password-reset layout, fragment_login_reset: the save
 * button, the new and confirm password fields, the root ConstraintLayout, and the tips and title
 * text, plus a bindable LoginVM slot. The overloads without a component fill in DataBindingUtil's
 * default component and call the overloads that take one. Those overloads inflate the layout
 * through ViewDataBinding.inflateInternal or wrap a view that is already inflated. A concrete
 * subclass passes every widget into the protected constructor and implements setViewModel.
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

public abstract class FragmentLoginResetBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btnSave;

  @NonNull
  public final TorrezoEditText etConfirm;

  @NonNull
  public final TorrezoEditText etPwd;

  /**
   * This is the layout's top-level view. It is separate from the constructor's _root parameter,
   * although the subclass passes the same view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view model last given to setViewModel. It is null until a caller sets one.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * The widgets are stored exactly as passed, so the subclass must supply them in parameter order.
   * _localFieldCount goes to the base class unchanged.
   */
  protected FragmentLoginResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnSave, TorrezoEditText etConfirm, TorrezoEditText etPwd,
      ConstraintLayout root, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirm = etConfirm;
    this.etPwd = etPwd;
    this.root = root;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * root is used for layout parameters, and the layout is attached to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentLoginResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every instance to fragment_login_reset.
    return ViewDataBinding.<FragmentLoginResetBinding>inflateInternal(inflater, R.layout.fragment_login_reset, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentLoginResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginResetBinding>inflateInternal(inflater, R.layout.fragment_login_reset, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from fragment_login_reset.
   */
  public static FragmentLoginResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginResetBinding)bind(component, view, R.layout.fragment_login_reset);
  }
}
