package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.drake.brv.PageRefreshLayout;

/**
 * Declares no bindable variables, so it holds only views and needs no setters.
 */
public abstract class FragmentFeedbackSearchBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, and the constructor assigns them in declaration order,
   * each exactly once.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHot;

  @NonNull
  public final TorrezoEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  /**
   * The view arguments must match the field order. The layout has three RecyclerViews, three
   * TextViews and two ConstraintLayouts, so swapping two views of one type would still compile yet
   * bind the wrong view.
   */
  protected FragmentFeedbackSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, ConstraintLayout clHot, TorrezoEditText etSearch, ImageView ivClear,
      PageRefreshLayout pager, RecyclerView rvHistory, RecyclerView rvHot, RecyclerView rvResult,
      TextView tvCancel, TextView tvHistory, TextView tvHot) {
    // The binding component, root view and local field count go straight to ViewDataBinding before
    // any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.clHot = clHot;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.pager = pager;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
  }

  @NonNull
  public static FragmentFeedbackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app registered one, and it is passed
    // on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root given and attachToRoot false, the root only supplies layout params and the
    // returned view stays detached.
    return ViewDataBinding.<FragmentFeedbackSearchBinding>inflateInternal(inflater, R.layout.fragment_feedback_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the parentless inflate above.
    return ViewDataBinding.<FragmentFeedbackSearchBinding>inflateInternal(inflater, R.layout.fragment_feedback_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_feedback_search layout, because the result
   * is cast to this type.
   */
  @NonNull
  public static FragmentFeedbackSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackSearchBinding)bind(component, view, R.layout.fragment_feedback_search);
  }
}
