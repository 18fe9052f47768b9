/*
 * Gives typed access to a data binding for the fragment_cctv layout, which exposes no child views
 * of its own. Each inflate overload builds that layout through ViewDataBinding.inflateInternal,
 * and each bind overload wraps a view tree already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms that
 * take one.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

public abstract class FragmentCctvBinding extends ViewDataBinding {
  /**
   * Inflates fragment_cctv under root with the default component, attaching the result only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCctvBinding>inflateInternal(inflater, R.layout.fragment_cctv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller has to add the returned root
   * view to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCctvBinding>inflateInternal(inflater, R.layout.fragment_cctv, null, false, component);
  }

  /**
   * The layout id passed on is fixed, so the view is expected to be the root of a tree inflated
   * from fragment_cctv.
   */
  public static FragmentCctvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCctvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCctvBinding)bind(component, view, R.layout.fragment_cctv);
  }

  /**
   * Subclasses pass the component, the root view and a count of observed local fields;
   * FragmentCctvBindingImpl passes 0.
   */
  protected FragmentCctvBinding(@NonNull Object component, @NonNull View view, int unused) {
    super(component, view, unused);
  }
}
