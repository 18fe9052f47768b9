/*
 * Exposes typed references to the twenty views of the sheet_house_add layout. A subclass locates
 * the views and hands them to the constructor, which stores each in a public final field. The
 * static inflate and bind methods obtain such an instance from ViewDataBinding for
 * R.layout.sheet_house_add. The shorter overloads fill in DataBindingUtil.getDefaultComponent()
 * before forwarding to the deprecated ones.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoTile;

public abstract class SheetHouseAddBinding extends ViewDataBinding {
  /**
   * clAccount shares the TorrezoTile type with clBuilding, clProject and clRoom, so nothing but
   * argument position keeps them apart.
   */
  @NonNull
  public final TorrezoTile clAccount;

  @NonNull
  public final TorrezoTile clBuilding;

  @NonNull
  public final TorrezoTile clProject;

  @NonNull
  public final TorrezoTile clRoom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llHouseInfo;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbRenter;

  @NonNull
  public final RadioGroup rgIdentity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are taken in this fixed order and stored as given. With four TorrezoTile, two
   * RadioButton and eleven TextView parameters, a swapped argument still compiles and binds the
   * wrong view.
   */
  protected SheetHouseAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorrezoTile clAccount, TorrezoTile clBuilding, TorrezoTile clProject, TorrezoTile clRoom,
      ConstraintLayout clTitle, LinearLayout llHouseInfo, RadioButton rbOwner, RadioButton rbRenter,
      RadioGroup rgIdentity, TextView tvCancel, TextView tvContact, TextView tvContactTitle,
      TextView tvHouseInfo, TextView tvIdentity, TextView tvName, TextView tvNameTitle,
      TextView tvPersonalInfo, TextView tvSubmit, TextView tvTips, TextView tvTitle) {
    // The count is handed to the base class untouched; it sizes the table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clBuilding = clBuilding;
    this.clProject = clProject;
    this.clRoom = clRoom;
    this.clTitle = clTitle;
    this.llHouseInfo = llHouseInfo;
    this.rbOwner = rbOwner;
    this.rbRenter = rbRenter;
    this.rgIdentity = rgIdentity;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvContactTitle = tvContactTitle;
    this.tvHouseInfo = tvHouseInfo;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or whether root only lends
    // layout parameters.
    return ViewDataBinding.<SheetHouseAddBinding>inflateInternal(inflater, R.layout.sheet_house_add, root, attachToRoot, component);
  }

  @NonNull
  public static SheetHouseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places binding.getRoot() itself.
    return ViewDataBinding.<SheetHouseAddBinding>inflateInternal(inflater, R.layout.sheet_house_add, null, false, component);
  }

  @NonNull
  public static SheetHouseAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHouseAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated sheet_house_add layout; the cast assumes
    // ViewDataBinding returns the binding registered for that layout id.
    return (SheetHouseAddBinding)bind(component, view, R.layout.sheet_house_add);
  }
}
