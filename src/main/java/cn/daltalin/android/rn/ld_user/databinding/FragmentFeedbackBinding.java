/*
 * Binds the fragment_feedback layout and exposes six of its views: an action bar, two
 * RecyclerViews and three TextViews. The overloads without a component pass DataBindingUtil's
 * default component on. Those that take one inflate or bind R.layout.fragment_feedback through
 * ViewDataBinding, so every entry point yields a binding for that one layout.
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

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final RecyclerView rvSuggests;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views arrive by position, in the order of the field names rather than their order in the
   * layout. A subclass must pass them exactly as listed: swapping the two RecyclerViews or any two
   * TextViews still compiles but puts the wrong view in each field.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, RecyclerView rvSuggests, RecyclerView rvTypes, TextView tvFeedback,
      TextView tvLog, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rvSuggests = rvSuggests;
    this.rvTypes = rvTypes;
    this.tvFeedback = tvFeedback;
    this.tvLog = tvLog;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root lets root supply layout parameters without adding
    // the view as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout parameters until it is added to a container.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated fragment_feedback layout.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
