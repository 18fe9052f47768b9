/*
 * Exposes a list screen's action bar, tips text, paging refresh container, list, image and text
 * action as typed fields. Instances come from inflating R.layout.fragment_spaces or from binding a
 * view already inflated from it. Each component-less overload supplies DataBindingUtil's default
 * component and defers to its sibling, which calls ViewDataBinding with the layout id. The
 * subclass casts mapped views and passes them to the protected constructor in the order the fields
 * are declared.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.drake.brv.PageRefreshLayout;
import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentSpacesBinding extends ViewDataBinding {
  /**
   * Comes from mapped slot 1.
   */
  @NonNull
  public final CommonActionBar actionBar;

  /**
   * Comes from mapped slot 6, the last id in the implementation's map.
   */
  @NonNull
  public final TextView addTemplate;

  /**
   * Comes from mapped slot 5.
   */
  @NonNull
  public final ImageView ivAddLevel1;

  /**
   * Paging refresh container, from mapped slot 3; it sits alongside rv, which comes from slot 4.
   */
  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  /**
   * Comes from mapped slot 2.
   */
  @NonNull
  public final TextView tvTips;

  /**
   * The parameter order here, not the slot order, is what the subclass must follow when it casts
   * its slots.
   */
  protected FragmentSpacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, TextView addTemplate, ImageView ivAddLevel1,
      PageRefreshLayout pager, RecyclerView rv, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addTemplate = addTemplate;
    this.ivAddLevel1 = ivAddLevel1;
    this.pager = pager;
    this.rv = rv;
    this.tvTips = tvTips;
  }

  /**
   * Inflates under root with the default component, attaching only if attachToRoot is true.
   */
  @NonNull
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, so the layout id appears
    // only in these two calls and in bind.
    return ViewDataBinding.<FragmentSpacesBinding>inflateInternal(inflater, R.layout.fragment_spaces, root, attachToRoot, component);
  }

  /**
   * No parent and no attach; the caller is responsible for placing the root view.
   */
  @NonNull
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static FragmentSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpacesBinding>inflateInternal(inflater, R.layout.fragment_spaces, null, false, component);
  }

  /**
   * Uses the default component for a view that is already inflated.
   */
  public static FragmentSpacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static FragmentSpacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_spaces.
    return (FragmentSpacesBinding)bind(component, view, R.layout.fragment_spaces);
  }
}
