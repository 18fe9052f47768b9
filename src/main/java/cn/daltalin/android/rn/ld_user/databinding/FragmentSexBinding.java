/*
 * Gives typed access to the three views of the fragment_sex layout: a CommonActionBar, a
 * MainButton and a RecyclerView. Callers get an instance from the static inflate methods, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. Overloads without
 * a component argument pass the library's default component. The fields are final and assigned
 * once in the constructor, so they keep pointing at the same views.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentSexBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  @NonNull
  public final RecyclerView rv;

  /**
   * The concrete binding locates the views and passes them in. The base constructor runs first
   * with the component, the root and the observed-field count, and then the finals are set.
   */
  protected FragmentSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.rv = rv;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument form with the default component. When attachToRoot is true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id selects fragment_sex. inflateInternal inflates it and returns its binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, null, false, component);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, and the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentSexBinding)bind(component, view, R.layout.fragment_sex);
  }
}
