/*
 * Holds the five views of the question-list layout as final fields: an action bar, a paged refresh
 * layout, a RecyclerView and two TextViews. Its static factories either inflate
 * fragment_question_list or bind to a view already inflated from it. Overloads lacking a component
 * argument pass the library's default, and the rest call ViewDataBinding with the layout id, which
 * returns the binding for that layout.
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
import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameters are in name order, so tvFeedback precedes tvSearch. Because both are TextViews,
   * a caller passing them in the wrong order would still compile.
   */
  protected FragmentQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, PageRefreshLayout pager, RecyclerView rv, TextView tvFeedback,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.pager = pager;
    this.rv = rv;
    this.tvFeedback = tvFeedback;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding made for the new view.
    return ViewDataBinding.<FragmentQuestionListBinding>inflateInternal(inflater, R.layout.fragment_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attachment leaves the view detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentQuestionListBinding>inflateInternal(inflater, R.layout.fragment_question_list, null, false, component);
  }

  public static FragmentQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_question_list. The cast depends on the
    // view coming from that layout.
    return (FragmentQuestionListBinding)bind(component, view, R.layout.fragment_question_list);
  }
}
