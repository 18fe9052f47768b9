/*
 * Declares the binding for the fragment_age layout, which has no data variables. It exposes three
 * views (an action bar, a main button and a RecyclerView), set once by the protected constructor.
 * The static inflate and bind methods pass the fragment_age layout id to ViewDataBinding, which
 * creates the concrete binding.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;

public abstract class FragmentAgeBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBar actionBar;
    @NonNull
    public final MainButton btn;
    @NonNull
    public final RecyclerView rv;

    /**
     * Receives views already located in the inflated tree. The implementation passes 0 for
     * _localFieldCount because it observes nothing.
     */
    protected FragmentAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBar actionBar, MainButton btn, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btn = btn;
        this.rv = rv;
    }

    /**
     * Inflates with DataBindingUtil's default component. root may be null, and attachToRoot
     * decides whether the new root is added to it.
     */
    @NonNull
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAgeBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_age, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root comes back unattached and without container
        // layout parameters.
        return ViewDataBinding.<FragmentAgeBinding>inflateInternal(inflater, cn.daltalin.android.rn.ld_user.R.layout.fragment_age, null, false, component);
    }
    @NonNull
    public static FragmentAgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAgeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_age instead of inflating a new one; the cast
        // assumes that layout.
        return (FragmentAgeBinding)bind(component, view, cn.daltalin.android.rn.ld_user.R.layout.fragment_age);
    }
}
