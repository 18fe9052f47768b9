/*
 * Exposes the views of a profile-style layout as typed fields: an avatar, two text lines, four
 * tile rows, a container holding two image views, and two buttons. Instances are created by
 * inflating R.layout.fragment_user_info or by binding a view already inflated from it. Overloads
 * without a component add DataBindingUtil's default component and defer to those with one, which
 * call ViewDataBinding with the layout id. The protected constructor receives the twelve views in
 * field declaration order, which differs from the order the subclass maps them.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.MainButton;
import com.torrezo.lib_ui.widget.TorrezoTile;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * From mapped slot 12, the highest index.
   */
  @NonNull
  public final MainButton btnLogout;

  /**
   * From mapped slot 11.
   */
  @NonNull
  public final MainButton btnPsk;

  /**
   * From mapped slot 10.
   */
  @NonNull
  public final TorrezoTile cellMore;

  /**
   * From mapped slot 4.
   */
  @NonNull
  public final TorrezoTile cellName;

  /**
   * From mapped slot 6, so it comes after cellRealName in slot order though before it here.
   */
  @NonNull
  public final TorrezoTile cellPhone;

  /**
   * From mapped slot 5.
   */
  @NonNull
  public final TorrezoTile cellRealName;

  /**
   * From mapped slot 7; ivBindWechat and ivBindQq take the next slots, 8 and 9.
   */
  @NonNull
  public final ConstraintLayout clThird;

  /**
   * From mapped slot 1, the first id in the implementation's map.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * From mapped slot 9.
   */
  @NonNull
  public final ImageView ivBindQq;

  /**
   * From mapped slot 8.
   */
  @NonNull
  public final ImageView ivBindWechat;

  /**
   * From mapped slot 2.
   */
  @NonNull
  public final TextView tvInfoName;

  /**
   * From mapped slot 3.
   */
  @NonNull
  public final TextView tvInfoPhone;

  /**
   * The subclass must pass all twelve views in exactly this parameter order; a shift would give a
   * field the wrong view or throw on the cast.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnLogout, MainButton btnPsk, TorrezoTile cellMore, TorrezoTile cellName,
      TorrezoTile cellPhone, TorrezoTile cellRealName, ConstraintLayout clThird, ImageView ivAvatar,
      ImageView ivBindQq, ImageView ivBindWechat, TextView tvInfoName, TextView tvInfoPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnPsk = btnPsk;
    this.cellMore = cellMore;
    this.cellName = cellName;
    this.cellPhone = cellPhone;
    this.cellRealName = cellRealName;
    this.clThird = clThird;
    this.ivAvatar = ivAvatar;
    this.ivBindQq = ivBindQq;
    this.ivBindWechat = ivBindWechat;
    this.tvInfoName = tvInfoName;
    this.tvInfoPhone = tvInfoPhone;
  }

  /**
   * Inflates under root with the default component, attaching only if attachToRoot is true.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of the two calls that name the layout id when inflating; bind names it for existing
    // views.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.fragment_user_info.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
