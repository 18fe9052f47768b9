/*
 * Declares the binding type for fragment_main, holding its CusTabLayout and ViewPager2, with
 * static factories that either inflate the layout or bind an already inflated root through the
 * data binding library.
 */
package cn.daltalin.android.rn.ldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import cn.daltalin.android.rn.ldapp.widget.CusTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ldapp.R;

/**
 * Binding for fragment_main: the main tabs: the pager and its tab bar.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CusTabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CusTabLayout tl,
      ViewPager2 vp) {
    // Both views are final, fixed to the ones found when the binding was built.
    super(_bindingComponent, _root, _localFieldCount);
    this.tl = tl;
    this.vp = vp;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with fragment_main's resource id; the two
    // shorter ones supply the default component.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent and the view comes back unattached.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_main, since the lookup goes by
    // that layout id.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
