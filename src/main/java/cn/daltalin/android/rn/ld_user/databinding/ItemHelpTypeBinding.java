/*
 * Base type for a help category cell holding a BusinessType. Its LinearLayout root is exposed so
 * callers can attach click handling. Static inflate overloads build the cell from item_help_type,
 * with or without a parent, and bind wraps a view already inflated from it. Each route goes
 * through the library, using the default component or one that is passed in. The subclass fills
 * mItem in setItem and renders it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.BusinessType;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for item_help_type: one help category, icon above name.
 */
public abstract class ItemHelpTypeBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @Bindable
  protected BusinessType mItem;

  /**
   * Only the root is passed up; the icon and name views stay private to the subclass.
   */
  protected ItemHelpTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * The subclass stores the type, sets a dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable BusinessType item);

  @Nullable
  public BusinessType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHelpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemHelpTypeBinding>inflateInternal(inflater, R.layout.item_help_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the view later.
    return ViewDataBinding.<ItemHelpTypeBinding>inflateInternal(inflater, R.layout.item_help_type, null, false, component);
  }

  public static ItemHelpTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_help_type.
    return (ItemHelpTypeBinding)bind(component, view, R.layout.item_help_type);
  }
}
