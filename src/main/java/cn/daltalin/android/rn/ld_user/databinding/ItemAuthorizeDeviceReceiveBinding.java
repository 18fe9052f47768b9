/*
 * Declares the views of the item_authorize_device_receive layout and the
 * ItemReceiveAuthorizeDevice they show, leaving setItem and the view updates to a subclass. The
 * static inflate overloads build the view tree from that layout and return its binding, while bind
 * wraps a view tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent.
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
import cn.daltalin.android.rn.ld_user.data.item.ItemReceiveAuthorizeDevice;

/**
 * Each view field is final and filled once in the constructor, so callers can read them right
 * after inflate or bind.
 */
public abstract class ItemAuthorizeDeviceReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout receiveRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvStatusAgree;

  @NonNull
  public final TextView tvStatusWait;

  /**
   * Written by the subclass's setItem; stays null until an item is set.
   */
  @Bindable
  protected ItemReceiveAuthorizeDevice mItem;

  /**
   * The views arrive already located by the subclass; _localFieldCount is how many observable
   * slots the base class allocates.
   */
  protected ItemAuthorizeDeviceReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ConstraintLayout receiveRoot, TextView tvName,
      TextView tvOwner, TextView tvStatusAgree, TextView tvStatusWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.receiveRoot = receiveRoot;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvStatusAgree = tvStatusAgree;
    this.tvStatusWait = tvStatusWait;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind rather than updating views
   * at once.
   */
  public abstract void setItem(@Nullable ItemReceiveAuthorizeDevice item);

  @Nullable
  public ItemReceiveAuthorizeDevice getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root; root may be null, in which
   * case the row is built without a parent.
   */
  @NonNull
  public static ItemAuthorizeDeviceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding matched
    // to it.
    return ViewDataBinding.<ItemAuthorizeDeviceReceiveBinding>inflateInternal(inflater, R.layout.item_authorize_device_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorizeDeviceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorizeDeviceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemAuthorizeDeviceReceiveBinding>inflateInternal(inflater, R.layout.item_authorize_device_receive, null, false, component);
  }

  public static ItemAuthorizeDeviceReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorizeDeviceReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is picked by the layout id, so the view passed in must be the root of an
    // inflated item_authorize_device_receive layout.
    return (ItemAuthorizeDeviceReceiveBinding)bind(component, view, R.layout.item_authorize_device_receive);
  }
}
