/*
 * Holds the typed view references for the fragment_mine layout: ten TorrezoTile cells, an info
 * ConstraintLayout, the avatar and settings images, three LinearLayout groups, and the name and
 * phone text. It declares no view model variable, so there is no getter or setter, and callers
 * fill the widgets through these fields. The overloads without a component fill in
 * DataBindingUtil's default component and call the overloads that take one. Those overloads
 * inflate fragment_mine through ViewDataBinding.inflateInternal or wrap a view that is already
 * inflated. A concrete subclass supplies the widgets through the protected constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoTile;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every widget field is final and non-null, so each is ready once an instance is returned.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TorrezoTile cellAbnormal;

  @NonNull
  public final TorrezoTile cellAbout;

  @NonNull
  public final TorrezoTile cellAlbum;

  @NonNull
  public final TorrezoTile cellAuthorizeDevice;

  @NonNull
  public final TorrezoTile cellCommunity;

  @NonNull
  public final TorrezoTile cellFeedback;

  @NonNull
  public final TorrezoTile cellHouse;

  @NonNull
  public final TorrezoTile cellMsg;

  @NonNull
  public final TorrezoTile cellShare;

  @NonNull
  public final TorrezoTile cellShop;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The eighteen widgets are assigned in parameter order, so a subclass that swaps two arguments
   * of the same type, for example two TorrezoTile cells, would silently mislabel them.
   * _localFieldCount is handed to the base class.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorrezoTile cellAbnormal, TorrezoTile cellAbout, TorrezoTile cellAlbum,
      TorrezoTile cellAuthorizeDevice, TorrezoTile cellCommunity, TorrezoTile cellFeedback,
      TorrezoTile cellHouse, TorrezoTile cellMsg, TorrezoTile cellShare, TorrezoTile cellShop,
      ConstraintLayout clInfo, ShapeableImageView ivAvatar, ImageView ivSetting, LinearLayout ll1,
      LinearLayout ll2, LinearLayout ll3, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellAbnormal = cellAbnormal;
    this.cellAbout = cellAbout;
    this.cellAlbum = cellAlbum;
    this.cellAuthorizeDevice = cellAuthorizeDevice;
    this.cellCommunity = cellCommunity;
    this.cellFeedback = cellFeedback;
    this.cellHouse = cellHouse;
    this.cellMsg = cellMsg;
    this.cellShare = cellShare;
    this.cellShop = cellShop;
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * When attachToRoot is false, root supplies only layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_mine, whatever parent or component is given.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
