/*
 * Declares the views and the bindable item of the item_bind_device_in_space row layout, together
 * with the factories that inflate or bind it. The concrete subclass stores the ExpandableSpaceInfo
 * row item in mItem, registers it for change notifications and schedules a rebind. getItem simply
 * returns whatever was last stored. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * inflateInternal with R.layout.item_bind_device_in_space, while bind wraps a tree that is already
 * inflated.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo;

public abstract class ItemBindDeviceInSpaceBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem. It stays null until an item is set, and the rendering
   * code treats null as an empty row.
   */
  @Bindable
  protected ExpandableSpaceInfo mItem;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatRadioButton rb;

  /**
   * Parameter order is the contract with the subclass, which passes slots 3, 4 and 2 in that
   * order.
   */
  protected ItemBindDeviceInSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRoot, ImageView ivIcon,
      AppCompatRadioButton rb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.rb = rb;
  }

  /**
   * The implementation must also register the item for notifications and mark the binding dirty;
   * storing mItem alone would not update the views.
   */
  public abstract void setItem(@Nullable ExpandableSpaceInfo item);

  @Nullable
  public ExpandableSpaceInfo getItem() {
    // May return null if no item has been set yet or if null was set.
    return mItem;
  }

  @NonNull
  public static ItemBindDeviceInSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, which is null unless the app registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindDeviceInSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the row is added to parent or only takes its layout params
    // from it.
    return ViewDataBinding.<ItemBindDeviceInSpaceBinding>inflateInternal(inflater, R.layout.item_bind_device_in_space, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBindDeviceInSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindDeviceInSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return ViewDataBinding.<ItemBindDeviceInSpaceBinding>inflateInternal(inflater, R.layout.item_bind_device_in_space, null, false, component);
  }

  public static ItemBindDeviceInSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindDeviceInSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_bind_device_in_space.
    return (ItemBindDeviceInSpaceBinding)bind(component, view, R.layout.item_bind_device_in_space);
  }
}
