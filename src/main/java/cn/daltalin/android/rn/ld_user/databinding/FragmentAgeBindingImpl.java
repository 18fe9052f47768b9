/*
 * Implements the age-screen binding with a single dirty bit. invalidateAll sets 0x1, and
 * executeBindings then passes the RecyclerView to the project's setViewDrawable adapter with the
 * system white color, 10 and zeros. With no variables and no observed fields, nothing else sets a
 * bit, so the drawable is applied at creation and again only after invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentAgeBindingImpl extends FragmentAgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-found views fill slots 2 and 3. Slot 0 is the root and slot 1 the tagged RecyclerView,
     * which gives the 4 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView was located by its tag, which is cleared once it is mapped.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock before touching the view, so a concurrent
            // invalidateAll is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rv, 
                                                                              getColorFromResource(this.rv, android.R.color.white), 
                                                                              (int) 10, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (android.graphics.drawable.GradientDrawable.Orientation) null, 
                                                                              (int[]) null, 
                                                                              (int) 0, 
                                                                              (int) 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
