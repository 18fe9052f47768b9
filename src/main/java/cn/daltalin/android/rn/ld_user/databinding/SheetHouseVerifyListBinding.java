/*
 * Abstract binding for the sheet_house_verify_list layout that exposes its RecyclerView and two
 * TextViews as final fields. Every inflate overload ends in inflateInternal and both bind
 * overloads end in ViewDataBinding.bind, always with R.layout.sheet_house_verify_list. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

public abstract class SheetHouseVerifyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sheetRv;

  @NonNull
  public final TextView sheetTvCancel;

  @NonNull
  public final TextView textView3;

  /**
   * Called by a subclass once mapBindings has found the views; the fields are never reassigned
   * afterwards.
   */
  protected SheetHouseVerifyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sheetRv, TextView sheetTvCancel, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetRv = sheetRv;
    this.sheetTvCancel = sheetTvCancel;
    this.textView3 = textView3;
  }

  @NonNull
  public static SheetHouseVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SheetHouseVerifyListBinding>inflateInternal(inflater, R.layout.sheet_house_verify_list, root, attachToRoot, component);
  }

  @NonNull
  public static SheetHouseVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so layout parameters on the layout's root element are not resolved
    // against any parent.
    return ViewDataBinding.<SheetHouseVerifyListBinding>inflateInternal(inflater, R.layout.sheet_house_verify_list, null, false, component);
  }

  public static SheetHouseVerifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetHouseVerifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from sheet_house_verify_list for the lookup by
    // layout id to yield this type.
    return (SheetHouseVerifyListBinding)bind(component, view, R.layout.sheet_house_verify_list);
  }
}
