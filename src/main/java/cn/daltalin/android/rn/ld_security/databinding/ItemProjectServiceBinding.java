/*
 * Declares the typed binding for the item_project_service layout. It exposes the layout's
 * LinearLayout root as itemRoot and holds a ProjectService as the bindable item. The inflate and
 * bind overloads resolve the layout through ViewDataBinding with this layout's id. setItem is
 * abstract, so the instance those calls return supplies the view updates.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.ProjectService;

public abstract class ItemProjectServiceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the resolved views and final afterwards.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Holds the value last set through setItem; getItem returns it, or null before any set.
   */
  @Bindable
  protected ProjectService mItem;

  protected ItemProjectServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable ProjectService item);

  @Nullable
  public ProjectService getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<ItemProjectServiceBinding>inflateInternal(inflater, R.layout.item_project_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the view.
    return ViewDataBinding.<ItemProjectServiceBinding>inflateInternal(inflater, R.layout.item_project_service, null, false, component);
  }

  public static ItemProjectServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must come from item_project_service.
    return (ItemProjectServiceBinding)bind(component, view, R.layout.item_project_service);
  }
}
