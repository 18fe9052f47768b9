/*
 * Creates the concrete binding for fragment_rn_download. mapBindings fills three slots from the
 * inflated tree: the root in slot 0, tv in slot 1 and bar in slot 2. The constructor casts these
 * slots into the parent's fields and keeps the root ConstraintLayout privately. With no variables
 * or observed fields, the dirty flag only marks a pending rebind, which executeBindings clears.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

public class FragmentRnDownloadBindingImpl extends FragmentRnDownloadBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 while a rebind is pending, and 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        // tv gets slot 1 and bar gets slot 2, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.bar, 2);
    }

    public FragmentRnDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, tv and bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private FragmentRnDownloadBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                          @NonNull android.view.View root0,
                                          @NonNull final java.lang.Object[] bindings) {
        // The parent expects bar, then tv, so slot 2 is passed before slot 1. Swapping the order
        // would fail the ProgressBar cast.
        super(bindingComponent, root0, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // All bits are set until invalidateAll reduces the flags to 0x1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that executeBindings uses to clear the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because nothing observable is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens, since there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
}
