/*
 * Typed view fields and entry points for R.layout.sheet_address, a sheet with cancel and save
 * actions, a division text and a detail EditText. The class holds no variable, so the detail text
 * and the division label are reached directly through the public fields.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for sheet_address: pick a division and type the detailed address.
 */
public abstract class SheetAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvSave;

  /**
   * The four views come in field order edtDetail, tvCancel, tvDivision, tvSave, and the subclass
   * follows that order when it picks array slots; three of them are TextViews, so a swap would
   * compile and bind the wrong one.
   */
  protected SheetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtDetail, TextView tvCancel, TextView tvDivision, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDetail = edtDetail;
    this.tvCancel = tvCancel;
    this.tvDivision = tvDivision;
    this.tvSave = tvSave;
  }

  @NonNull
  public static SheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetAddressBinding>inflateInternal(inflater, R.layout.sheet_address, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<SheetAddressBinding>inflateInternal(inflater, R.layout.sheet_address, null, false, component);
  }

  public static SheetAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the sheet_address id.
    return (SheetAddressBinding)bind(component, view, R.layout.sheet_address);
  }
}
