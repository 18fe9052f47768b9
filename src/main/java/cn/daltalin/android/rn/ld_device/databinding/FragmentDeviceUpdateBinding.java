/*
 * Holds eight views of the fragment_device_update layout: an action bar, a save button, a name
 * editor, two LinearLayout rows and three text views. It gives static ways to inflate or bind that
 * layout. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_device_update, and each bind overload reaches ViewDataBinding.bind with the
 * same id, so the mapper decides which concrete subclass is built. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.torrezo.lib_ui.widget.TorrezoEditText;

public abstract class FragmentDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnSave;

  @NonNull
  public final TorrezoEditText etName;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSpace;

  @NonNull
  public final AppCompatTextView tvNameTip;

  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final AppCompatTextView tvSpaceTip;

  /**
   * Parameters follow field-declaration order, which is alphabetical by field name. llName and
   * llSpace share a type, as do tvNameTip, tvSpace and tvSpaceTip, so a subclass that passes them
   * out of order still compiles but wires the wrong views.
   */
  protected FragmentDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar,
      MainButton btnSave,
      TorrezoEditText etName,
      LinearLayout llName,
      LinearLayout llSpace,
      AppCompatTextView tvNameTip,
      AppCompatTextView tvSpace,
      AppCompatTextView tvSpaceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSave = btnSave;
    this.etName = etName;
    this.llName = llName;
    this.llSpace = llSpace;
    this.tvNameTip = tvNameTip;
    this.tvSpace = tvSpace;
    this.tvSpaceTip = tvSpaceTip;
  }

  @NonNull
  public static FragmentDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the returned binding's root is not in any parent
    // yet, and the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceUpdateBinding>inflateInternal(inflater, R.layout.fragment_device_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceUpdateBinding>inflateInternal(inflater, R.layout.fragment_device_update, null, false, component);
  }

  @NonNull
  public static FragmentDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding belongs to view's layout, so passing a view from another layout breaks
    // the cast.
    return (FragmentDeviceUpdateBinding)bind(component, view, R.layout.fragment_device_update);
  }
}
