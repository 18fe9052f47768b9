/*
 * Binds the fragment_feedback_post layout, exposing a button, a LinearLayout, a RecyclerView and
 * three TextViews, and holds one FeedbackPostVM variable. Callers hand the view model to
 * setViewModel, which the subclass implements to store it and schedule a rebind, and read it back
 * with getViewModel. The inflate and bind overloads reach R.layout.fragment_feedback_post through
 * ViewDataBinding, using the default component when none is given.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentFeedbackPostBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btn;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected FeedbackPostVM mViewModel;

  /**
   * _localFieldCount tells the parent how many observable slots to keep. The views come in the
   * order of their field names, so a subclass must pass them in that order.
   */
  protected FragmentFeedbackPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btn, LinearLayout llType, RecyclerView rvPic, TextView tvCount,
      TextView tvPicCount, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.llType = llType;
    this.rvPic = rvPic;
    this.tvCount = tvCount;
    this.tvPicCount = tvPicCount;
    this.tvTip = tvTip;
  }

  /**
   * Null is accepted, and every bound value derived from the view model then becomes null.
   */
  public abstract void setViewModel(@Nullable FeedbackPostVM viewModel);

  @Nullable
  public FeedbackPostVM getViewModel() {
    // Returns what the last setViewModel stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackPostBinding>inflateInternal(inflater, R.layout.fragment_feedback_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's layout parameters wait until
    // a container adds it.
    return ViewDataBinding.<FragmentFeedbackPostBinding>inflateInternal(inflater, R.layout.fragment_feedback_post, null, false, component);
  }

  public static FragmentFeedbackPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentFeedbackPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackPostBinding)bind(component, view, R.layout.fragment_feedback_post);
  }
}
