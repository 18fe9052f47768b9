/*
 * Gives typed access to the views of the sheet_confirm_pwd layout: a main button, two password
 * fields, a close icon and a title. An instance comes from an inflate method, which inflates that
 * layout, or from bind, which attaches to a view already inflated from it. Each view field is
 * final and set once by the constructor, so it keeps its reference for the binding's lifetime.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class SheetConfirmPwdBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btn;

  @NonNull
  public final TorrezoEditText etPwd;

  @NonNull
  public final TorrezoEditText etPwdConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A concrete subclass passes the located views in this parameter order; the two TorrezoEditText
   * parameters share a type, so swapping them would bind the wrong field without any error.
   */
  protected SheetConfirmPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btn, TorrezoEditText etPwd, TorrezoEditText etPwdConfirm, ImageView ivClose,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sheet_confirm_pwd; with attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view.
    return ViewDataBinding.<SheetConfirmPwdBinding>inflateInternal(inflater, R.layout.sheet_confirm_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static SheetConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<SheetConfirmPwdBinding>inflateInternal(inflater, R.layout.sheet_confirm_pwd, null, false, component);
  }

  public static SheetConfirmPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetConfirmPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a sheet_confirm_pwd hierarchy.
    return (SheetConfirmPwdBinding)bind(component, view, R.layout.sheet_confirm_pwd);
  }
}
