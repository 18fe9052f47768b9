/*
 * Builds the concrete binding for activity_rn_equip by scanning the inflated tree once and passing
 * the views it finds to the parent constructor. sViewsWithIds tells mapBindings which slot each
 * view with an id goes into, and slot 0 is read as the root. No variables are declared, so the
 * single dirty bit only records that a rebind was requested, and executeBindings just clears it.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

public class ActivityRnEquipBindingImpl extends ActivityRnEquipBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container goes into slot 1. The root is not listed here because the constructor
        // reads it from slot 0.
        sViewsWithIds.put(R.id.nav_host_fragment_rn, 1);
    }

    public ActivityRnEquipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root plus one view mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    private ActivityRnEquipBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                       @NonNull android.view.View root0,
                                       @NonNull final java.lang.Object[] bindings) {
        // Registers 0 local observable fields, since nothing here is observed. Slot 1 becomes
        // navHostFragmentRn and slot 0 becomes rootFl.
        super(bindingComponent, root0, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
        );
        // Starts with every bit set, so the binding counts as dirty until invalidateAll narrows
        // the flags to the one bit used.
        this.mDirtyFlags = -1;
        // Removes the layout tag the mapper checked, before setRootTag records this binding on the
        // root view.
        this.rootFl.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock guards mDirtyFlags against concurrent invalidation and execution.
            // requestRebind is called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because only invalidateAll sets
            // the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing the value, since this class declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
