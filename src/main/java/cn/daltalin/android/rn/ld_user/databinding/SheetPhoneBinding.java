/*
 * Declares the typed handles for the phone sheet: a MainButton, an EditText, a close ImageView and
 * a title TextView. It also holds the static entry points that create or attach the binding. Every
 * inflate overload ends in inflateInternal with R.layout.sheet_phone, and both bind overloads pass
 * that same layout id to the library's bind. The binding object is therefore always chosen by the
 * library from that id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;

/**
 * Binding for sheet_phone: enter or change a phone number.
 */
public abstract class SheetPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btn;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  protected SheetPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btn, EditText et, ImageView ivClose, TextView tvTitle) {
    // The views arrive already cast by the concrete subclass, which pulls them from the inflated
    // tree. Each field is final and set only once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.et = et;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetPhoneBinding>inflateInternal(inflater, R.layout.sheet_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the sheet is inflated detached and gets no container layout
    // parameters.
    return ViewDataBinding.<SheetPhoneBinding>inflateInternal(inflater, R.layout.sheet_phone, null, false, component);
  }

  public static SheetPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sheet_phone layout. Because the library picks the binding
    // from that layout id, the cast to SheetPhoneBinding matches.
    return (SheetPhoneBinding)bind(component, view, R.layout.sheet_phone);
  }
}
