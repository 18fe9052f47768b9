/*
 * Holds typed references to the nine views of the fragment_visitor_invite layout, plus one
 * bindable VisitorVM variable. The views are three TorrezoEditText inputs, a CommonActionBar, a
 * MainButton, an ImageView, a LinearLayout, a TextView and a plain View. The static inflate and
 * bind methods pass R.layout.fragment_visitor_invite to the data binding library, which builds the
 * concrete binding and fills these final fields in the constructor. Screen code supplies the view
 * model through setViewModel, which the concrete binding implements. getViewModel returns whatever
 * was last stored.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.torrezo.lib_ui.widget.TorrezoEditText;

public abstract class FragmentVisitorInviteBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  @NonNull
  public final TorrezoEditText etCar;

  @NonNull
  public final TorrezoEditText etName;

  @NonNull
  public final TorrezoEditText etPhone;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewCar;

  /**
   * Written by the concrete setViewModel. It stays null until a view model is set.
   */
  @Bindable
  protected VisitorVM mViewModel;

  /**
   * Views arrive in alphabetical field order, unrelated to the layout's slot numbers.
   */
  protected FragmentVisitorInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btn, TorrezoEditText etCar, TorrezoEditText etName,
      TorrezoEditText etPhone, ImageView ivContact, LinearLayout llDate, TextView tvDate,
      View viewCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.etCar = etCar;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivContact = ivContact;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.viewCar = viewCar;
  }

  /**
   * Null is accepted. The concrete binding then treats isSupportCar as absent and shows viewCar.
   */
  public abstract void setViewModel(@Nullable VisitorVM viewModel);

  @Nullable
  public VisitorVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default component, attached only if attachToRoot is true.
   */
  @NonNull
  public static FragmentVisitorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorInviteBinding>inflateInternal(inflater, R.layout.fragment_visitor_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentVisitorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorInviteBinding>inflateInternal(inflater, R.layout.fragment_visitor_invite, null, false, component);
  }

  public static FragmentVisitorInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout. The cast assumes it came from
   * fragment_visitor_invite.
   */
  @Deprecated
  public static FragmentVisitorInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVisitorInviteBinding)bind(component, view, R.layout.fragment_visitor_invite);
  }
}
