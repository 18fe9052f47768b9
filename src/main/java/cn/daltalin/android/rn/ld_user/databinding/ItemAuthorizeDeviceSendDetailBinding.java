/*
 * Declares the views of the item_authorize_device_send_detail layout, which adds date and delete
 * texts to the icon, name and status of a send row, together with the
 * ItemSendAuthorizeDeviceDetail they show. setItem and the view updates belong to a subclass. The
 * inflate overloads create the row from the layout, and bind wraps an already inflated one.
 * Overloads without a component use DataBindingUtil.getDefaultComponent.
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
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail;

/**
 * The six view fields are final and set once in the constructor, so they can be read right after
 * inflate or bind.
 */
public abstract class ItemAuthorizeDeviceSendDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout sendRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written by the subclass's setItem and null until an item is set.
   */
  @Bindable
  protected ItemSendAuthorizeDeviceDetail mItem;

  /**
   * Views arrive already located; _localFieldCount sizes the base class's observable slots.
   */
  protected ItemAuthorizeDeviceSendDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ConstraintLayout sendRoot, TextView tvDate,
      TextView tvDelete, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.sendRoot = sendRoot;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemSendAuthorizeDeviceDetail item);

  @Nullable
  public ItemSendAuthorizeDeviceDetail getItem() {
    return mItem;
  }

  /**
   * attachToRoot controls whether the row is added to root; with a null root it is inflated
   * without a parent.
   */
  @NonNull
  public static ItemAuthorizeDeviceSendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceSendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_authorize_device_send_detail with the given component and
    // returns its binding.
    return ViewDataBinding.<ItemAuthorizeDeviceSendDetailBinding>inflateInternal(inflater, R.layout.item_authorize_device_send_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorizeDeviceSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceSendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemAuthorizeDeviceSendDetailBinding>inflateInternal(inflater, R.layout.item_authorize_device_send_detail, null, false, component);
  }

  public static ItemAuthorizeDeviceSendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorizeDeviceSendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_authorize_device_send_detail layout, since the
    // binding is looked up by that layout id.
    return (ItemAuthorizeDeviceSendDetailBinding)bind(component, view, R.layout.item_authorize_device_send_detail);
  }
}
