/*
 * Provides the typed data-binding entry point for the item_member_face_group layout. The static
 * inflate and bind overloads all resolve the layout through ViewDataBinding with this layout's
 * resource id, and mItem is the single bindable variable, a MemberFaceGroup whose header the
 * layout shows. Subclasses implement setItem and must store the value in mItem so that getItem can
 * return it.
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
import cn.daltalin.android.rn.ld_security.data.MemberFaceGroup;

public abstract class ItemMemberFaceGroupBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setItem, or null before any set; getItem returns it as is.
   */
  @Bindable
  protected MemberFaceGroup mItem;

  protected ItemMemberFaceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MemberFaceGroup item);

  @Nullable
  public MemberFaceGroup getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMemberFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component; the four-argument overload does the actual
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ItemMemberFaceGroupBinding>inflateInternal(inflater, R.layout.item_member_face_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberFaceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ItemMemberFaceGroupBinding>inflateInternal(inflater, R.layout.item_member_face_group, null, false, component);
  }

  public static ItemMemberFaceGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberFaceGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_member_face_group.
    return (ItemMemberFaceGroupBinding)bind(component, view, R.layout.item_member_face_group);
  }
}
