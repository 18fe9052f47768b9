/*
 * Exposes typed references to the five views of the fragment_guide_of_scan layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_guide_of_scan. When the caller passes no component, the overloads substitute
 * DataBindingUtil's default one. The concrete subclass picked for that layout then sets the final
 * fields once, through the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class FragmentGuideOfScanBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btNext;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatTextView tvScanDesc;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only subclasses call this, and each view argument is stored once in a final field.
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
   */
  protected FragmentGuideOfScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar,
      MainButton btNext,
      MagicIndicator indicator,
      AppCompatTextView tvScanDesc,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btNext = btNext;
    this.indicator = indicator;
    this.tvScanDesc = tvScanDesc;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGuideOfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this inflation behave like layouts inflated through
    // DataBindingUtil elsewhere. When attachToRoot is true, the new views are also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGuideOfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding attached to the new root, cast
    // to this type.
    return ViewDataBinding.<FragmentGuideOfScanBinding>inflateInternal(inflater, R.layout.fragment_guide_of_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideOfScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGuideOfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentGuideOfScanBinding>inflateInternal(inflater, R.layout.fragment_guide_of_scan, null, false, component);
  }

  @NonNull
  public static FragmentGuideOfScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGuideOfScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_guide_of_scan. The lookup is made by
    // layout id, and the result is narrowed to this type by the cast.
    return (FragmentGuideOfScanBinding)bind(component, view, R.layout.fragment_guide_of_scan);
  }
}
