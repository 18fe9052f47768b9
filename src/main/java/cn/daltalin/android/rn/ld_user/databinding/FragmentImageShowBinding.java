/*
 * Gives typed access to the single view of the image viewer layout, a FixMultiViewPager held in
 * vp. Callers get an instance by inflating fragment_image_show through a static factory or by
 * binding an existing root. The non-deprecated factories forward to deprecated overloads with the
 * default DataBindingComponent, and those reach ViewDataBinding.inflateInternal or bind. No
 * variables are declared, so whoever holds the binding must fill and drive the pager.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.FixMultiViewPager;

public abstract class FragmentImageShowBinding extends ViewDataBinding {
  @NonNull
  public final FixMultiViewPager vp;

  /**
   * The pager arrives already located by the concrete subclass and stays the same for the life of
   * the binding.
   */
  protected FragmentImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixMultiViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentImageShowBinding>inflateInternal(inflater, R.layout.fragment_image_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageShowBinding>inflateInternal(inflater, R.layout.fragment_image_show, null, false, component);
  }

  public static FragmentImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_image_show layout.
    return (FragmentImageShowBinding)bind(component, view, R.layout.fragment_image_show);
  }
}
