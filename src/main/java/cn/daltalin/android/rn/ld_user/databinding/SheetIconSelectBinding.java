/*
 * Abstract binding for the sheet_icon_select layout that exposes a RecyclerView, a cancel TextView
 * and a title TextView as final fields. All inflate overloads resolve to inflateInternal and both
 * bind overloads to ViewDataBinding.bind, always with R.layout.sheet_icon_select. The short forms
 * add DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

public abstract class SheetIconSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views found by mapBindings; _localFieldCount sizes the superclass's table
   * of observed fields.
   */
  protected SheetIconSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout parameters; when it is true, the new
    // tree is added to root.
    return ViewDataBinding.<SheetIconSelectBinding>inflateInternal(inflater, R.layout.sheet_icon_select, root, attachToRoot, component);
  }

  @NonNull
  public static SheetIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and its root layout parameters are not applied
    // against a parent.
    return ViewDataBinding.<SheetIconSelectBinding>inflateInternal(inflater, R.layout.sheet_icon_select, null, false, component);
  }

  public static SheetIconSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetIconSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Produces this type only when view is the root of a sheet_icon_select inflation.
    return (SheetIconSelectBinding)bind(component, view, R.layout.sheet_icon_select);
  }
}
