/*
 * Holds typed references to the twelve views of the fragment_visitor_detail layout: a
 * CommonActionBar, a MainButton, an ImageView, a LinearLayout section and eight TextViews. The
 * static inflate and bind methods pass R.layout.fragment_visitor_detail to the data binding
 * library, which constructs the concrete binding. That binding fills these final fields once, in
 * the order of the protected constructor's parameters. No bindable variable is declared, so screen
 * code writes to the views directly.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentVisitorDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameters arrive in alphabetical field order, which differs from the slot order of the
   * layout's id table.
   */
  protected FragmentVisitorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btn, ImageView ivIcon, LinearLayout llCar,
      TextView tvAddress, TextView tvAuth, TextView tvCar, TextView tvDate, TextView tvName,
      TextView tvPhone, TextView tvStatus, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.llCar = llCar;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvCar = tvCar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Inflates with the default component under root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is where the three-argument path ends. inflateInternal picks the concrete binding for
   * this layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorDetailBinding>inflateInternal(inflater, R.layout.fragment_visitor_detail, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the view is created unattached.
   */
  @NonNull
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorDetailBinding>inflateInternal(inflater, R.layout.fragment_visitor_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentVisitorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_visitor_detail.
   */
  @Deprecated
  public static FragmentVisitorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisitorDetailBinding)bind(component, view, R.layout.fragment_visitor_detail);
  }
}
