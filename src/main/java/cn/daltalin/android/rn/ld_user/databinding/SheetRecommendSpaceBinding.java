/*
 * Declares the typed handles for the recommended-space sheet and the static ways to create or
 * attach it. The handles are an add MainButton, a CycleTabLayout, a close TextView and a
 * ViewPager2. All inflate overloads resolve R.layout.sheet_recommend_space through
 * inflateInternal. Both bind overloads pass the same id to the library's bind, so the library
 * chooses the concrete binding from the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.widget.CycleTabLayout;

import com.torrezo.lib_ui.widget.MainButton;

/**
 * Binding for sheet_recommend_space: pages of recommended spaces to add.
 */
public abstract class SheetRecommendSpaceBinding extends ViewDataBinding {
  @NonNull
  public final MainButton btnAdd;

  @NonNull
  public final CycleTabLayout ctl;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ViewPager2 viewpager;

  protected SheetRecommendSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainButton btnAdd, CycleTabLayout ctl, TextView tvClose, ViewPager2 viewpager) {
    // The four views are cast and supplied by the concrete subclass; each final field is assigned
    // only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.ctl = ctl;
    this.tvClose = tvClose;
    this.viewpager = viewpager;
  }

  @NonNull
  public static SheetRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetRecommendSpaceBinding>inflateInternal(inflater, R.layout.sheet_recommend_space, root, attachToRoot, component);
  }

  @NonNull
  public static SheetRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRecommendSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the sheet gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<SheetRecommendSpaceBinding>inflateInternal(inflater, R.layout.sheet_recommend_space, null, false, component);
  }

  public static SheetRecommendSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetRecommendSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sheet_recommend_space layout; the library picks the binding
    // from that id, so the cast holds.
    return (SheetRecommendSpaceBinding)bind(component, view, R.layout.sheet_recommend_space);
  }
}
