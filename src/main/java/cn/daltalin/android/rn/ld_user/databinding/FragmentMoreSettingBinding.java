/*
 * Gives typed, non-null access to four views of layout fragment_more_setting: the action bar, a
 * sign-out button and two tiles. It also offers factory methods to inflate that layout or bind a
 * view built from it. The overloads without a component insert
 * DataBindingUtil.getDefaultComponent() and hand off to deprecated overloads, which make the one
 * call into ViewDataBinding. A subclass provides the views via the protected constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoTile;
import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnSignout;

  @NonNull
  public final TorrezoTile cellAge;

  @NonNull
  public final TorrezoTile cellSex;

  protected FragmentMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btnSignout, TorrezoTile cellAge, TorrezoTile cellSex) {
    // The observable-field count is forwarded unchanged to ViewDataBinding, which tracks that many
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSignout = btnSignout;
    this.cellAge = cellAge;
    this.cellSex = cellSex;
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect.
    return ViewDataBinding.<FragmentMoreSettingBinding>inflateInternal(inflater, R.layout.fragment_more_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentMoreSettingBinding>inflateInternal(inflater, R.layout.fragment_more_setting, null, false, component);
  }

  public static FragmentMoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_more_setting, whose layout id
    // decides the binding created.
    return (FragmentMoreSettingBinding)bind(component, view, R.layout.fragment_more_setting);
  }
}
