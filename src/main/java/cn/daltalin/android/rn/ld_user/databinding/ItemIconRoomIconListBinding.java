/*
 * Holds the root LinearLayout, the icon ImageView and the bindable IconInfo of one
 * item_icon_room_icon_list entry, and offers inflate and bind helpers for that layout. Each helper
 * chain ends in ViewDataBinding inflateInternal or bind with R.layout.item_icon_room_icon_list. It
 * uses the default component unless one is passed. The subclass binds only the title text and
 * leaves itemRoot and ivIcon to callers.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.IconInfo;

/**
 * Binding for item_icon_room_icon_list: one selectable icon with its title.
 */
public abstract class ItemIconRoomIconListBinding extends ViewDataBinding {
  /**
   * This is the root of the entry. The binding clears its tag but sets nothing else on it, leaving
   * any click or state handling to callers.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * This is the icon view; the binding never loads an image into it, so the image comes from
   * caller code.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Stays null until setItem is called, and is null again whenever null is passed.
   */
  @Bindable
  protected IconInfo mItem;

  protected ItemIconRoomIconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable IconInfo item);

  @Nullable
  public IconInfo getItem() {
    return mItem;
  }

  /**
   * Uses the default component. attachToRoot true adds the entry to root; false uses root only for
   * layout parameters.
   */
  @NonNull
  public static ItemIconRoomIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconRoomIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconRoomIconListBinding>inflateInternal(inflater, R.layout.item_icon_room_icon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconRoomIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and has no parent, for entries added to a container later.
   */
  @NonNull
  @Deprecated
  public static ItemIconRoomIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIconRoomIconListBinding>inflateInternal(inflater, R.layout.item_icon_room_icon_list, null, false, component);
  }

  /**
   * Wraps an existing item_icon_room_icon_list view with the default component.
   */
  public static ItemIconRoomIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconRoomIconListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIconRoomIconListBinding)bind(component, view, R.layout.item_icon_room_icon_list);
  }
}
