/*
 * Holds references to seven child views of the fragment_door_open layout: two AppCompatImageViews,
 * a RippleBackground, a CommonActionBar and three AppCompatTextViews. Each reference is set once
 * in the constructor and stays public and final afterwards. The static inflate overloads create
 * the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree.
 * Each form without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated form that takes one, and FragmentDoorOpenBindingImpl resolves the views it passes in.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.RippleBackground;

public abstract class FragmentDoorOpenBinding extends ViewDataBinding {
  /**
   * Final fields assigned only in the constructor, so each one points at the same view object for
   * the life of the binding.
   */
  @NonNull
  public final AppCompatImageView mIvBg;

  @NonNull
  public final AppCompatImageView mIvDoor;

  @NonNull
  public final RippleBackground mRb;

  @NonNull
  public final CommonActionBar mTitle;

  @NonNull
  public final AppCompatTextView mTvErrorTip;

  @NonNull
  public final AppCompatTextView mTvInvite;

  @NonNull
  public final AppCompatTextView mTvTip;

  /**
   * Takes the views in alphabetical order of field name, not layout order; callers must keep this
   * order, because mIvBg and mIvDoor share one type and the three text views share another, so a
   * swap still compiles.
   */
  protected FragmentDoorOpenBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView mIvBg, @NonNull AppCompatImageView mIvDoor,
      @NonNull RippleBackground mRb, @NonNull CommonActionBar mTitle,
      @NonNull AppCompatTextView mTvErrorTip, @NonNull AppCompatTextView mTvInvite,
      @NonNull AppCompatTextView mTvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvBg = mIvBg;
    this.mIvDoor = mIvDoor;
    this.mRb = mRb;
    this.mTitle = mTitle;
    this.mTvErrorTip = mTvErrorTip;
    this.mTvInvite = mTvInvite;
    this.mTvTip = mTvTip;
  }

  /**
   * Inflates fragment_door_open into root with the default component, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentDoorOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorOpenBinding>inflateInternal(inflater, R.layout.fragment_door_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoorOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, leaving the caller to place the returned root view.
   */
  @NonNull
  @Deprecated
  public static FragmentDoorOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorOpenBinding>inflateInternal(inflater, R.layout.fragment_door_open, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root of a tree inflated from fragment_door_open.
   */
  public static FragmentDoorOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoorOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoorOpenBinding)bind(component, view, R.layout.fragment_door_open);
  }
}
