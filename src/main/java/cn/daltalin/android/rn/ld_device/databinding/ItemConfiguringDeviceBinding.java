/*
 * Declares the abstract binding for the item_configuring_device layout, which holds four views and
 * a bound ConfigStepInfo. Its static factories either inflate that layout or attach to a view that
 * already exists. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart. That counterpart hands
 * R.layout.item_configuring_device to ViewDataBinding, which builds the concrete binding. The
 * concrete binding implements setItem and drives the views from the item's stage.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo;

import com.torrezo.lib_ui.widget.LoadingView;

public abstract class ItemConfiguringDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIvFailed;

  @NonNull
  public final AppCompatImageView itemIvSuccess;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final LoadingView mIvLoading;

  /**
   * Written only through the subclass's setItem; getItem returns this reference unchanged, so it
   * is null until an item has been set.
   */
  @Bindable
  protected ConfigStepInfo mItem;

  /**
   * The view arguments arrive already cast from the mapped layout; _localFieldCount tells
   * ViewDataBinding how many observed objects the subclass registers.
   */
  protected ItemConfiguringDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIvFailed, AppCompatImageView itemIvSuccess,
      AppCompatTextView itemTvContent, LoadingView mIvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvFailed = itemIvFailed;
    this.itemIvSuccess = itemIvSuccess;
    this.itemTvContent = itemTvContent;
    this.mIvLoading = mIvLoading;
  }

  /**
   * Abstract so that callers holding this type can bind an item while the concrete class decides
   * how the views follow it.
   */
  public abstract void setItem(@Nullable ConfigStepInfo item);

  @Nullable
  public ConfigStepInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ItemConfiguringDeviceBinding>inflateInternal(inflater, R.layout.item_configuring_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfiguringDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<ItemConfiguringDeviceBinding>inflateInternal(inflater, R.layout.item_configuring_device, null, false, component);
  }

  public static ItemConfiguringDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfiguringDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for view; the cast relies
    // on view being the root of this layout.
    return (ItemConfiguringDeviceBinding)bind(component, view, R.layout.item_configuring_device);
  }
}
