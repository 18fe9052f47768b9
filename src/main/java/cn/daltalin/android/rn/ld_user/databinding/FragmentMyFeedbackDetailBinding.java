/*
 * Holds the eight views of the feedback-detail layout as final, non-null fields and supplies
 * static factories that produce a binding for that layout. The inflate overloads inflate
 * fragment_my_feedback_detail, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument substitute the library's default component and delegate,
 * so all paths end in ViewDataBinding with the same layout id.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentMyFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  @NonNull
  public final MainButton btnSubmit;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * Parameters arrive in name order, not layout order, so the caller must supply each view at its
   * position here; for example, btn comes before btnSubmit and rvDetail before rvPic.
   */
  protected FragmentMyFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, MainButton btn, MainButton btnSubmit,
      ConstraintLayout clSubmit, EditText etInput, ImageView ivPic, RecyclerView rvDetail,
      RecyclerView rvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.btnSubmit = btnSubmit;
    this.clSubmit = clSubmit;
    this.etInput = etInput;
    this.ivPic = ivPic;
    this.rvDetail = rvDetail;
    this.rvPic = rvPic;
  }

  @NonNull
  public static FragmentMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding run inside the library. The layout id selects which binding it
    // returns, and the type argument types the result.
    return ViewDataBinding.<FragmentMyFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_my_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, which callers add to a
    // hierarchy themselves.
    return ViewDataBinding.<FragmentMyFeedbackDetailBinding>inflateInternal(inflater, R.layout.fragment_my_feedback_detail, null, false, component);
  }

  public static FragmentMyFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentMyFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from this layout. The cast assumes the view came
    // from fragment_my_feedback_detail.
    return (FragmentMyFeedbackDetailBinding)bind(component, view, R.layout.fragment_my_feedback_detail);
  }
}
