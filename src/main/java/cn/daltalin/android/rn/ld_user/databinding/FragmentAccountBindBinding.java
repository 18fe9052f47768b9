/*
 * Declares the binding for the fragment_account_bind layout. It holds seven view references, set
 * once in the protected constructor, and two nullable MutableLiveData<Boolean> variables for the
 * WeChat and QQ bind states. The subclass implements the setters, which store the variable and
 * schedule a rebind; the getters here return the stored field. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which builds the concrete binding and supplies the views
 * to the constructor.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torrezo.lib_ui.widget.CommonActionBar;

public abstract class FragmentAccountBindBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBar actionBar;
    @NonNull
    public final ConstraintLayout clQq;
    @NonNull
    public final ConstraintLayout clWechat;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final TextView tvQqBind;
    @NonNull
    public final TextView tvWechatBind;
    /**
     * Written only by setWechatBind in the implementation and null until then; a null LiveData is
     * rendered as false.
     */
    @Bindable
    protected MutableLiveData<Boolean> mWechatBind;
    /**
     * Same contract as mWechatBind, but for the QQ row.
     */
    @Bindable
    protected MutableLiveData<Boolean> mQqBind;

    /**
     * Receives views already found in the inflated tree. _localFieldCount sizes the parent's table
     * of observed fields, and the implementation passes 2, one per LiveData variable.
     */
    protected FragmentAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBar actionBar, ConstraintLayout clQq, ConstraintLayout clWechat,
            ImageView ivQq, ImageView ivWechat, TextView tvQqBind, TextView tvWechatBind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.clQq = clQq;
        this.clWechat = clWechat;
        this.ivQq = ivQq;
        this.ivWechat = ivWechat;
        this.tvQqBind = tvQqBind;
        this.tvWechatBind = tvWechatBind;
    }

    /**
     * The implementation moves its LiveData observation to the new object, stores it, marks the
     * WeChat bit dirty and requests a rebind. Passing null drops the previous observation.
     */
    public abstract void setWechatBind(@Nullable MutableLiveData<Boolean> wechatBind);

    @Nullable
    public MutableLiveData<Boolean> getWechatBind() {
        return mWechatBind;
    }

    public abstract void setQqBind(@Nullable MutableLiveData<Boolean> qqBind);

    @Nullable
    public MutableLiveData<Boolean> getQqBind() {
        return mQqBind;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
     * parameters, and the returned root is not added to it.
     */
    @NonNull
    public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_account_bind through ViewDataBinding, which returns the binding object
        // created for that layout.
        return ViewDataBinding.<FragmentAccountBindBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_account_bind, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached and without container layout
        // parameters.
        return ViewDataBinding.<FragmentAccountBindBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_account_bind, null, false, component);
    }
    @NonNull
    public static FragmentAccountBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBindBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_account_bind instead of inflating a new one;
        // the cast assumes the view came from that layout.
        return (FragmentAccountBindBinding)bind(component, view, cn.daltalin.android.rn.ld_user.R.layout.fragment_account_bind);
    }
}
