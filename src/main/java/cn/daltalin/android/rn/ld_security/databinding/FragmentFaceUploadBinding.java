/*
 * Declares typed, non-null references to the nineteen views of the fragment_face_upload layout.
 * These include two TorrezoEditText fields, a button, a Group, two images, and the text and plain
 * views for name, identity and phone. The static inflate overloads create the layout, and bind
 * attaches to a view that is already inflated. Each short form fills in DataBindingUtil's default
 * component and defers to the deprecated form that takes one. Instances come only from a subclass,
 * through the protected constructor.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_ui.widget.TorrezoEditText;
import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentFaceUploadBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBar actionBar;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final View divider;

  @NonNull
  public final TorrezoEditText etName;

  @NonNull
  public final TorrezoEditText etPhone;

  @NonNull
  public final Group groupAdd;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvChooseIdentity;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityPrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View vIdentity;

  @NonNull
  public final View vName;

  @NonNull
  public final View vPhone;

  /**
   * Arguments are positional and many share a type: eight TextView, four View and two
   * TorrezoEditText. A swapped pair still compiles but binds the wrong views, so the subclass call
   * must keep this exact order.
   */
  protected FragmentFaceUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBar actionBar, AppCompatButton btn, View divider, TorrezoEditText etName,
      TorrezoEditText etPhone, Group groupAdd, ImageView ivExample, ImageView ivPhoto,
      TextView tvChooseIdentity, TextView tvIdentity, TextView tvIdentityPrefix, TextView tvName,
      TextView tvNamePrefix, TextView tvPhone, TextView tvTip, TextView tvUpload, View vIdentity,
      View vName, View vPhone) {
    // The parent receives the component, root and local field count first. The view fields are
    // assigned only after it returns, so they are still unset during anything the parent
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btn = btn;
    this.divider = divider;
    this.etName = etName;
    this.etPhone = etPhone;
    this.groupAdd = groupAdd;
    this.ivExample = ivExample;
    this.ivPhoto = ivPhoto;
    this.tvChooseIdentity = tvChooseIdentity;
    this.tvIdentity = tvIdentity;
    this.tvIdentityPrefix = tvIdentityPrefix;
    this.tvName = tvName;
    this.tvNamePrefix = tvNamePrefix;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvUpload = tvUpload;
    this.vIdentity = vIdentity;
    this.vName = vName;
    this.vPhone = vPhone;
  }

  @NonNull
  public static FragmentFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end either here or in the two-argument form below, and both are keyed to
    // fragment_face_upload.
    return ViewDataBinding.<FragmentFaceUploadBinding>inflateInternal(inflater, R.layout.fragment_face_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree without a parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentFaceUploadBinding>inflateInternal(inflater, R.layout.fragment_face_upload, null, false, component);
  }

  public static FragmentFaceUploadBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_face_upload.
    return (FragmentFaceUploadBinding)bind(component, view, R.layout.fragment_face_upload);
  }
}
