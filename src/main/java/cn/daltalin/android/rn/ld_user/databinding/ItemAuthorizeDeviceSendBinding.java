/*
 * Declares the views of the item_authorize_device_send layout and the ItemSendAuthorizeDevice they
 * show, leaving setItem and the view updates to a subclass. The inflate overloads create the row
 * from that layout, and bind wraps a view that is already inflated. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDevice;

/**
 * The four view fields are final and set once in the constructor, so they can be read right after
 * inflate or bind.
 */
public abstract class ItemAuthorizeDeviceSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout sendRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written by the subclass's setItem and null until an item is set.
   */
  @Bindable
  protected ItemSendAuthorizeDevice mItem;

  /**
   * Views are passed in already located; _localFieldCount sizes the base class's observable slots.
   */
  protected ItemAuthorizeDeviceSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ConstraintLayout sendRoot, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.sendRoot = sendRoot;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass marks the item dirty and schedules a rebind instead of updating views
   * immediately.
   */
  public abstract void setItem(@Nullable ItemSendAuthorizeDevice item);

  @Nullable
  public ItemSendAuthorizeDevice getItem() {
    return mItem;
  }

  /**
   * attachToRoot controls whether the row is added to root; a null root inflates it without a
   * parent.
   */
  @NonNull
  public static ItemAuthorizeDeviceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorizeDeviceSendBinding>inflateInternal(inflater, R.layout.item_authorize_device_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorizeDeviceSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemAuthorizeDeviceSendBinding>inflateInternal(inflater, R.layout.item_authorize_device_send, null, false, component);
  }

  public static ItemAuthorizeDeviceSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorizeDeviceSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_authorize_device_send layout, since the
    // binding is chosen by that layout id.
    return (ItemAuthorizeDeviceSendBinding)bind(component, view, R.layout.item_authorize_device_send);
  }
}
