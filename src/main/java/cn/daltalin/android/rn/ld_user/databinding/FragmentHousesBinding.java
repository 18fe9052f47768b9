/*
 * Gives typed access to the views of the houses list screen: the action bar, an add button, a
 * paging refresh layout, the houses RecyclerView and two tip texts. It declares no bound
 * variables, so callers use it only to reach these views after inflating fragment_houses through a
 * static factory or binding an existing root. Each convenience factory forwards to a deprecated
 * overload with the default DataBindingComponent, which then calls ViewDataBinding.inflateInternal
 * or bind with the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.drake.brv.PageRefreshLayout;

public abstract class FragmentHousesBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnAdd;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final TextView tvTipsDesc;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * The fields are final and set once from views the subclass has already located, so they stay
   * fixed for the life of the binding.
   */
  protected FragmentHousesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btnAdd, PageRefreshLayout pager, RecyclerView rvHouses,
      TextView tvTipsDesc, TextView tvTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAdd = btnAdd;
    this.pager = pager;
    this.rvHouses = rvHouses;
    this.tvTipsDesc = tvTipsDesc;
    this.tvTipsTitle = tvTipsTitle;
  }

  @NonNull
  public static FragmentHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the result detached; root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHousesBinding>inflateInternal(inflater, R.layout.fragment_houses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<FragmentHousesBinding>inflateInternal(inflater, R.layout.fragment_houses, null, false, component);
  }

  public static FragmentHousesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHousesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_houses layout.
    return (FragmentHousesBinding)bind(component, view, R.layout.fragment_houses);
  }
}
