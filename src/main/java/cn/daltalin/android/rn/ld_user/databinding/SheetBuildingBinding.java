/*
 * Gives typed access to the views of the sheet_building layout: a title bar, a search field, a
 * sort icon, a paging refresh container, a RecyclerView and three text labels. Callers obtain an
 * instance either from an inflate method, which inflates the layout and returns the binding object
 * built for it, or from bind, which attaches to a view already inflated from that layout. Every
 * view field is final and filled once by the constructor, so the references stay valid for the
 * binding's whole lifetime.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.drake.brv.PageRefreshLayout;

public abstract class SheetBuildingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvBuilding;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located in the inflated hierarchy, in parameter order, from the
   * concrete subclass; _localFieldCount tells the superclass how many observable fields to track.
   */
  protected SheetBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etSearch, AppCompatImageView ivSort,
      PageRefreshLayout pager, RecyclerView rvBuilding, TextView tvBuilding, TextView tvCancel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivSort = ivSort;
    this.pager = pager;
    this.rvBuilding = rvBuilding;
    this.tvBuilding = tvBuilding;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sheet_building; when attachToRoot is false, root only supplies layout
    // parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<SheetBuildingBinding>inflateInternal(inflater, R.layout.sheet_building, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<SheetBuildingBinding>inflateInternal(inflater, R.layout.sheet_building, null, false, component);
  }

  public static SheetBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBuildingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a sheet_building hierarchy.
    return (SheetBuildingBinding)bind(component, view, R.layout.sheet_building);
  }
}
