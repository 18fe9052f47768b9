/*
 * Exposes three views of the device-manage screen (actionBar, magicIndicator and vp) and creates
 * the holder by inflating fragment_authorize_device_manage or binding a view inflated from it. The
 * layout declares no variables, so the class has no setters and serves only as a typed lookup of
 * views. Each inflate overload without a component fills in the default one and ends in
 * inflateInternal with this layout's id. The subclass the library returns fills the final fields
 * once, through this constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAuthorizeDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vp;

  protected FragmentAuthorizeDeviceManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, MagicIndicator magicIndicator,
      ViewPager2 vp) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @NonNull
  public static FragmentAuthorizeDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated screen is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAuthorizeDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorizeDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_authorize_device_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorizeDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAuthorizeDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters until something adds it to
    // one.
    return ViewDataBinding.<FragmentAuthorizeDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_authorize_device_manage, null, false, component);
  }

  public static FragmentAuthorizeDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentAuthorizeDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_authorize_device_manage; the cast assumes the
    // library returns this binding type.
    return (FragmentAuthorizeDeviceManageBinding)bind(component, view, R.layout.fragment_authorize_device_manage);
  }
}
