/*
 * Gives typed, non-null access to the views of the fragment_feedback_web layout: an action bar, a
 * title, a WebView, and a bottom area holding a group and the feedback, solve and unsolve text
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads wrap a view hierarchy that is already inflated. Overloads that take no
 * component fill in DataBindingUtil's default one. The view fields are set once, by the
 * constructor, which FragmentFeedbackWebBindingImpl calls with views it has already located.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentFeedbackWebBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Group groupIsSolve;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSolve;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsolve;

  @NonNull
  public final WebView web;

  /**
   * Views arrive already looked up by the subclass. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentFeedbackWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, ConstraintLayout clBottom, Group groupIsSolve,
      TextView tvFeedback, TextView tvSolve, TextView tvTitle, TextView tvUnsolve, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clBottom = clBottom;
    this.groupIsSolve = groupIsSolve;
    this.tvFeedback = tvFeedback;
    this.tvSolve = tvSolve;
    this.tvTitle = tvTitle;
    this.tvUnsolve = tvUnsolve;
    this.web = web;
  }

  @NonNull
  public static FragmentFeedbackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not. attachToRoot true also adds the
    // inflated hierarchy to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackWebBinding>inflateInternal(inflater, R.layout.fragment_feedback_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentFeedbackWebBinding>inflateInternal(inflater, R.layout.fragment_feedback_web, null, false, component);
  }

  public static FragmentFeedbackWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding.bind, then narrows the result to this
    // type.
    return (FragmentFeedbackWebBinding)bind(component, view, R.layout.fragment_feedback_web);
  }
}
