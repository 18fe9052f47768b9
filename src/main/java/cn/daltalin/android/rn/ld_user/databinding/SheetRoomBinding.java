/*
 * Declares the typed handles for the room sheet and the static ways to create or attach it. The
 * handles are a search EditText, a sort ImageView, a PageRefreshLayout, a RecyclerView for rooms
 * and a cancel TextView. Every inflate overload ends in inflateInternal with R.layout.sheet_room,
 * and both bind overloads hand the same id to the library's bind, so the library chooses the
 * concrete binding. Calls without a component use DataBindingUtil.getDefaultComponent(). The sheet
 * declares no bindable variables.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.drake.brv.PageRefreshLayout;

/**
 * Binding for sheet_room: search and pick a room of one building unit.
 */
public abstract class SheetRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final TextView tvCancel;

  protected SheetRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSort, PageRefreshLayout pager, RecyclerView rvRooms,
      TextView tvCancel) {
    // The concrete subclass supplies the five views already cast; each final field is set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSort = ivSort;
    this.pager = pager;
    this.rvRooms = rvRooms;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SheetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet to root; false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetRoomBinding>inflateInternal(inflater, R.layout.sheet_room, root, attachToRoot, component);
  }

  @NonNull
  public static SheetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the sheet is inflated detached and has no container layout
    // parameters.
    return ViewDataBinding.<SheetRoomBinding>inflateInternal(inflater, R.layout.sheet_room, null, false, component);
  }

  public static SheetRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sheet_room layout; the library picks the binding from that
    // id, so the cast holds.
    return (SheetRoomBinding)bind(component, view, R.layout.sheet_room);
  }
}
