/*
 * Declares the feedback row binding: one MainButton, itemBtn, and the HouseVerifyFeedbackInfo item
 * it shows, plus static factories for R.layout.item_house_verify_feedback. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding to inflate or bind; a subclass implements setItem.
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

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.HouseVerifyFeedbackInfo;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class ItemHouseVerifyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MainButton itemBtn;

  /**
   * Set through setItem and read by getItem; it stays null until an item is given.
   */
  @Bindable
  protected HouseVerifyFeedbackInfo mItem;

  /**
   * The subclass passes its observed field count and the button found in the inflated layout.
   */
  protected ItemHouseVerifyFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainButton itemBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtn = itemBtn;
  }

  public abstract void setItem(@Nullable HouseVerifyFeedbackInfo item);

  @Nullable
  public HouseVerifyFeedbackInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ItemHouseVerifyFeedbackBinding>inflateInternal(inflater, R.layout.item_house_verify_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseVerifyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHouseVerifyFeedbackBinding>inflateInternal(inflater, R.layout.item_house_verify_feedback, null, false, component);
  }

  @NonNull
  public static ItemHouseVerifyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseVerifyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_house_verify_feedback layout for this cast to hold.
    return (ItemHouseVerifyFeedbackBinding)bind(component, view, R.layout.item_house_verify_feedback);
  }
}
