/*
 * Exposes the two views of multi_level_layout, a MagicIndicator and a ViewPager2, as final fields
 * set once by the constructor. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads, which inflate the layout through
 * ViewDataBinding. bind goes through the registered mappers, where the lib_ui mapper checks the
 * root's tag before it builds the implementation.
 */
package com.torrezo.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.torrezo.lib_ui.R;
import java.lang.Deprecated;
import java.lang.Object;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MultiLevelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 vp;

  protected MultiLevelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vp = vp;
  }

  @NonNull
  public static MultiLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<MultiLevelLayoutBinding>inflateInternal(inflater, R.layout.multi_level_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultiLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<MultiLevelLayoutBinding>inflateInternal(inflater, R.layout.multi_level_layout, null, false, component);
  }

  public static MultiLevelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiLevelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id is passed in, so the mapper checks the view's tag against it and throws
    // IllegalArgumentException for a view inflated from any other layout.
    return (MultiLevelLayoutBinding)bind(component, view, R.layout.multi_level_layout);
  }
}
