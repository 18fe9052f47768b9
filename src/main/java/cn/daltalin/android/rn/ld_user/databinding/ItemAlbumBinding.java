/*
 * Exposes the five views of item_album as final fields: a checkbox, the root ConstraintLayout, an
 * image and two texts. It also carries a CheckModel<AlbumData> that callers set through setItem
 * and read through getItem. Static factories inflate item_album or attach to a view inflated from
 * it, and the component-less ones supply DataBindingUtil.getDefaultComponent() to their deprecated
 * twins.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.AlbumData;

/**
 * Binding for item_album: one cached-video folder row with its edit-mode checkbox.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFolderName;

  @Bindable
  protected CheckModel<AlbumData> mItem;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cb, ConstraintLayout itemRoot, ImageView iv, TextView tvCount,
      TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.itemRoot = itemRoot;
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvFolderName = tvFolderName;
  }

  /**
   * Abstract here, so the concrete item_album binding decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable CheckModel<AlbumData> item);

  @Nullable
  public CheckModel<AlbumData> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast type must match item_album, since ViewDataBinding picks the class by layout id.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the row to a parent
    // itself.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
