/*
 * Holds typed references to the views of the fragment_security layout: a DrawerLayout root, a
 * MagicIndicator and a ViewPager2, a PageRefreshLayout, a RecyclerView, four ImageViews and two
 * TextViews. Every static inflate and bind method passes R.layout.fragment_security to the data
 * binding library. The library builds the concrete binding, which hands each view to the protected
 * constructor. The fields are final and set only there. The class exposes no bindable variables,
 * so screen code works on the views directly.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltalin.android.rn.ld_security.R;

import com.drake.brv.PageRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The community tab: house pager with its tab strip, pull-to-refresh, message and add icons, and the house drawer.
 */
public abstract class FragmentSecurityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final TextView tvDrawerTitle;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Receives the views in field order. The concrete binding takes them from the array the library
   * builds, and the root goes in as the drawer.
   */
  protected FragmentSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer,
      MagicIndicator indicator,
      ImageView ivAdd,
      ImageView ivClose,
      ImageView ivExpand,
      ImageView ivMsg,
      PageRefreshLayout pager,
      RecyclerView rvHouses,
      TextView tvDrawerTitle,
      TextView tvManager,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.ivMsg = ivMsg;
    this.pager = pager;
    this.rvHouses = rvHouses;
    this.tvDrawerTitle = tvDrawerTitle;
    this.tvManager = tvManager;
    this.vp = vp;
  }

  /**
   * Inflates under root with the app-wide default binding component. With attachToRoot true, the
   * view is added to root at once.
   */
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. inflateInternal inflates R.layout.fragment_security and returns
   * the binding built for it.
   */
  @NonNull
  @Deprecated
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityBinding>inflateInternal(inflater, R.layout.fragment_security, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result anywhere.
   */
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityBinding>inflateInternal(inflater, R.layout.fragment_security, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_security, since the library looks the binding up
   * by that layout id.
   */
  @Deprecated
  public static FragmentSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSecurityBinding)bind(component, view, R.layout.fragment_security);
  }
}
