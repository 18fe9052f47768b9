/*
 * Base type for a house member row holding an EditableMemberInfo. It exposes the ConstraintLayout
 * root, the avatar, name, role, arrow, sort and delete views and a layout Barrier, so callers can
 * fill, show or hide them and attach handlers. Static inflate overloads build the row from
 * item_house_member, and bind wraps a view already inflated from it. Both go through the library
 * with the default component or one that is passed in. The subclass passes each view to the
 * constructor in parameter order.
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

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.EditableMemberInfo;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_house_member: one member row (avatar, name, phone, role) with sort and delete handles.
 */
public abstract class ItemHouseMemberBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that sits at the outer edge of the views it references.
   * Views constrained to it therefore shift as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierOperation;

  /**
   * The root of the row.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ShapeableImageView lets the avatar be clipped to a shape that is set in the layout.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Exposed so code outside the binding can attach a handler or change its visibility.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Exposed for the same reason as the delete view: handlers and visibility are set from outside.
   */
  @NonNull
  public final ImageView ivSort;

  /**
   * Public, so callers can reach the name label directly.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected EditableMemberInfo mItem;

  /**
   * Eight views must arrive in exactly this order, and the subclass's call decides which mapped
   * slot fills each one.
   */
  protected ItemHouseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierOperation, ConstraintLayout itemRoot, ImageView ivArrow,
      ShapeableImageView ivAvatar, ImageView ivDelete, ImageView ivSort, TextView tvName,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierOperation = barrierOperation;
    this.itemRoot = itemRoot;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * The subclass stores the member and decides what is refreshed.
   */
  public abstract void setItem(@Nullable EditableMemberInfo item);

  @Nullable
  public EditableMemberInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemHouseMemberBinding>inflateInternal(inflater, R.layout.item_house_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root wait until the row is placed.
    return ViewDataBinding.<ItemHouseMemberBinding>inflateInternal(inflater, R.layout.item_house_member, null, false, component);
  }

  public static ItemHouseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHouseMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_house_member.
    return (ItemHouseMemberBinding)bind(component, view, R.layout.item_house_member);
  }
}
