/*
 * Gives typed access to the six views of the house verification feedback screen: the action bar, a
 * success image, the state, tips and contact texts, and a RecyclerView. It declares no bound
 * variables, so it serves only to look up views. Callers inflate fragment_house_verify_feedback
 * through a static factory or bind an already inflated root, then fill the views directly. The
 * non-deprecated factories pass the default DataBindingComponent to the deprecated overloads that
 * take it explicitly.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentHouseVerifyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive already located by the concrete subclass; none is looked up here.
   */
  protected FragmentHouseVerifyFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, ImageView ivSuccess, RecyclerView rv,
      TextView tvContact, TextView tvState, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivSuccess = ivSuccess;
    this.rv = rv;
    this.tvContact = tvContact;
    this.tvState = tvState;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseVerifyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_house_verify_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentHouseVerifyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_house_verify_feedback, null, false, component);
  }

  public static FragmentHouseVerifyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseVerifyFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a fragment_house_verify_feedback layout.
    return (FragmentHouseVerifyFeedbackBinding)bind(component, view, R.layout.fragment_house_verify_feedback);
  }
}
