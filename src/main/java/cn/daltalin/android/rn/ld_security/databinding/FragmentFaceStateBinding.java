/*
 * Declares typed, non-null references to the ten views of the fragment_face_state layout, plus the
 * static entry points that produce them. The inflate overloads create the layout from a
 * LayoutInflater, and bind attaches to a view that is already inflated. The shorter forms fill in
 * DataBindingUtil's default component and pass on to the deprecated forms that take a component
 * explicitly. A concrete subclass supplies the views through the protected constructor.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentFaceStateBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final View divider;

  @NonNull
  public final Group groupRv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View ivMask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are set once, in parameter order. Three arguments are TextView and two are View, so a
   * subclass that passes them in another order still compiles but binds the wrong views.
   */
  protected FragmentFaceStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, View divider, Group groupRv, ImageView iv, View ivMask,
      RecyclerView rv, TextView tvBottomTip, TextView tvCheck, TextView tvState, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.divider = divider;
    this.groupRv = groupRv;
    this.iv = iv;
    this.ivMask = ivMask;
    this.rv = rv;
    this.tvBottomTip = tvBottomTip;
    this.tvCheck = tvCheck;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentFaceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_face_state under root, attaching it only when attachToRoot is true, and
    // returns the binding built for it.
    return ViewDataBinding.<FragmentFaceStateBinding>inflateInternal(inflater, R.layout.fragment_face_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the returned root view is not attached to any
    // container.
    return ViewDataBinding.<FragmentFaceStateBinding>inflateInternal(inflater, R.layout.fragment_face_state, null, false, component);
  }

  public static FragmentFaceStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from fragment_face_state.
    return (FragmentFaceStateBinding)bind(component, view, R.layout.fragment_face_state);
  }
}
