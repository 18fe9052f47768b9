/*
 * Holds direct references to the views of a space row and to the bindable EditableSpaceInfo, and
 * provides the inflate and bind entry points for R.layout.item_space. The constructor only stores
 * the views that the concrete subclass has already found; it configures none of them. The fields
 * are public and final, so code holding the binding reaches each icon and the nested list without
 * lookups, and the references never change after construction.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo;

/**
 * Binding for item_space: one space row (icon, name, add/drag/delete/edit icons) over its sub-space list.
 */
public abstract class ItemSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a ConstraintLayout Barrier, a layout helper that draws nothing and takes no clicks.
   */
  @NonNull
  public final Barrier ivOperation;

  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable row item; it stays null until a subclass assigns it.
   */
  @Bindable
  protected EditableSpaceInfo mItem;

  /**
   * The argument order must match the order in which the subclass passes its views; swapping two
   * views of the same type would still compile and bind the wrong view.
   */
  protected ItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, View divider, ImageView ivAdd, ImageView ivDelete, ImageView ivDrag,
      ImageView ivEdit, ImageView ivIcon, Barrier ivOperation, RecyclerView rvSub,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.divider = divider;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivOperation = ivOperation;
    this.rvSub = rvSub;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable EditableSpaceInfo item);

  @Nullable
  public EditableSpaceInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component, which is null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For RecyclerView rows, attachToRoot must be false: the RecyclerView adds the row itself, and
    // adding a view that already has a parent throws.
    return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, null, false, component);
  }

  public static ItemSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the item_space layout id.
    return (ItemSpaceBinding)bind(component, view, R.layout.item_space);
  }
}
