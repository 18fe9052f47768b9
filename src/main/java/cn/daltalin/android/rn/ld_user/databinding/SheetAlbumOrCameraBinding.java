/*
 * Gives typed access to the album and camera buttons of the photo source sheet and to their
 * labels, plus inflate and bind entry points for R.layout.sheet_album_or_camera. The class
 * declares no variable, so labels and icons come from the layout unless code changes them through
 * these fields.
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

import cn.daltalin.android.rn.ld_user.R;

/**
 * Binding for sheet_album_or_camera: take a photo or pick one from the album.
 */
public abstract class SheetAlbumOrCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAlbum;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  /**
   * Parameters come in the fixed order btnAlbum, btnCamera, tvAlbum, tvCamera; each pair shares a
   * type, so a swap within a pair still compiles but wires the wrong view.
   */
  protected SheetAlbumOrCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAlbum, ImageView btnCamera, TextView tvAlbum, TextView tvCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnCamera = btnCamera;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
  }

  @NonNull
  public static SheetAlbumOrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAlbumOrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet view is also added to root, and the returned binding still
    // belongs to the inflated sheet layout.
    return ViewDataBinding.<SheetAlbumOrCameraBinding>inflateInternal(inflater, R.layout.sheet_album_or_camera, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAlbumOrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAlbumOrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetAlbumOrCameraBinding>inflateInternal(inflater, R.layout.sheet_album_or_camera, null, false, component);
  }

  public static SheetAlbumOrCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetAlbumOrCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the sheet_album_or_camera id.
    return (SheetAlbumOrCameraBinding)bind(component, view, R.layout.sheet_album_or_camera);
  }
}
