/*
 * Typed handle to the fragment_scenes layout: an add icon, an expand icon, a text view, a page
 * refresh layout, a state layout and the list. Every inflate and bind overload goes through the
 * data binding library with that layout id. The library builds the subclass and gives its views to
 * the protected constructor, so callers reach each view through the public fields.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.daltalin.android.rn.ld_scene.R;

public abstract class FragmentScenesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final AppCompatTextView tvShit;

  /**
   * Arguments arrive in alphabetical field order, not the slot order the subclass mapped, so each
   * position must match the field it fills.
   */
  protected FragmentScenesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivExpand, PageRefreshLayout refresh, RecyclerView rv,
      StateLayout state, AppCompatTextView tvShit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivExpand = ivExpand;
    this.refresh = refresh;
    this.rv = rv;
    this.state = state;
    this.tvShit = tvShit;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout parameters. The default component is applied.
   */
  @NonNull
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScenesBinding>inflateInternal(inflater, R.layout.fragment_scenes, root, attachToRoot, component);
  }

  /**
   * No parent: identical to passing null and false.
   */
  @NonNull
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScenesBinding>inflateInternal(inflater, R.layout.fragment_scenes, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from fragment_scenes.
   */
  public static FragmentScenesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScenesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScenesBinding)bind(component, view, R.layout.fragment_scenes);
  }
}
