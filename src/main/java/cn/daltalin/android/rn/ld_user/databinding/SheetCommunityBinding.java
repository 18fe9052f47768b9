/*
 * Gives typed access to the views of the sheet_community layout: a location tile, a title bar, a
 * search field, a sort icon, a paging refresh container, a RecyclerView of communities and three
 * labels. Callers obtain an instance from an inflate method, which inflates the layout, or from
 * bind, which attaches to a view already inflated from it. The final view fields are filled once
 * by the constructor and keep their references for the binding's lifetime.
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

import com.torrezo.lib_ui.widget.TorrezoTile;
import com.drake.brv.PageRefreshLayout;

public abstract class SheetCommunityBinding extends ViewDataBinding {
  /**
   * Location tile above the list; the subclass styles its background alongside the other cards.
   */
  @NonNull
  public final TorrezoTile clLocation;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvCommunities;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass passes the located views in this parameter order; _localFieldCount sets
   * how many observable fields the superclass tracks.
   */
  protected SheetCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorrezoTile clLocation, ConstraintLayout clTitle, EditText etSearch, AppCompatImageView ivSort,
      PageRefreshLayout pager, RecyclerView rvCommunities, TextView tvCancel, TextView tvCommunity,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocation = clLocation;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivSort = ivSort;
    this.pager = pager;
    this.rvCommunities = rvCommunities;
    this.tvCancel = tvCancel;
    this.tvCommunity = tvCommunity;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sheet_community; with attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view.
    return ViewDataBinding.<SheetCommunityBinding>inflateInternal(inflater, R.layout.sheet_community, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<SheetCommunityBinding>inflateInternal(inflater, R.layout.sheet_community, null, false, component);
  }

  public static SheetCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a sheet_community hierarchy.
    return (SheetCommunityBinding)bind(component, view, R.layout.sheet_community);
  }
}
