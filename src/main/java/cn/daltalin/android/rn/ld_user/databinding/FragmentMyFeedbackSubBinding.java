/*
 * Exposes the three views of the feedback-sub layout, a PageRefreshLayout, a RecyclerView and a
 * TextView, as final fields, and provides static factories for a binding of that layout. Inflate
 * overloads create the view tree from fragment_my_feedback_sub, and bind overloads attach to one
 * already inflated. Overloads without a component fill in the library's default and delegate to
 * the ones that call ViewDataBinding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentMyFeedbackSubBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFeedback;

  /**
   * The views are stored as given. The parent receives the component, root and local field count,
   * which it uses to manage rebinding.
   */
  protected FragmentMyFeedbackSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout pager, RecyclerView rv, TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.rv = rv;
    this.tvFeedback = tvFeedback;
  }

  @NonNull
  public static FragmentMyFeedbackSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, leaving parent and attachment as the caller chose.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentMyFeedbackSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_my_feedback_sub under root, attaches it only if attachToRoot
    // is true, and returns the matching binding.
    return ViewDataBinding.<FragmentMyFeedbackSubBinding>inflateInternal(inflater, R.layout.fragment_my_feedback_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFeedbackSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentMyFeedbackSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<FragmentMyFeedbackSubBinding>inflateInternal(inflater, R.layout.fragment_my_feedback_sub, null, false, component);
  }

  public static FragmentMyFeedbackSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentMyFeedbackSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout. The cast assumes that layout.
    return (FragmentMyFeedbackSubBinding)bind(component, view, R.layout.fragment_my_feedback_sub);
  }
}
