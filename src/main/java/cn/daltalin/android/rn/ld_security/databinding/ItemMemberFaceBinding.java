/*
 * Holds the views of one member row and the MemberFace bound to it. The five view fields are
 * filled once by the constructor from the subclass's view lookup and are final. setItem is left to
 * the subclass, which stores the value in mItem and flags a rebind. Every inflate and bind
 * overload hands item_member_face's id to the data binding library, which returns that subclass.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

import cn.daltalin.android.rn.ld_security.data.MemberFace;

/**
 * Binding for item_member_face: a member with their face, and the delete menu a swipe reveals.
 */
public abstract class ItemMemberFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * The layout's root view: the subclass passes bindings[0] here, so swipe is the same object as
   * getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected MemberFace mItem;

  protected ItemMemberFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      SwipeMenuLayout swipe,
      TextView tvDelete,
      TextView tvName,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable MemberFace item);

  /**
   * Returns whatever the last setItem stored; null until one is called.
   */
  @Nullable
  public MemberFace getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMemberFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the swipe root layout parameters from that
    // parent without adding it.
    return ViewDataBinding.<ItemMemberFaceBinding>inflateInternal(inflater, R.layout.item_member_face, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes without a parent to build parameters
    // from.
    return ViewDataBinding.<ItemMemberFaceBinding>inflateInternal(inflater, R.layout.item_member_face, null, false, component);
  }

  public static ItemMemberFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemberFaceBinding)bind(component, view, R.layout.item_member_face);
  }
}
