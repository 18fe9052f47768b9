/*
 * Declares the typed cancel and submit TextViews of the request-admin sheet and its one bindable
 * variable, admin, a MemberInfo. The concrete setAdmin writes the protected field and schedules
 * the text update. getAdmin only reads that field back, so it yields null until setAdmin has run.
 * The inflate overloads resolve R.layout.sheet_request_admin through inflateInternal, and the bind
 * overloads pass the same id to the library's bind. Overloads without a component use the default
 * one.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.MemberInfo;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for sheet_request_admin: ask the current admin of the house for the admin role.
 */
public abstract class SheetRequestAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected MemberInfo mAdmin;

  protected SheetRequestAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The concrete version stores the value, marks it dirty and schedules a rebind. Null is
   * accepted, and it leaves the name and phone texts empty.
   */
  public abstract void setAdmin(@Nullable MemberInfo admin);

  @Nullable
  public MemberInfo getAdmin() {
    // Returns the last value given to setAdmin, or null if none was given.
    return mAdmin;
  }

  @NonNull
  public static SheetRequestAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRequestAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet to root; false only uses root for layout parameters.
    return ViewDataBinding.<SheetRequestAdminBinding>inflateInternal(inflater, R.layout.sheet_request_admin, root, attachToRoot, component);
  }

  @NonNull
  public static SheetRequestAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRequestAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetRequestAdminBinding>inflateInternal(inflater, R.layout.sheet_request_admin, null, false, component);
  }

  public static SheetRequestAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetRequestAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a sheet_request_admin root; the library chooses the binding from that id,
    // so the cast matches.
    return (SheetRequestAdminBinding)bind(component, view, R.layout.sheet_request_admin);
  }
}
