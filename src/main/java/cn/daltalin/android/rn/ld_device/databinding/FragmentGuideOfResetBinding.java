/*
 * Typed entry point for the fragment_guide_of_reset layout, exposing its action bar, next button,
 * frame, indicator, confirmation row, radio button, description text and pager as public final
 * fields. The inflate overloads resolve to inflateInternal with R.layout.fragment_guide_of_reset,
 * and the short forms fill in DataBindingUtil's default component. bind returns the binding for an
 * existing root view, cast to this type. Fields are set once, in the protected constructor, from
 * views a subclass has already located.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.widget.NoScrollViewPager;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGuideOfResetBinding extends ViewDataBinding {
  @NonNull
  public static FragmentGuideOfResetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated root is added to
    // root as well as bound.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideOfResetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentGuideOfResetBinding>inflateInternal(inflater, R.layout.fragment_guide_of_reset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideOfResetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideOfResetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attachToRoot false leaves the root unattached and without
    // container-derived LayoutParams.
    return ViewDataBinding.<FragmentGuideOfResetBinding>inflateInternal(inflater, R.layout.fragment_guide_of_reset, null, false, component);
  }

  public static FragmentGuideOfResetBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideOfResetBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an inflated fragment_guide_of_reset layout.
    return (FragmentGuideOfResetBinding)bind(component, view, R.layout.fragment_guide_of_reset);
  }

  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btNext;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llMakeSure;

  @NonNull
  public final AppCompatRadioButton rb;

  @NonNull
  public final AppCompatTextView tvResetDesc;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments map one-to-one onto the fields of the same name. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected FragmentGuideOfResetBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CommonActionBar actionBar, final MainButton btNext, final FrameLayout fl,
      final MagicIndicator indicator, final LinearLayout llMakeSure, final AppCompatRadioButton rb,
      final AppCompatTextView tvResetDesc, final NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btNext = btNext;
    this.fl = fl;
    this.indicator = indicator;
    this.llMakeSure = llMakeSure;
    this.rb = rb;
    this.tvResetDesc = tvResetDesc;
    this.viewPager = viewPager;
  }
}
