/*
 * Declares typed view fields and factories for the item_user_info_data layout: an
 * AppCompatRadioButton, the root ConstraintLayout, and a CheckModel of UserInfoData held in mItem.
 * The factory overloads without a component delegate with DataBindingUtil's default component to
 * inflateInternal or bind using that layout id. The concrete subclass implements setItem.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.UserInfoData;

public abstract class ItemUserInfoDataBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton cb;

  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * Written by the subclass's setItem. That subclass both reads its checked state into cb and
   * writes cb's state back into it.
   */
  @Bindable
  protected CheckModel<UserInfoData> mItem;

  protected ItemUserInfoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatRadioButton cb, ConstraintLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable CheckModel<UserInfoData> Item);

  @Nullable
  public CheckModel<UserInfoData> getItem() {
    return mItem;
  }

  /**
   * The parent and attachToRoot are passed through together with the default component.
   */
  @NonNull
  public static ItemUserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoDataBinding>inflateInternal(inflater, R.layout.item_user_info_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoDataBinding>inflateInternal(inflater, R.layout.item_user_info_data, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_user_info_data.
   */
  public static ItemUserInfoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserInfoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserInfoDataBinding)bind(component, view, R.layout.item_user_info_data);
  }
}
