/*
 * Holds non-null handles to the seven views of layout fragment_modify_real_name, including two
 * dividers typed as plain View. It also offers factories that inflate or bind that layout. The
 * non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated ones that call ViewDataBinding with R.layout.fragment_modify_real_name. A subclass
 * supplies the views through the protected constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentModifyRealNameBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final MainButton btn;

  /**
   * Typed as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TorrezoEditText etName;

  /**
   * The container around etName, kept separately from the edit text.
   */
  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final TextView tvTips2;

  protected FragmentModifyRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, MainButton btn, View divider, View divider2, TorrezoEditText etName,
      FrameLayout flInput, TextView tvTips2) {
    // Passes the component, root and observable-field count up to ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.divider = divider;
    this.divider2 = divider2;
    this.etName = etName;
    this.flInput = flInput;
    this.tvTips2 = tvTips2;
  }

  @NonNull
  public static FragmentModifyRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentModifyRealNameBinding>inflateInternal(inflater, R.layout.fragment_modify_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller is responsible for placing getRoot() in the view tree.
    return ViewDataBinding.<FragmentModifyRealNameBinding>inflateInternal(inflater, R.layout.fragment_modify_real_name, null, false, component);
  }

  public static FragmentModifyRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_modify_real_name, whose
    // layout id selects the binding built.
    return (FragmentModifyRealNameBinding)bind(component, view, R.layout.fragment_modify_real_name);
  }
}
