/*
 * Declares the typed binding for the item_monitor layout. It exposes the swipe container, the
 * inner row and the edit icon as fields, and holds a CheckModel<MonitorInfo> as its one bindable
 * variable. The static inflate and bind overloads all route through ViewDataBinding with this
 * layout's resource id. The concrete subclass supplies setItem and the view updates.
 */
package cn.daltalin.android.rn.ld_security.databinding;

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

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.MonitorInfo;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemMonitorBinding extends ViewDataBinding {
  /**
   * This is the row inside the swipe container; the subclass sets its background from the checked
   * state.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * The binding writes nothing to this view; it is exposed only as a field for callers.
   */
  @NonNull
  public final ImageView ivEdit;

  /**
   * Root view of the inflated layout; the subclass passes it in from bindings slot 0.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @Bindable
  protected CheckModel<MonitorInfo> mItem;

  /**
   * All three views arrive already resolved and are final, so they cannot be reassigned
   * afterwards.
   */
  protected ItemMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, ImageView ivEdit, SwipeMenuLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivEdit = ivEdit;
    this.swipe = swipe;
  }

  public abstract void setItem(@Nullable CheckModel<MonitorInfo> item);

  @Nullable
  public CheckModel<MonitorInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller has to add the root view to a parent itself.
    return ViewDataBinding.<ItemMonitorBinding>inflateInternal(inflater, R.layout.item_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attaching the view is left entirely to the caller.
    return ViewDataBinding.<ItemMonitorBinding>inflateInternal(inflater, R.layout.item_monitor, null, false, component);
  }

  public static ItemMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_monitor.
    return (ItemMonitorBinding)bind(component, view, R.layout.item_monitor);
  }
}
