/*
 * Holds the ProgressBar and TextView of the fragment_rn_download layout and the static methods
 * that create this binding. Inflation always goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_rn_download. Binding an existing view goes through the mapper with the same
 * id, which checks the view's tag first. The variants that omit the component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated variants.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

public abstract class FragmentRnDownloadBinding extends ViewDataBinding {
  /**
   * The progress bar with id bar.
   */
  @NonNull
  public final ProgressBar bar;

  /**
   * The text view with id tv.
   */
  @NonNull
  public final TextView tv;

  /**
   * The subclass supplies bar before tv, although tv occupies the lower binding slot.
   */
  protected FragmentRnDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.tv = tv;
  }

  @NonNull
  public static FragmentRnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a custom DataBindingComponent set globally applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_rn_download and casts the result. The cast depends on the mapper building
    // FragmentRnDownloadBindingImpl for this id.
    return ViewDataBinding.<FragmentRnDownloadBinding>inflateInternal(inflater, R.layout.fragment_rn_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRnDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout parameters are not taken from
    // any parent.
    return ViewDataBinding.<FragmentRnDownloadBinding>inflateInternal(inflater, R.layout.fragment_rn_download, null, false, component);
  }

  public static FragmentRnDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRnDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails in the mapper unless the view's tag is exactly "layout/fragment_rn_download_0".
    return (FragmentRnDownloadBinding)bind(component, view, R.layout.fragment_rn_download);
  }
}
