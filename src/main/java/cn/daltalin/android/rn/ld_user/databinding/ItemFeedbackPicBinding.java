/*
 * Base type for a feedback picture cell that holds a String item. It exposes the ConstraintLayout
 * root, the picture view and the delete view as public fields, so code outside the binding can
 * load images and attach click handlers. Static inflate overloads create the cell from
 * item_feedback_pic, and bind wraps a view already inflated from it. The subclass fills the view
 * fields through the constructor in parameter order.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for item_feedback_pic: one feedback picture with its delete badge.
 */
public abstract class ItemFeedbackPicBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is the layout root, slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * No binding expression targets this view; it is exposed for code outside the binding.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * No binding expression targets this view either.
   */
  @NonNull
  public final ImageView ivPic;

  @Bindable
  protected String mItem;

  /**
   * Views arrive already cast from the mapped array, so the parameter order must match the
   * subclass's call.
   */
  protected ItemFeedbackPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot, ImageView ivDelete, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  /**
   * Implemented by the subclass.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemFeedbackPicBinding>inflateInternal(inflater, R.layout.item_feedback_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root are ignored until the view is
    // placed.
    return ViewDataBinding.<ItemFeedbackPicBinding>inflateInternal(inflater, R.layout.item_feedback_pic, null, false, component);
  }

  public static ItemFeedbackPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_feedback_pic.
    return (ItemFeedbackPicBinding)bind(component, view, R.layout.item_feedback_pic);
  }
}
