/*
 * Typed handle to the fragment_select_condition_type layout, which exposes a single RecyclerView.
 * Each inflate and bind overload ends in the data binding library with that layout id. The library
 * constructs the concrete subclass and passes the list to the protected constructor, so callers
 * read it from rv.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.android.rn.ld_scene.R;

public abstract class FragmentSelectConditionTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the list already cast by the subclass and forwards the field count to the base class.
   */
  protected FragmentSelectConditionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * Uses the default component. With attachToRoot false, root lends layout parameters but does not
   * receive the tree.
   */
  @NonNull
  public static FragmentSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectConditionTypeBinding>inflateInternal(inflater, R.layout.fragment_select_condition_type, root, attachToRoot, component);
  }

  /**
   * No parent: the same as passing null and false to the four-argument form.
   */
  @NonNull
  public static FragmentSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectConditionTypeBinding>inflateInternal(inflater, R.layout.fragment_select_condition_type, null, false, component);
  }

  /**
   * The cast is valid only for a view inflated from fragment_select_condition_type.
   */
  public static FragmentSelectConditionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectConditionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectConditionTypeBinding)bind(component, view, R.layout.fragment_select_condition_type);
  }
}
