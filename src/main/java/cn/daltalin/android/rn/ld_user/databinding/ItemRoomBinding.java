/*
 * Declares the binding for the item_room layout, whose root view is its only TextView, together
 * with the bindable RoomInfo and the usual inflate and bind factories. Callers create it through
 * one of the factories and hand in a RoomInfo with setItem. The concrete subclass writes the view,
 * and getItem returns the last stored item.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.RoomInfo;

/**
 * Binding for item_room, a single TextView row showing the item's roomName.
 */
public abstract class ItemRoomBinding extends ViewDataBinding {
  /**
   * The root and the text are the same view, so anything set here, such as a click listener,
   * applies to the whole row.
   */
  @NonNull
  public final TextView itemRoot;

  /**
   * Stays null until setItem runs, and is null again whenever null is passed.
   */
  @Bindable
  protected RoomInfo mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable RoomInfo item);

  @Nullable
  public RoomInfo getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the TextView to root; false keeps it detached and uses root only for
   * layout parameters.
   */
  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, component);
  }

  /**
   * Wraps an existing item_room view using the default component.
   */
  public static ItemRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRoomBinding)bind(component, view, R.layout.item_room);
  }
}
