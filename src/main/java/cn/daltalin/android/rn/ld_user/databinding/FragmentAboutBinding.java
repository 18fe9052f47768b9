/*
 * Exposes the nine id-tagged views of the about screen layout as public final fields and provides
 * static ways to get a binding for R.layout.fragment_about. Short inflate and bind overloads pick
 * up DataBindingUtil's default component and delegate to the overloads that take a component.
 * Those go through ViewDataBinding.inflateInternal or bind. Only FragmentAboutBindingImpl calls
 * the protected constructor, passing views it cast from the mapped layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.ArrowCell;
import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final ArrowCell cellPrivacy;

  @NonNull
  public final ArrowCell cellService;

  @NonNull
  public final ArrowCell cellWebsite;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Argument order decides which view lands in which field. For example, cellPrivacy is second, so
   * the subclass must pass the privacy cell second.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, ArrowCell cellPrivacy, ArrowCell cellService, ArrowCell cellWebsite,
      ImageView ivLogo, LinearLayout llLogo, TextView tvRecord, TextView tvUpgrade,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cellPrivacy = cellPrivacy;
    this.cellService = cellService;
    this.cellWebsite = cellWebsite;
    this.ivLogo = ivLogo;
    this.llLogo = llLogo;
    this.tvRecord = tvRecord;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated view, and attachToRoot true also adds the view
    // to root.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root given, the returned root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached, so the caller adds it to a parent.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_about layout, so the binding
    // returned belongs to that layout.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
