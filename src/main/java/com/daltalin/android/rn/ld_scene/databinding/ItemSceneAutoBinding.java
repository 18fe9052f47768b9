/*
 * Declares the row views for an automatic scene, a root LinearLayout and a scene name label, plus
 * the bindable SceneAutoInfo. Static inflate and bind overloads create or attach an instance for
 * the item_scene_auto layout, and the shorter overloads fill in the default component.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.SceneAutoInfo;

public abstract class ItemSceneAutoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView itemSceneName;

  @Bindable
  protected SceneAutoInfo mItem;

  /**
   * Views arrive already found and cast by the subclass; this constructor only stores them in the
   * public final fields.
   */
  protected ItemSceneAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemRoot, AppCompatTextView itemSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.itemSceneName = itemSceneName;
  }

  /**
   * ItemSceneAutoBindingImpl stores the item and triggers a rebind here; getItem below just
   * returns the stored field.
   */
  public abstract void setItem(@Nullable SceneAutoInfo item);

  @Nullable
  public SceneAutoInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSceneAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new row to root; false only uses root for layout params and
    // leaves attaching to the caller.
    return ViewDataBinding.<ItemSceneAutoBinding>inflateInternal(inflater, R.layout.item_scene_auto, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneAutoBinding>inflateInternal(inflater, R.layout.item_scene_auto, null, false, component);
  }

  public static ItemSceneAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere from item_scene_auto rather than creating a new one.
    return (ItemSceneAutoBinding)bind(component, view, R.layout.item_scene_auto);
  }
}
