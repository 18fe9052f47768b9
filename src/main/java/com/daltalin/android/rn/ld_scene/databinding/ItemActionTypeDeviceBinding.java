/*
 * Declares the binding for the item_action_type_device layout. It exposes six views as public
 * fields: an icon, a name text, a sub text, a state text, a delete icon and the root LinearLayout.
 * It also holds one bindable ItemAction value, whose setter a subclass supplies. Callers either
 * inflate a new layout through the static inflate overloads or wrap an existing view with bind.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * forms.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;
import com.daltalin.android.rn.ld_scene.data.ItemAction;

public abstract class ItemActionTypeDeviceBinding extends ViewDataBinding {
  /**
   * This and the other view fields are final and set once in the constructor, so callers can set
   * text or attach listeners on them directly.
   */
  @NonNull
  public final ImageView itemActionIc;

  @NonNull
  public final TextView itemActionName;

  @NonNull
  public final TextView itemActionSub;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView itemState;

  /**
   * Read back through getItem; it is null until setItem is called.
   */
  @Bindable
  protected ItemAction mItem;

  /**
   * Views are stored under the names given here; the subclass decides which bound slot each
   * argument comes from.
   */
  protected ItemActionTypeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemActionIc, TextView itemActionName, TextView itemActionSub, ImageView itemDelete, LinearLayout itemRoot, TextView itemState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActionIc = itemActionIc;
    this.itemActionName = itemActionName;
    this.itemActionSub = itemActionSub;
    this.itemDelete = itemDelete;
    this.itemRoot = itemRoot;
    this.itemState = itemState;
  }

  public abstract void setItem(@Nullable ItemAction item);

  @Nullable
  public ItemAction getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActionTypeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionTypeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionTypeDeviceBinding>inflateInternal(inflater, R.layout.item_action_type_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionTypeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionTypeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view.
    return ViewDataBinding.<ItemActionTypeDeviceBinding>inflateInternal(inflater, R.layout.item_action_type_device, null, false, component);
  }

  public static ItemActionTypeDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionTypeDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActionTypeDeviceBinding)bind(component, view, R.layout.item_action_type_device);
  }
}
