/*
 * Declares the view handles and the bound RecomSubSpace for the item_recom_space layout, including
 * a nested RecyclerView. Static factories inflate that layout or wrap an existing view and resolve
 * through ViewDataBinding, keyed by R.layout.item_recom_space, to the concrete subclass. That
 * subclass implements setItem.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.RecomSubSpace;

public abstract class ItemRecomSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The nested list view is exposed for callers to configure; nothing in this class sets an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the record last passed to setItem, possibly null; getItem returns it without touching
   * any view.
   */
  @Bindable
  protected RecomSubSpace mItem;

  /**
   * Receives the five views already located by the concrete subclass, with _localFieldCount passed
   * straight to ViewDataBinding.
   */
  protected ItemRecomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAdd, ConstraintLayout clMain, ImageView ivIcon, RecyclerView rvSub,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.rvSub = rvSub;
    this.tvName = tvName;
  }

  /**
   * Implementations decide how the record is stored and when the views are refreshed.
   */
  public abstract void setItem(@Nullable RecomSubSpace item);

  @Nullable
  public RecomSubSpace getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_recom_space and returns the binding cast to this type.
    return ViewDataBinding.<ItemRecomSpaceBinding>inflateInternal(inflater, R.layout.item_recom_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemRecomSpaceBinding>inflateInternal(inflater, R.layout.item_recom_space, null, false, component);
  }

  public static ItemRecomSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecomSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_recom_space layout, because the cast assumes the
    // binding has this type.
    return (ItemRecomSpaceBinding)bind(component, view, R.layout.item_recom_space);
  }
}
