/*
 * Declares the abstract binding for the item_configuring_device_vm layout. It holds six views,
 * including a FrameLayout and a Guideline, plus the bound ChainStateInfo. Its LoadingView field
 * uses the module's own widget class. The static factories work in pairs: each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload gives R.layout.item_configuring_device_vm to ViewDataBinding, which builds the
 * concrete binding. The concrete binding implements setItem and maps the item's Chain.State onto
 * the views.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.config.chain.ChainStateInfo;
import cn.daltalin.android.rn.ld_device.widget.LoadingView;

public abstract class ItemConfiguringDeviceVmBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView itemIvFailed;

  @NonNull
  public final AppCompatImageView itemIvSuccess;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final LoadingView mIvLoading;

  /**
   * Set only through the subclass's setItem; getItem returns it unchanged, so it stays null until
   * an item is bound.
   */
  @Bindable
  protected ChainStateInfo mItem;

  /**
   * The subclass casts each mapped view before passing it in; _localFieldCount is the number of
   * observed objects the subclass registers.
   */
  protected ItemConfiguringDeviceVmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, Guideline guideline4,
      AppCompatImageView itemIvFailed, AppCompatImageView itemIvSuccess,
      AppCompatTextView itemTvContent, LoadingView mIvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.guideline4 = guideline4;
    this.itemIvFailed = itemIvFailed;
    this.itemIvSuccess = itemIvSuccess;
    this.itemTvContent = itemTvContent;
    this.mIvLoading = mIvLoading;
  }

  /**
   * Abstract so callers holding this type can bind a ChainStateInfo while the concrete class
   * decides how the views react.
   */
  public abstract void setItem(@Nullable ChainStateInfo item);

  @Nullable
  public ChainStateInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConfiguringDeviceVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfiguringDeviceVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view to a container itself.
    return ViewDataBinding.<ItemConfiguringDeviceVmBinding>inflateInternal(inflater, R.layout.item_configuring_device_vm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfiguringDeviceVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfiguringDeviceVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached to any hierarchy.
    return ViewDataBinding.<ItemConfiguringDeviceVmBinding>inflateInternal(inflater, R.layout.item_configuring_device_vm, null, false, component);
  }

  public static ItemConfiguringDeviceVmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfiguringDeviceVmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create; the cast relies on view
    // being the root of this layout.
    return (ItemConfiguringDeviceVmBinding)bind(component, view, R.layout.item_configuring_device_vm);
  }
}
