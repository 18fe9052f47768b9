/*
 * Declares the typed view field and the factory methods for the space picker row layout; the
 * concrete subclass fills tvName and implements setItem. Every inflate overload ends in
 * inflateInternal with R.layout.item_select_space. The bind overloads cast the binding for a view
 * that is already inflated, so that view must come from this layout.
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
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo;

/**
 * Binding for item_select_space: one space name to pick.
 */
public abstract class ItemSelectSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Backing field of the bindable item variable; subclasses write it in setItem, and getItem
   * returns it as is, which is null until it is set.
   */
  @Bindable
  protected EditableSpaceInfo mItem;

  protected ItemSelectSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable EditableSpaceInfo item);

  @Nullable
  public EditableSpaceInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSpaceBinding>inflateInternal(inflater, R.layout.item_select_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root's layout params from the XML are not
    // applied against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSpaceBinding>inflateInternal(inflater, R.layout.item_select_space, null, false, component);
  }

  public static ItemSelectSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for this layout id.
    return (ItemSelectSpaceBinding)bind(component, view, R.layout.item_select_space);
  }
}
