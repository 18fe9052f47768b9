/*
 * Exposes the four Button views of the fragment_test layout as typed fields, along with static
 * factories that inflate the layout or bind an existing view. The plain inflate and bind overloads
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * overloads pass R.layout.fragment_test to ViewDataBinding's internal helpers and cast the result
 * to this type. The concrete subclass sets every field once through the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAliShare;

  @NonNull
  public final Button btnAlipay;

  @NonNull
  public final Button btnWechatPay;

  @NonNull
  public final Button btnWechatShare;

  /**
   * Parameter order must match the order in which the subclass casts its bindings slots, because
   * the subclass passes slot 2 before slot 1.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAliShare, Button btnAlipay, Button btnWechatPay, Button btnWechatShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAliShare = btnAliShare;
    this.btnAlipay = btnAlipay;
    this.btnWechatPay = btnWechatPay;
    this.btnWechatShare = btnWechatShare;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, which is null unless the app registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only contributes layout params for the root.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_test.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
