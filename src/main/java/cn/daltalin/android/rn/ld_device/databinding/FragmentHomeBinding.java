/*
 * Holds typed references to the views of the fragment_home layout, with static factories that
 * inflate the layout or attach to an existing view. The included layout_new_recommend section is
 * exposed as its own binding. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_home, and uses DataBindingUtil's default component when none is given. The
 * seventeen final fields are set only in the protected constructor, so a concrete subclass must
 * supply every view in parameter order.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding;

import com.drake.brv.PageRefreshLayout;

import com.torrezo.lib_ui.widget.MainButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btnLogin;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivExpandAll;

  @NonNull
  public final ImageView ivMsg;

  /**
   * A nested binding rather than a plain view: its root sits inside this layout, and its own
   * fields reach the views of the included layout.
   */
  @NonNull
  public final LayoutNewRecommendBinding layoutNotLogged;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvSpace;

  @NonNull
  public final NestedScrollView svNotLogged;

  @NonNull
  public final TextView tvAllSpace;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores each argument as given. _localFieldCount goes to the base class, which sizes its table
   * of observed fields with it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnLogin,
      ConstraintLayout clAll,
      DrawerLayout drawer,
      MagicIndicator indicator,
      ImageView ivAdd,
      ImageView ivBg,
      ImageView ivExpand,
      ImageView ivExpandAll,
      ImageView ivMsg,
      LayoutNewRecommendBinding layoutNotLogged,
      PageRefreshLayout pager,
      RecyclerView rvSpace,
      NestedScrollView svNotLogged,
      TextView tvAllSpace,
      TextView tvHouse,
      TextView tvManager,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clAll = clAll;
    this.drawer = drawer;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivExpand = ivExpand;
    this.ivExpandAll = ivExpandAll;
    this.ivMsg = ivMsg;
    this.layoutNotLogged = layoutNotLogged;
    this.pager = pager;
    this.rvSpace = rvSpace;
    this.svNotLogged = svNotLogged;
    this.tvAllSpace = tvAllSpace;
    this.tvHouse = tvHouse;
    this.tvManager = tvManager;
    this.vp = vp;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so binding adapters registered globally apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home under root and returns the binding attached to its new root view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_home. The binding class is chosen by
    // layout id, and the cast narrows it to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
