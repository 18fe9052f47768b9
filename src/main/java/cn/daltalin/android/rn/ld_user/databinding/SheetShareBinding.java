/*
 * Wraps the view tree of the sheet_share layout and exposes three LinearLayouts as final fields:
 * llCopy, llQq and llWechat. inflate creates the tree from R.layout.sheet_share and wraps it,
 * while bind wraps an already inflated tree. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated explicit-component versions.
 * SheetShareBindingImpl supplies the actual views.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for sheet_share: share to WeChat or QQ, or copy the link.
 */
public abstract class SheetShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * The parameter order is llCopy, llQq, llWechat, and a subclass must pass its views in that
   * order; each field is assigned only here.
   */
  protected SheetShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCopy, LinearLayout llQq, LinearLayout llWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = llCopy;
    this.llQq = llQq;
    this.llWechat = llWechat;
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves nothing to attach to, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetShareBinding>inflateInternal(inflater, R.layout.sheet_share, root, attachToRoot, component);
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached for the caller to add.
    return ViewDataBinding.<SheetShareBinding>inflateInternal(inflater, R.layout.sheet_share, null, false, component);
  }

  public static SheetShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout to the sheet_share type.
    return (SheetShareBinding)bind(component, view, R.layout.sheet_share);
  }
}
