/*
 * Exposes two child views of the fragment_door_open_setting layout, a SwitchButton and an
 * AppCompatTextView, as public final fields that the constructor fixes. The inflate overloads
 * build the tree with ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that
 * already exists. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.SwitchButton;

public abstract class FragmentDoorOpenSettingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, like mTvAddress below.
   */
  @NonNull
  public final SwitchButton mSbScreenOnDoor;

  @NonNull
  public final AppCompatTextView mTvAddress;

  /**
   * Parameters come in field-name order, mSbScreenOnDoor then mTvAddress, which is the reverse of
   * their slots in the implementation (2 and 1).
   */
  protected FragmentDoorOpenSettingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SwitchButton mSbScreenOnDoor,
      @NonNull AppCompatTextView mTvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSbScreenOnDoor = mSbScreenOnDoor;
    this.mTvAddress = mTvAddress;
  }

  /**
   * Inflates fragment_door_open_setting into root with the default component, attaching it only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentDoorOpenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorOpenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorOpenSettingBinding>inflateInternal(inflater, R.layout.fragment_door_open_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoorOpenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  @Deprecated
  public static FragmentDoorOpenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorOpenSettingBinding>inflateInternal(inflater, R.layout.fragment_door_open_setting, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from fragment_door_open_setting, since that layout id is
   * passed on unchanged.
   */
  public static FragmentDoorOpenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoorOpenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoorOpenSettingBinding)bind(component, view, R.layout.fragment_door_open_setting);
  }
}
