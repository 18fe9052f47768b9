/*
 * Exposes the RecyclerView of the item_icon_room layout and the bindable RoomIcon behind it, with
 * static inflate and bind helpers. The helpers differ only in parent, attach flag and component.
 * The overloads without a component use DataBindingUtil's default. The subclass writes only the
 * title, so the recycler's contents come from code outside this binding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.RoomIcon;

/**
 * Binding for item_icon_room: one icon group, its title over a grid of icons.
 */
public abstract class ItemIconRoomBinding extends ViewDataBinding {
  /**
   * This is the grid holder of the row; the binding never sets its adapter or items, so callers
   * fill it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the item last passed to setItem; getItem returns it as it is, possibly null.
   */
  @Bindable
  protected RoomIcon mItem;

  protected ItemIconRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setItem(@Nullable RoomIcon item);

  @Nullable
  public RoomIcon getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated row to root; false lets root provide only layout
   * parameters.
   */
  @NonNull
  public static ItemIconRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconRoomBinding>inflateInternal(inflater, R.layout.item_icon_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, for rows that are added to a container later.
   */
  @NonNull
  public static ItemIconRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIconRoomBinding>inflateInternal(inflater, R.layout.item_icon_room, null, false, component);
  }

  public static ItemIconRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIconRoomBinding)bind(component, view, R.layout.item_icon_room);
  }
}
