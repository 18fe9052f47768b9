/*
 * Wraps the view tree of the sheet_select_space layout and exposes its RecyclerView and two
 * TextViews as final fields. The inflate overloads create the tree from the layout and wrap it.
 * bind wraps a tree that was already inflated. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the explicit-component versions, which are
 * marked deprecated. SheetSelectSpaceBindingImpl decides which inflated view goes into each field.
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

/**
 * Binding for sheet_select_space: pick a space or add a new one.
 */
public abstract class SheetSelectSpaceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  /**
   * Receives views that the subclass has already looked up; each field is final, so it is set here
   * once and never changes.
   */
  protected SheetSelectSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvAdd, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SheetSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null there is no parent, so nothing is attached even if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetSelectSpaceBinding>inflateInternal(inflater, R.layout.sheet_select_space, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller has
    // to place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetSelectSpaceBinding>inflateInternal(inflater, R.layout.sheet_select_space, null, false, component);
  }

  /**
   * Wraps an existing view inflated from sheet_select_space instead of inflating a new one.
   */
  public static SheetSelectSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSelectSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetSelectSpaceBinding)bind(component, view, R.layout.sheet_select_space);
  }
}
