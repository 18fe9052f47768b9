/*
 * Declares the row views for a manual scene, namely a root, an inner LinearLayout, the scene name
 * and a switch label, with a bindable SceneManualInfo and static factories for the
 * item_scene_manual layout. Both inflate paths and both bind paths end in the overload that takes
 * an explicit component. The shorter forms fill that component with the default.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.SceneManualInfo;

public abstract class ItemSceneManualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView itemSceneName;

  @NonNull
  public final TextView itemTvSwitch;

  @Bindable
  protected SceneManualInfo mItem;

  /**
   * Parameter order is itemLl, itemRoot, itemSceneName, itemTvSwitch, and the subclass must pass
   * views in this order, which is why it reads index 3 before index 0.
   */
  protected ItemSceneManualBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLl, LinearLayout itemRoot, AppCompatTextView itemSceneName, TextView itemTvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.itemRoot = itemRoot;
    this.itemSceneName = itemSceneName;
    this.itemTvSwitch = itemTvSwitch;
  }

  public abstract void setItem(@Nullable SceneManualInfo item);

  /**
   * Returns the field as is; it stays null until setItem has run.
   */
  @Nullable
  public SceneManualInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSceneManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the caller
    // attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneManualBinding>inflateInternal(inflater, R.layout.item_scene_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneManualBinding>inflateInternal(inflater, R.layout.item_scene_manual, null, false, component);
  }

  public static ItemSceneManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is the binding for the given existing view; no new views are inflated.
    return (ItemSceneManualBinding)bind(component, view, R.layout.item_scene_manual);
  }
}
