/*
 * Holds typed, non-null references to the views of the sheet_space_edit layout, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both given R.layout.sheet_space_edit. The subclass produced there calls
 * the protected constructor with the views it located. The fields are final and assigned once in
 * that constructor, so callers read them directly after creation and never look the views up
 * again.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.widget.ConstraintRadioGroup;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Callers never instantiate this type directly: the constructor is protected, and instances come
 * only from the static inflate and bind methods below.
 */
public abstract class SheetSpaceEditBinding extends ViewDataBinding {
  /**
   * The ten CheckBox fields are declared in name order, so cb10 sits between cb1 and cb2 both here
   * and in the constructor. Any code that passes them by position must follow that order, not the
   * numeric one.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb10;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final CheckBox cb8;

  @NonNull
  public final CheckBox cb9;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintRadioGroup crg;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBedroom;

  @NonNull
  public final ImageView ivIconBuilding;

  @NonNull
  public final ImageView ivIconFloor1;

  @NonNull
  public final ImageView ivIconLivingRoom;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ConstraintLayout llIconList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIconAlternative;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRight;

  /**
   * Stores each view handed in by a subclass. The arguments are matched by position only, so a
   * subclass must pass them in exactly this sequence. _localFieldCount tells the base class how
   * many observable fields it has to track.
   */
  protected SheetSpaceEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb1, CheckBox cb10, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5,
      CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, ConstraintLayout clAddress,
      ConstraintLayout clTitle, ConstraintRadioGroup crg, EditText edtName, ImageView ivIcon,
      ImageView ivIconBedroom, ImageView ivIconBuilding, ImageView ivIconFloor1,
      ImageView ivIconLivingRoom, ImageView ivLocation, ShapeableImageView ivPhoto,
      ConstraintLayout llIconList, TextView tvAddress, TextView tvAddressTitle, TextView tvAlbum,
      TextView tvCamera, TextView tvCancel, TextView tvIcon, TextView tvIconAlternative,
      TextView tvName, TextView tvPhone, TextView tvSave, TextView tvTitle, View viewRight) {
    // The base constructor runs first, so none of the view fields below are set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb10 = cb10;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.cb8 = cb8;
    this.cb9 = cb9;
    this.clAddress = clAddress;
    this.clTitle = clTitle;
    this.crg = crg;
    this.edtName = edtName;
    this.ivIcon = ivIcon;
    this.ivIconBedroom = ivIconBedroom;
    this.ivIconBuilding = ivIconBuilding;
    this.ivIconFloor1 = ivIconFloor1;
    this.ivIconLivingRoom = ivIconLivingRoom;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.llIconList = llIconList;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvIcon = tvIcon;
    this.tvIconAlternative = tvIconAlternative;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewRight = viewRight;
  }

  /**
   * Uses the app-wide default binding component from DataBindingUtil. With attachToRoot true, the
   * new tree is added to root. With false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static SheetSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's resource id to inflateInternal, which inflates the tree and returns the
   * binding typed as this class. The component is forwarded so binding adapters that need it
   * receive it.
   */
  @NonNull
  @Deprecated
  public static SheetSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetSpaceEditBinding>inflateInternal(inflater, R.layout.sheet_space_edit, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument form, so the tree is inflated with no parent and carries no
   * parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static SheetSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SheetSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetSpaceEditBinding>inflateInternal(inflater, R.layout.sheet_space_edit, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from sheet_space_edit rather than inflating a new one,
   * using the default component.
   */
  public static SheetSpaceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id. The cast narrows the returned base
   * binding to this type.
   */
  @Deprecated
  public static SheetSpaceEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetSpaceEditBinding)bind(component, view, R.layout.sheet_space_edit);
  }
}
