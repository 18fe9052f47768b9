/*
 * Declares the binding for item_face_control_eq, a layout whose only bound value is a
 * FaceInfo.ControlEq held in mItem. Holders set the model through setItem, which the subclass
 * implements, and read it back with getItem. The static inflate and bind overloads create the
 * binding from the layout or from a view already inflated from it. The forms without a component
 * pass the default binding component along.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;
import cn.daltalin.android.rn.ld_security.data.FaceInfo;

/**
 * Binding for item_face_control_eq: one device and how the face was sent to it.
 */
public abstract class ItemFaceControlEqBinding extends ViewDataBinding {
  @Bindable
  protected FaceInfo.ControlEq mItem;

  /**
   * No views are exposed as fields; the subclass reaches the root itself.
   */
  protected ItemFaceControlEqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind of the row.
   */
  public abstract void setItem(@Nullable FaceInfo.ControlEq item);

  @Nullable
  public FaceInfo.ControlEq getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFaceControlEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceControlEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row comes back unattached.
    return ViewDataBinding.<ItemFaceControlEqBinding>inflateInternal(inflater, R.layout.item_face_control_eq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceControlEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceControlEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFaceControlEqBinding>inflateInternal(inflater, R.layout.item_face_control_eq, null, false, component);
  }

  public static ItemFaceControlEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceControlEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_face_control_eq.
    return (ItemFaceControlEqBinding)bind(component, view, R.layout.item_face_control_eq);
  }
}
