/*
 * Gives typed access to the three views of the fragment_visitor_records layout: an action bar, a
 * paging refresh layout and a recycler view. An instance comes either from inflating the layout or
 * from wrapping an already inflated view with bind, and the concrete subclass fills the three
 * final fields from the view tree. The overloads without a component fetch the default binding
 * component and forward to the deprecated overloads. Every path therefore ends in inflateInternal
 * or bind for R.layout.fragment_visitor_records.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

import com.drake.brv.PageRefreshLayout;
import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentVisitorRecordsBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only subclasses call this, after they have located each view in the inflated tree; the fields
   * are final, so they stay fixed for the life of the binding.
   */
  protected FragmentVisitorRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, PageRefreshLayout pager, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.pager = pager;
    this.rv = rv;
  }

  @NonNull
  public static FragmentVisitorRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, and root only helps shape
    // its layout params.
    return ViewDataBinding.<FragmentVisitorRecordsBinding>inflateInternal(inflater, R.layout.fragment_visitor_records, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorRecordsBinding>inflateInternal(inflater, R.layout.fragment_visitor_records, null, false, component);
  }

  public static FragmentVisitorRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_visitor_records.
    return (FragmentVisitorRecordsBinding)bind(component, view, R.layout.fragment_visitor_records);
  }
}
