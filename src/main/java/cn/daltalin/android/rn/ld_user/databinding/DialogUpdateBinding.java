/*
 * Gives typed access to the nine id-tagged views of the update dialog layout and provides the
 * static entry points that create a binding for it. The inflate overloads without a component fall
 * through to overloads that take DataBindingUtil's default DataBindingComponent, and those inflate
 * R.layout.dialog_update through ViewDataBinding. bind attaches a binding to a view of that layout
 * that has already been inflated. The view fields are final and are filled once by the
 * constructor, which DialogUpdateBindingImpl calls with views it cast out of the mapped layout.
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

import cn.daltalin.android.rn.ld_common.widget.MaxHeightScrollView;
import cn.daltalin.android.rn.ld_user.R;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AnimDownloadProgressButton btnUpgrade;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MaxHeightScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForce;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and
   * DialogUpdateBindingImpl passes 0. The views are stored in this parameter order, so a caller
   * must pass them in the same order or fields get the wrong views.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimDownloadProgressButton btnUpgrade, ImageView ivClose, ImageView ivTop,
      MaxHeightScrollView svContent, TextView tvContent, TextView tvForce, TextView tvIgnore,
      TextView tvTitle, TextView tvVersionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvForce = tvForce;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component set through DataBindingUtil, which stays null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view; when attachToRoot is true the view is also
    // added to root.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the returned binding's root view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view gets no parent layout params and the caller must add it
    // to a parent.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id belongs to dialog_update, so the
    // view should be the root of that layout.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
