/*
 * Abstract binding for the sheet_member_add layout that exposes its views as final, non-null
 * fields. These are a title bar, a scrolling content area, two text inputs, a radio group with two
 * buttons, a success Group, image views, and text and MainButton actions. The protected
 * constructor receives every view at once from a subclass and stores each in the field of the same
 * name. The inflate overloads resolve to inflateInternal and the bind overloads to
 * ViewDataBinding.bind, always with R.layout.sheet_member_add. Those without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SheetMemberAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etName;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so changing its visibility shows or hides them together.
   */
  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final ShapeableImageView ivQq;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ShapeableImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbRenter;

  @NonNull
  public final RadioGroup rgIdentity;

  /**
   * tvAgree and tvReject are typed MainButton, unlike the other tv fields, which are TextView.
   */
  @NonNull
  public final MainButton tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MainButton tvReject;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass views in
   * exactly this order, since many adjacent parameters share a type and a swap would compile but
   * assign the wrong views.
   */
  protected SheetMemberAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, NestedScrollView content, EditText etContact, EditText etName,
      Group groupSuccess, ShapeableImageView ivQq, ImageView ivSuccess,
      ShapeableImageView ivWechat, LinearLayout llBottom, RadioButton rbOwner, RadioButton rbRenter,
      RadioGroup rgIdentity, MainButton tvAgree, TextView tvCancel, TextView tvContact,
      TextView tvDesc, TextView tvIdentity, TextView tvName, MainButton tvReject, TextView tvSubmit,
      TextView tvSuccess, TextView tvSuccessContent, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.content = content;
    this.etContact = etContact;
    this.etName = etName;
    this.groupSuccess = groupSuccess;
    this.ivQq = ivQq;
    this.ivSuccess = ivSuccess;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.rbOwner = rbOwner;
    this.rbRenter = rbRenter;
    this.rgIdentity = rgIdentity;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
    this.tvSuccessContent = tvSuccessContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<SheetMemberAddBinding>inflateInternal(inflater, R.layout.sheet_member_add, root, attachToRoot, component);
  }

  @NonNull
  public static SheetMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached result with no parent, so the layout root's layout parameters are not
    // applied against one.
    return ViewDataBinding.<SheetMemberAddBinding>inflateInternal(inflater, R.layout.sheet_member_add, null, false, component);
  }

  public static SheetMemberAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetMemberAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id yields this type only if view is the root of a sheet_member_add
    // inflation.
    return (SheetMemberAddBinding)bind(component, view, R.layout.sheet_member_add);
  }
}
