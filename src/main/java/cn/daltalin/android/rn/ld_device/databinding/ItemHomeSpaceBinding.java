/*
 * Declares the view handles and the bound ExpandableSpaceInfo for the item_home_space layout, plus
 * static factories that inflate or bind it. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_home_space. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * setItem and passes the resolved views into the protected constructor.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemHomeSpaceBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ShapeableImageView ivIcon;

    @Bindable
    protected ExpandableSpaceInfo mItem;

    /**
     * The fields are final and set only here, so the caller must already have resolved each view.
     */
    protected ItemHomeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout itemRoot, ImageView ivExpand, ShapeableImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemRoot = itemRoot;
        this.ivExpand = ivExpand;
        this.ivIcon = ivIcon;
    }

    /**
     * Null is allowed.
     */
    public abstract void setItem(@Nullable ExpandableSpaceInfo Item);

    @Nullable
    public ExpandableSpaceInfo getItem() {
        // Null until setItem is first called.
        return mItem;
    }

    @NonNull
    public static ItemHomeSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSpaceBinding>inflateInternal(inflater, R.layout.item_home_space, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSpaceBinding>inflateInternal(inflater, R.layout.item_home_space, null, false, component);
    }
    @NonNull
    public static ItemHomeSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from item_home_space.
        return (ItemHomeSpaceBinding)bind(component, view, R.layout.item_home_space);
    }
}
