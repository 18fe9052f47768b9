/*
 * Holds typed, non-null references to the views of the sheet_transfer_admin layout, among them a
 * RecyclerView and several TextViews. It offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both given
 * R.layout.sheet_transfer_admin. The subclass produced there calls the protected constructor with
 * the located views. The fields are final and assigned once, so callers read them directly after
 * creation.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

public abstract class SheetTransferAdminBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position and follow field-name order (clTitle, rv, tvCancel, tvDesc
   * and so on), so a subclass must pass the views in exactly this sequence.
   */
  protected SheetTransferAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, RecyclerView rv, TextView tvCancel, TextView tvDesc,
      TextView tvSubTitle, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only supplies layout
   * parameters. The default component comes from DataBindingUtil.
   */
  @NonNull
  public static SheetTransferAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetTransferAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetTransferAdminBinding>inflateInternal(inflater, R.layout.sheet_transfer_admin, root, attachToRoot, component);
  }

  @NonNull
  public static SheetTransferAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument inflate reaches this method with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static SheetTransferAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetTransferAdminBinding>inflateInternal(inflater, R.layout.sheet_transfer_admin, null, false, component);
  }

  public static SheetTransferAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree inflated from this layout instead of inflating a new one, then
   * narrows the result to this type.
   */
  @Deprecated
  public static SheetTransferAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetTransferAdminBinding)bind(component, view, R.layout.sheet_transfer_admin);
  }
}
