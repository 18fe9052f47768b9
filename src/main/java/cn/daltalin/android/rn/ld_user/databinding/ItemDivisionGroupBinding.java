/*
 * Base type for the header row of a division list, holding a PinyinGroup that the concrete
 * subclass renders. Callers either inflate item_division_group through one of the static inflate
 * overloads or wrap an already inflated view with bind. Both routes go through the library, using
 * either the default component or one that is passed in. The subclass writes mItem in setItem, and
 * getItem reads it back.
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

import cn.daltalin.android.rn.ld_common.data.PinyinGroup;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for item_division_group: the initial-letter header above a group of divisions.
 */
public abstract class ItemDivisionGroupBinding extends ViewDataBinding {
  @Bindable
  protected PinyinGroup<Object> mItem;

  /**
   * _localFieldCount sizes the table of observed fields; the subclass passes 0.
   */
  protected ItemDivisionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the group, sets a dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable PinyinGroup<Object> item);

  @Nullable
  public PinyinGroup<Object> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDivisionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDivisionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemDivisionGroupBinding>inflateInternal(inflater, R.layout.item_division_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDivisionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDivisionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root are not applied until the row is
    // placed somewhere.
    return ViewDataBinding.<ItemDivisionGroupBinding>inflateInternal(inflater, R.layout.item_division_group, null, false, component);
  }

  public static ItemDivisionGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDivisionGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view already inflated from item_division_group. The
    // cast assumes that layout.
    return (ItemDivisionGroupBinding)bind(component, view, R.layout.item_division_group);
  }
}
