/*
 * Gives typed, non-null access to four views of layout fragment_msg_setting: an action bar, a
 * ConstraintLayout container, a SwitchButton and a TextView. It also offers static factories to
 * inflate that layout or bind an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated ones that call into
 * ViewDataBinding with R.layout.fragment_msg_setting. A subclass passes the views to the protected
 * constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.SwitchButton;

public abstract class FragmentMsgSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ConstraintLayout clPushEnable;

  /**
   * Typed as SwitchButton, so callers can reach its own methods without a cast.
   */
  @NonNull
  public final SwitchButton swPush;

  @NonNull
  public final TextView tvPushMsg;

  protected FragmentMsgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, ConstraintLayout clPushEnable, SwitchButton swPush,
      TextView tvPushMsg) {
    // The component, root and observable-field count go to ViewDataBinding first, and then the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clPushEnable = clPushEnable;
    this.swPush = swPush;
    this.tvPushMsg = tvPushMsg;
  }

  @NonNull
  public static FragmentMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the view is inflated unattached, whatever attachToRoot says.
    return ViewDataBinding.<FragmentMsgSettingBinding>inflateInternal(inflater, R.layout.fragment_msg_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from a container are not applied, and the caller
    // attaches getRoot().
    return ViewDataBinding.<FragmentMsgSettingBinding>inflateInternal(inflater, R.layout.fragment_msg_setting, null, false, component);
  }

  public static FragmentMsgSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_msg_setting, whose layout id
    // selects the binding class.
    return (FragmentMsgSettingBinding)bind(component, view, R.layout.fragment_msg_setting);
  }
}
