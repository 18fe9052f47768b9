/*
 * Exposes the two menu rows of the member edit popup as typed fields and offers the inflate and
 * bind entry points for R.layout.popup_member_edit. No variable is declared, so the popup's
 * content comes only from the layout and from code acting on these fields.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for popup_member_edit: the delete / sort menu of the member list.
 */
public abstract class PopupMemberEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSort;

  /**
   * The first LinearLayout is the delete row and the second is the sort row; swapping them still
   * compiles but wires the wrong row.
   */
  protected PopupMemberEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDelete, LinearLayout llSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.llSort = llSort;
  }

  @NonNull
  public static PopupMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMemberEditBinding>inflateInternal(inflater, R.layout.popup_member_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root layout params from the XML are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupMemberEditBinding>inflateInternal(inflater, R.layout.popup_member_edit, null, false, component);
  }

  public static PopupMemberEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMemberEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the popup_member_edit id.
    return (PopupMemberEditBinding)bind(component, view, R.layout.popup_member_edit);
  }
}
