/*
 * Typed handle to the views of the fragment_create_scene layout: the action bar, the name field
 * and its clear icon, the condition and action lists, and the button inside its frame. Every
 * inflate and bind overload goes through the data binding library with this layout id. The library
 * builds the concrete subclass and hands its views to the protected constructor. Callers then
 * reach each view through the public fields, with no lookups.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.daltalin.android.rn.ld_scene.R;

public abstract class FragmentCreateSceneBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvCondition;

  /**
   * Stores the view references in final fields. The subclass supplies them already cast and in the
   * order of these parameters, which is not the order the layout's slots hold them.
   */
  protected FragmentCreateSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btn, EditText etName, FrameLayout flBtn,
      AppCompatImageView ivClear, RecyclerView rvAction, RecyclerView rvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.etName = etName;
    this.flBtn = flBtn;
    this.ivClear = ivClear;
    this.rvAction = rvAction;
    this.rvCondition = rvCondition;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true the inflated tree is
   * added to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSceneBinding>inflateInternal(inflater, R.layout.fragment_create_scene, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null and false to the four-argument form.
   */
  @NonNull
  public static FragmentCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSceneBinding>inflateInternal(inflater, R.layout.fragment_create_scene, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast holds only if the view came from
   * fragment_create_scene.
   */
  public static FragmentCreateSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateSceneBinding)bind(component, view, R.layout.fragment_create_scene);
  }
}
