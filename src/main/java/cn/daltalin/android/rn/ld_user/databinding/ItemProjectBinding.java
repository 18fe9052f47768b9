/*
 * Declares the single text view and the bound ProjectInfo for the item_project layout, plus static
 * factories that inflate that layout or wrap an existing view and return the concrete subclass
 * through ViewDataBinding.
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
import cn.daltalin.android.rn.ld_user.data.ProjectInfo;

public abstract class ItemProjectBinding extends ViewDataBinding {
  /**
   * The layout's root is itself this TextView, so the whole item consists of this one view.
   */
  @NonNull
  public final TextView itemRoot;

  /**
   * Holds the record last passed to setItem, possibly null.
   */
  @Bindable
  protected ProjectInfo mItem;

  /**
   * The subclass in this document passes 0 as _localFieldCount and the root as itemRoot.
   */
  protected ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * The implementation stores the project and schedules a rebind of its name.
   */
  public abstract void setItem(@Nullable ProjectInfo item);

  @Nullable
  public ProjectInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_project and returns the binding cast to this type.
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, null, false, component);
  }

  public static ItemProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_project layout, because the cast assumes this binding
    // type.
    return (ItemProjectBinding)bind(component, view, R.layout.item_project);
  }
}
