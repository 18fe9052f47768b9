/*
 * Gives typed access to the fragment_house_member_audit views and to one bindable MemberInfo that
 * the layout displays. The constructor sets the view fields once. In
 * FragmentHouseMemberAuditBindingImpl, mMember is written by setMember, which also schedules a
 * rebind, and getMember reads it back. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a hierarchy
 * that is already inflated. Overloads without a component use DataBindingUtil's default.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentHouseMemberAuditBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnConfirm;

  @NonNull
  public final MainButton btnReject;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected MemberInfo mMember;

  /**
   * The subclass passes 1 for _localFieldCount, reserving the observed slot that setMember fills
   * with the member.
   */
  protected FragmentHouseMemberAuditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBar actionBar, MainButton btnConfirm, MainButton btnReject,
      ConstraintLayout clInfo, ShapeableImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.btnReject = btnReject;
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  /**
   * The implementation registers the member for change callbacks, stores it, and schedules a
   * rebind; null is accepted.
   */
  public abstract void setMember(@Nullable MemberInfo member);

  @Nullable
  public MemberInfo getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentHouseMemberAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with the same layout id, so the binding type always
    // matches the layout.
    return ViewDataBinding.<FragmentHouseMemberAuditBinding>inflateInternal(inflater, R.layout.fragment_house_member_audit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseMemberAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseMemberAuditBinding>inflateInternal(inflater, R.layout.fragment_house_member_audit, null, false, component);
  }

  public static FragmentHouseMemberAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseMemberAuditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated elsewhere and narrows the result to this type.
    return (FragmentHouseMemberAuditBinding)bind(component, view, R.layout.fragment_house_member_audit);
  }
}
