/*
 * Holds typed references to eleven views of the sheet_house_verify layout and the static ways to
 * get an instance. A subclass locates the views and passes them to the constructor, which stores
 * each in a public final field. inflate and bind delegate to ViewDataBinding with
 * R.layout.sheet_house_verify. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * before forwarding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoTile;

public abstract class SheetHouseVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TorrezoTile clBuilding;

  @NonNull
  public final TorrezoTile clProject;

  @NonNull
  public final TorrezoTile clRoom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView sheetTvCancel;

  @NonNull
  public final TextView sheetTvHouse;

  @NonNull
  public final TextView sheetTvSubmit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Views are stored in parameter order. With three TorrezoTile and six TextView parameters, a
   * swapped argument still compiles.
   */
  protected SheetHouseVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorrezoTile clBuilding, TorrezoTile clProject, TorrezoTile clRoom, ConstraintLayout clTitle,
      LinearLayout linearLayout, TextView sheetTvCancel, TextView sheetTvHouse,
      TextView sheetTvSubmit, TextView textView3, TextView textView4, TextView textView5) {
    // _localFieldCount goes to the base class unchanged and sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuilding = clBuilding;
    this.clProject = clProject;
    this.clRoom = clRoom;
    this.clTitle = clTitle;
    this.linearLayout = linearLayout;
    this.sheetTvCancel = sheetTvCancel;
    this.sheetTvHouse = sheetTvHouse;
    this.sheetTvSubmit = sheetTvSubmit;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static SheetHouseVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<SheetHouseVerifyBinding>inflateInternal(inflater, R.layout.sheet_house_verify, root, attachToRoot, component);
  }

  @NonNull
  public static SheetHouseVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<SheetHouseVerifyBinding>inflateInternal(inflater, R.layout.sheet_house_verify, null, false, component);
  }

  @NonNull
  public static SheetHouseVerifyBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated sheet_house_verify layout; the cast assumes the binding
    // returned for that layout id has this type.
    return (SheetHouseVerifyBinding)bind(component, view, R.layout.sheet_house_verify);
  }
}
