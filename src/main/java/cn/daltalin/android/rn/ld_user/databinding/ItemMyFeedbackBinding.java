/*
 * Declares the typed view handles and the bound FeedbackRecordInfo for the item_my_feedback
 * layout, plus static factories that inflate that layout or wrap a view that is already inflated.
 * Every factory ends in a ViewDataBinding call keyed by R.layout.item_my_feedback, which returns
 * the concrete subclass. Callers then pass a record through setItem, and the subclass refreshes
 * the views on its next binding pass.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordInfo;

public abstract class ItemMyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAnswerIcon;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the record last passed to setItem, possibly null; getItem returns it without touching
   * any view.
   */
  @Bindable
  protected FeedbackRecordInfo mItem;

  /**
   * Receives views the subclass has already located; the subclass in this document passes 0 as
   * _localFieldCount.
   */
  protected ItemMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot, TextView tvAnswer, TextView tvAnswerCount, TextView tvAnswerIcon,
      TextView tvQuestion, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvAnswer = tvAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAnswerIcon = tvAnswerIcon;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the record and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setItem(@Nullable FeedbackRecordInfo item);

  @Nullable
  public FeedbackRecordInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_feedback and returns the binding cast to this type.
    return ViewDataBinding.<ItemMyFeedbackBinding>inflateInternal(inflater, R.layout.item_my_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemMyFeedbackBinding>inflateInternal(inflater, R.layout.item_my_feedback, null, false, component);
  }

  public static ItemMyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_my_feedback layout, because the cast assumes the
    // binding has this type.
    return (ItemMyFeedbackBinding)bind(component, view, R.layout.item_my_feedback);
  }
}
