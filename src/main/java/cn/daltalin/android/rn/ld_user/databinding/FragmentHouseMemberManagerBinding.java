/*
 * Gives typed access to the views of the house-member management screen, with one public final
 * field per view and a single bindable MemberInfo slot. The static inflate and bind factories all
 * resolve to the fragment_house_member_manager layout through ViewDataBinding, and the concrete
 * subclass they return fills the fields and implements setMember. Callers either inflate a fresh
 * view tree or bind an existing root, then call setMember to push a member into the views. The
 * view fields never change for the life of the binding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.MemberInfo;
import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentHouseMemberManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnExit;

  @NonNull
  public final MainButton btnMoveOut;

  @NonNull
  public final MainButton btnTransferAdmin;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbRenter;

  @NonNull
  public final RadioGroup rgIdentity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the member most recently passed to setMember; getMember returns this same reference, and
   * it stays null until a member is set.
   */
  @Bindable
  protected MemberInfo mMember;

  /**
   * Receives views the subclass has already located in its mapBindings array; _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected FragmentHouseMemberManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, MainButton btnExit, MainButton btnMoveOut,
      MainButton btnTransferAdmin, ConstraintLayout clInfo, ShapeableImageView ivAvatar,
      RadioButton rbOwner, RadioButton rbRenter, RadioGroup rgIdentity, TextView tvDesc,
      TextView tvIdentity, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnExit = btnExit;
    this.btnMoveOut = btnMoveOut;
    this.btnTransferAdmin = btnTransferAdmin;
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.rbOwner = rbOwner;
    this.rbRenter = rbRenter;
    this.rgIdentity = rgIdentity;
    this.tvDesc = tvDesc;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
  }

  /**
   * The subclass implements this by registering the member for change notifications and scheduling
   * a rebind, so the views do not change inside this call.
   */
  public abstract void setMember(@Nullable MemberInfo member);

  @Nullable
  public MemberInfo getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentHouseMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; with attachToRoot false, root only
    // supplies layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseMemberManagerBinding>inflateInternal(inflater, R.layout.fragment_house_member_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseMemberManagerBinding>inflateInternal(inflater, R.layout.fragment_house_member_manager, null, false, component);
  }

  public static FragmentHouseMemberManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseMemberManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a fragment_house_member_manager layout.
    return (FragmentHouseMemberManagerBinding)bind(component, view, R.layout.fragment_house_member_manager);
  }
}
