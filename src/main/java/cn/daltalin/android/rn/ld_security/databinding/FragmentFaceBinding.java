/*
 * Holds references to seven child views of the fragment_face layout: a CommonActionBar, an
 * AppCompatButton, a ConstraintLayout, a FrameLayout, an ImageView, a PageRefreshLayout and a
 * RecyclerView. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap a tree already inflated from it. The forms without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated forms.
 * FragmentFaceBindingImpl resolves the views, and its bindings later set the backgrounds of
 * flAddMember and pager.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.drake.brv.PageRefreshLayout;

public abstract class FragmentFaceBinding extends ViewDataBinding {
  /**
   * Like the other six view fields, this is final and set only by the constructor, so it keeps
   * referring to the view resolved at construction.
   */
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final AppCompatButton btnAddMember;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final FrameLayout flAddMember;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  /**
   * Each parameter is stored unchanged in the field of the same name. The order is alphabetical by
   * field name, and callers must supply views in that order.
   */
  protected FragmentFaceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CommonActionBar actionBar,
      @NonNull AppCompatButton btnAddMember, @NonNull ConstraintLayout clTips,
      @NonNull FrameLayout flAddMember, @NonNull ImageView ivClose, @NonNull PageRefreshLayout pager,
      @NonNull RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAddMember = btnAddMember;
    this.clTips = clTips;
    this.flAddMember = flAddMember;
    this.ivClose = ivClose;
    this.pager = pager;
    this.rv = rv;
  }

  /**
   * Inflates fragment_face into root with the default component, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceBinding>inflateInternal(inflater, R.layout.fragment_face, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is not yet in any
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceBinding>inflateInternal(inflater, R.layout.fragment_face, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from fragment_face, because that fixed
   * layout id is what bind receives.
   */
  public static FragmentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceBinding)bind(component, view, R.layout.fragment_face);
  }
}
