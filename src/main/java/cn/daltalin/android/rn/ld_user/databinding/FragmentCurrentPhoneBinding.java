/*
 * Holds the two id'd views of the current-phone screen, btn and tvPhone, and builds the holder by
 * inflating fragment_current_phone or binding a view already inflated from it. The layout binds no
 * variables, so there are no setters, and whatever tvPhone shows has to be set through the field.
 * Overloads without a component use the default one, and every path reaches the library with this
 * layout's id.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentCurrentPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btn;

  @NonNull
  public final TextView tvPhone;

  protected FragmentCurrentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btn, TextView tvPhone) {
    // The subclass passes 0 observed fields and casts btn from slot 2 and tvPhone from slot 1, in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated screen to root; false only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentPhoneBinding>inflateInternal(inflater, R.layout.fragment_current_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps no layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentCurrentPhoneBinding>inflateInternal(inflater, R.layout.fragment_current_phone, null, false, component);
  }

  public static FragmentCurrentPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentCurrentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_current_phone for this cast to hold.
    return (FragmentCurrentPhoneBinding)bind(component, view, R.layout.fragment_current_phone);
  }
}
