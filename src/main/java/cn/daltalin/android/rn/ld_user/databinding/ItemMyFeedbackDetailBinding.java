/*
 * Declares the view handles and the bound FeedbackRecordDetail for the item_my_feedback_detail
 * layout, plus static factories that inflate that layout or wrap an existing view. Each factory
 * resolves through ViewDataBinding with R.layout.item_my_feedback_detail to the concrete subclass,
 * and that subclass applies the record on its next binding pass after setItem.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordDetail;

public abstract class ItemMyFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDetailPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the record last passed to setItem, possibly null; getItem returns it as it is.
   */
  @Bindable
  protected FeedbackRecordDetail mItem;

  /**
   * Takes the four views found by the subclass; the layout root is not exposed here and is kept by
   * the subclass.
   */
  protected ItemMyFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDetailPic, TextView tvContent, TextView tvIcon, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailPic = rvDetailPic;
    this.tvContent = tvContent;
    this.tvIcon = tvIcon;
    this.tvTime = tvTime;
  }

  /**
   * The implementation only stores the record, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable FeedbackRecordDetail item);

  @Nullable
  public FeedbackRecordDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_feedback_detail and returns the binding cast to this type.
    return ViewDataBinding.<ItemMyFeedbackDetailBinding>inflateInternal(inflater, R.layout.item_my_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the root view.
    return ViewDataBinding.<ItemMyFeedbackDetailBinding>inflateInternal(inflater, R.layout.item_my_feedback_detail, null, false, component);
  }

  public static ItemMyFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_my_feedback_detail layout, because the cast assumes
    // this binding type.
    return (ItemMyFeedbackDetailBinding)bind(component, view, R.layout.item_my_feedback_detail);
  }
}
