/*
 * Gives typed access to the views of fragment_home_space: a constraint Group, a RecyclerView and
 * the included layout_home_space_empty section as its own binding. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.fragment_home_space. They substitute
 * DataBindingUtil's default component when none is passed. The concrete subclass fills the three
 * final fields through the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.databinding.LayoutHomeSpaceEmptyBinding;

public abstract class FragmentHomeSpaceBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupDevices;

  /**
   * Nested binding for the included empty-state layout; its inner views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutHomeSpaceEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvDevices;

  protected FragmentHomeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupDevices,
      LayoutHomeSpaceEmptyBinding layoutEmpty,
      RecyclerView rvDevices) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDevices = groupDevices;
    this.layoutEmpty = layoutEmpty;
    this.rvDevices = rvDevices;
  }

  @NonNull
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_space under root and returns the binding attached to its new root.
    return ViewDataBinding.<FragmentHomeSpaceBinding>inflateInternal(inflater, R.layout.fragment_home_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentHomeSpaceBinding>inflateInternal(inflater, R.layout.fragment_home_space, null, false, component);
  }

  @NonNull
  public static FragmentHomeSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from fragment_home_space. The lookup is by layout id, and the
    // result is cast to this type.
    return (FragmentHomeSpaceBinding)bind(component, view, R.layout.fragment_home_space);
  }
}
