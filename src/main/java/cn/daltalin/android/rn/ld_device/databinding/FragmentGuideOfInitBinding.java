/*
 * Typed entry point for the fragment_guide_of_init layout, holding its action bar, three buttons,
 * frame, page indicator, description text and pager as public final fields. The short overloads
 * supply DataBindingUtil's default component. The deprecated forms call inflateInternal or bind
 * with R.layout.fragment_guide_of_init. The protected constructor stores whatever views a subclass
 * passes, so each field's view depends on the subclass casting the right slots.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.widget.NoScrollViewPager;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGuideOfInitBinding extends ViewDataBinding {
  @NonNull
  public static FragmentGuideOfInitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideOfInitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentGuideOfInitBinding>inflateInternal(inflater, R.layout.fragment_guide_of_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideOfInitBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideOfInitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<FragmentGuideOfInitBinding>inflateInternal(inflater, R.layout.fragment_guide_of_init, null, false, component);
  }

  public static FragmentGuideOfInitBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideOfInitBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of an inflated fragment_guide_of_init layout.
    return (FragmentGuideOfInitBinding)bind(component, view, R.layout.fragment_guide_of_init);
  }

  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btFalse;

  @NonNull
  public final MainButton btNext;

  @NonNull
  public final MainButton btTrue;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatTextView tvResetDesc;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameter order differs from slot order: FragmentGuideOfInitBindingImpl passes slot 7 for
   * btFalse, 8 for btNext and 1 for indicator, so any reordering here must be matched there.
   */
  protected FragmentGuideOfInitBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CommonActionBar actionBar, final MainButton btFalse,
      final MainButton btNext, final MainButton btTrue, final FrameLayout fl, final MagicIndicator indicator,
      final AppCompatTextView tvResetDesc, final NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btFalse = btFalse;
    this.btNext = btNext;
    this.btTrue = btTrue;
    this.fl = fl;
    this.indicator = indicator;
    this.tvResetDesc = tvResetDesc;
    this.viewPager = viewPager;
  }
}
