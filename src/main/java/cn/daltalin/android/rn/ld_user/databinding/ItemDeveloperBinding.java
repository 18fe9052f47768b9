/*
 * Declares item_developer's binding, exposing the root LinearLayout as itemRoot and holding an
 * ItemDeveloper that callers supply through setItem and read through getItem. The static factories
 * inflate item_developer or attach to a view inflated from it. The component-less overloads
 * forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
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

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.item.ItemDeveloper;

/**
 * Binding for item_developer: one developer-info row, title on the left and value on the right.
 */
public abstract class ItemDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @Bindable
  protected ItemDeveloper mItem;

  /**
   * Only the root is a public field; the row's text views stay private to the subclass.
   */
  protected ItemDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable ItemDeveloper item);

  @Nullable
  public ItemDeveloper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the binding class by layout id, so the cast type must match
    // item_developer.
    return ViewDataBinding.<ItemDeveloperBinding>inflateInternal(inflater, R.layout.item_developer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach; the caller adds the returned root where it belongs.
    return ViewDataBinding.<ItemDeveloperBinding>inflateInternal(inflater, R.layout.item_developer, null, false, component);
  }

  public static ItemDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeveloperBinding)bind(component, view, R.layout.item_developer);
  }
}
