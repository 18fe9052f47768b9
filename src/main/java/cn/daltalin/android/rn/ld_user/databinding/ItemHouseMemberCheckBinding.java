/*
 * Declares the view fields and the bound item for the house member check row, plus the static
 * factories that inflate or bind its layout. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.item_house_member_check to ViewDataBinding. The concrete subclass supplies setItem and
 * the binding logic.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_common.data.MemberInfo;
import cn.daltalin.android.rn.ld_user.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHouseMemberCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the item last given to setItem; getItem returns it, and it is null before any item is
   * set.
   */
  @Bindable
  protected CheckModel<MemberInfo> mItem;

  /**
   * _localFieldCount is how many observable objects the subclass tracks; the view references come
   * from the subclass's bindings array.
   */
  protected ItemHouseMemberCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ConstraintLayout itemRoot, ShapeableImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.itemRoot = itemRoot;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable CheckModel<MemberInfo> item);

  @Nullable
  public CheckModel<MemberInfo> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHouseMemberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseMemberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ItemHouseMemberCheckBinding>inflateInternal(inflater, R.layout.item_house_member_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHouseMemberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseMemberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemHouseMemberCheckBinding>inflateInternal(inflater, R.layout.item_house_member_check, null, false, component);
  }

  @NonNull
  public static ItemHouseMemberCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseMemberCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_house_member_check layout for this cast to hold.
    return (ItemHouseMemberCheckBinding)bind(component, view, R.layout.item_house_member_check);
  }
}
