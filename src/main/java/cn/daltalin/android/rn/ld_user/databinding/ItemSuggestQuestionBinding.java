/*
 * Declares typed view fields and factory methods for the item_suggest_question layout: a root
 * ConstraintLayout, an ImageView, a TextView, and a QuestionInfo held in mItem. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that call
 * inflateInternal or bind with the layout id. The concrete subclass implements setItem and fills
 * mItem.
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

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.QuestionInfo;

public abstract class ItemSuggestQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final TextView tv;

  /**
   * Written only by the subclass's setItem and returned by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected QuestionInfo mItem;

  /**
   * The views arrive already located by the subclass; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected ItemSuggestQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot, ImageView mIv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.mIv = mIv;
    this.tv = tv;
  }

  public abstract void setItem(@Nullable QuestionInfo Item);

  @Nullable
  public QuestionInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestQuestionBinding>inflateInternal(inflater, R.layout.item_suggest_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the parent's layout params are not applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestQuestionBinding>inflateInternal(inflater, R.layout.item_suggest_question, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_suggest_question, because the binding
   * is looked up by that layout id.
   */
  public static ItemSuggestQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestQuestionBinding)bind(component, view, R.layout.item_suggest_question);
  }
}
