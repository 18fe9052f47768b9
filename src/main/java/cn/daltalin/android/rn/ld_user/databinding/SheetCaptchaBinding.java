/*
 * Gives typed access to the views of the sheet_captcha layout: an action bar, a code entry field,
 * a countdown label, a tips label and a title. An instance comes from one of the static inflate
 * methods, which inflate that layout, or from bind, which attaches to a view already inflated from
 * it. The final view fields are set once in the constructor and stay valid while the binding
 * lives.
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
import cn.daltalin.android.rn.ld_user.widget.codeedit.CodeEditText;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class SheetCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass passes the already located views in this parameter order;
   * _localFieldCount sets how many observable fields the superclass tracks.
   */
  protected SheetCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, CodeEditText etCode, TextView tvCountDown, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etCode = etCode;
    this.tvCountDown = tvCountDown;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sheet_captcha; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the returned root view itself.
    return ViewDataBinding.<SheetCaptchaBinding>inflateInternal(inflater, R.layout.sheet_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<SheetCaptchaBinding>inflateInternal(inflater, R.layout.sheet_captcha, null, false, component);
  }

  public static SheetCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a sheet_captcha hierarchy.
    return (SheetCaptchaBinding)bind(component, view, R.layout.sheet_captcha);
  }
}
