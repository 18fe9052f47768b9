/*
 * Gives typed access to the views of the fragment_house_member layout: an action bar, a house
 * title, a description, a PageRefreshLayout wrapping a RecyclerView, and a bottom bar with add and
 * admin buttons. The constructor sets each field once from views that
 * FragmentHouseMemberBindingImpl has already located. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an existing
 * hierarchy. Overloads without a component use DataBindingUtil's default.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class FragmentHouseMemberBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btnAdd;

  @NonNull
  public final MainButton btnAdmin;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHouse;

  /**
   * The fields are final and annotated non-null, so each view passed in must exist in every
   * variant of the layout.
   */
  protected FragmentHouseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btnAdd, MainButton btnAdmin, LinearLayout llBottom,
      PageRefreshLayout pager, RecyclerView rv, TextView tvDesc, TextView tvHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAdd = btnAdd;
    this.btnAdmin = btnAdmin;
    this.llBottom = llBottom;
    this.pager = pager;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvHouse = tvHouse;
  }

  @NonNull
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the hierarchy to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseMemberBinding>inflateInternal(inflater, R.layout.fragment_house_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller is responsible for adding the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the component as a plain Object and passes it through unchanged.
    return ViewDataBinding.<FragmentHouseMemberBinding>inflateInternal(inflater, R.layout.fragment_house_member, null, false, component);
  }

  public static FragmentHouseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHouseMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is narrowed to this type and keyed to fragment_house_member.
    return (FragmentHouseMemberBinding)bind(component, view, R.layout.fragment_house_member);
  }
}
