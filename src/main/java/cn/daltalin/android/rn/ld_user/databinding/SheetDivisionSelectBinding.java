/*
 * Holds typed references to the views of the sheet_division_select layout and offers the static
 * ways to obtain them. Each public field is set once by the constructor from views a subclass has
 * already located. The inflate and bind overloads either inflate R.layout.sheet_division_select or
 * attach to an existing view, delegating to ViewDataBinding. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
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
import cn.daltalin.android.rn.ld_user.widget.SideIndexBar;

public abstract class SheetDivisionSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SideIndexBar slideIndexBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored by position, so a subclass must pass views in this order; the eight
   * TextView parameters would accept a swapped view without any compile error.
   */
  protected SheetDivisionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, View indicator, RecyclerView rv, SideIndexBar slideIndexBar,
      TextView tvArea, TextView tvCancel, TextView tvCity, TextView tvProvince, TextView tvSave,
      TextView tvStreet, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields and is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.indicator = indicator;
    this.rv = rv;
    this.slideIndexBar = slideIndexBar;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvSave = tvSave;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetDivisionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetDivisionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<SheetDivisionSelectBinding>inflateInternal(inflater, R.layout.sheet_division_select, root, attachToRoot, component);
  }

  @NonNull
  public static SheetDivisionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetDivisionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<SheetDivisionSelectBinding>inflateInternal(inflater, R.layout.sheet_division_select, null, false, component);
  }

  @NonNull
  public static SheetDivisionSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetDivisionSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sheet_division_select layout; the cast relies on
    // ViewDataBinding returning the binding registered for that layout id.
    return (SheetDivisionSelectBinding)bind(component, view, R.layout.sheet_division_select);
  }
}
