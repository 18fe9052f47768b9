/*
 * Gives typed access to twelve named views of the sheet_device_anthorize layout: two MainButtons,
 * an AppCompatEditText, a FrameLayout, two ImageViews, a LinearLayout and five TextViews. Static
 * inflate overloads build the tree from that layout, and bind overloads attach to an existing one.
 * All of them end in a ViewDataBinding call keyed by R.layout.sheet_device_anthorize. The shorter
 * forms fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.MainButton;

public abstract class SheetDeviceAnthorizeBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btnResult;

  @NonNull
  public final MainButton btnSubmit;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvResult;

  /**
   * The parameters are in alphabetical field order, not in the order of the views' slot numbers. A
   * subclass must pass each view in this order, or fields of the same type would silently receive
   * the wrong view.
   */
  protected SheetDeviceAnthorizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnResult,
      MainButton btnSubmit,
      AppCompatEditText etPhone,
      FrameLayout fl,
      ImageView ivIcon,
      ImageView ivResult,
      LinearLayout llResult,
      TextView tvDesc,
      TextView tvDismiss,
      TextView tvName,
      TextView tvPre,
      TextView tvResult) {
    // _localFieldCount is the number of observable fields the base class should track. The
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResult = btnResult;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.fl = fl;
    this.ivIcon = ivIcon;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.tvDesc = tvDesc;
    this.tvDismiss = tvDismiss;
    this.tvName = tvName;
    this.tvPre = tvPre;
    this.tvResult = tvResult;
  }

  @NonNull
  public static SheetDeviceAnthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetDeviceAnthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only contributes layout params, and the inflated
    // view is returned unattached.
    return ViewDataBinding.<SheetDeviceAnthorizeBinding>inflateInternal(inflater, R.layout.sheet_device_anthorize, root, attachToRoot, component);
  }

  @NonNull
  public static SheetDeviceAnthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetDeviceAnthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, layout_* attributes on the outer view of the sheet have nothing
    // to resolve against until the view is added to a container.
    return ViewDataBinding.<SheetDeviceAnthorizeBinding>inflateInternal(inflater, R.layout.sheet_device_anthorize, null, false, component);
  }

  @NonNull
  public static SheetDeviceAnthorizeBinding bind(@NonNull View view) {
    // Fills in the default component. The deprecated overload below does the actual lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetDeviceAnthorizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a sheet_device_anthorize tree, since the
    // library chooses the binding class by this layout id.
    return (SheetDeviceAnthorizeBinding)bind(component, view, R.layout.sheet_device_anthorize);
  }
}
