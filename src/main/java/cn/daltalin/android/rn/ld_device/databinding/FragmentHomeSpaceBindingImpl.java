/*
 * Concrete binding for fragment_home_space that finds its views in one mapBindings pass. It passes
 * invalidation, pending checks, the lifecycle owner and execution on to the included empty-state
 * binding. The root ConstraintLayout is slot 0, the include's binding is slot 1, and the id-mapped
 * RecyclerView and Group are slots 2 and 3. Dirty bit 0x1 records a change reported by the child,
 * which is local field 0, while 0x2 marks this binding itself as invalidated.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class FragmentHomeSpaceBindingImpl extends FragmentHomeSpaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots in total. setIncludes(0, ...) records that the include layout_home_space_empty
        // sits directly under the root at slot 0 and that its binding takes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_space_empty"},
            new int[] {1},
            new int[] {cn.daltalin.android.rn.ld_device.R.layout.layout_home_space_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped slots start at 2, after the include's slot; they must match the cast indices
        // in the private constructor.
        sViewsWithIds.put(R.id.rv_devices, 2);
        sViewsWithIds.put(R.id.group_devices, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the size given to IncludedLayouts and covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the slot setContainedBinding uses for layoutEmpty.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (cn.daltalin.android.rn.ld_device.databinding.LayoutHomeSpaceEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // From here on, a BR._all change from layoutEmpty comes back through onFieldChange as
        // local field 0.
        setContainedBinding(this.layoutEmpty);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit. The child receives its own invalidateAll
                // before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the empty-state binding is dirty.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child's lifecycle-aware observation tied to the same owner as this binding.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // layoutEmpty is the only observed field; any other id returns false.
            case 0 :
                return onChangeLayoutEmpty((cn.daltalin.android.rn.ld_device.databinding.LayoutHomeSpaceEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(cn.daltalin.android.rn.ld_device.databinding.LayoutHomeSpaceEmptyBinding LayoutEmpty, int fieldId) {
        // Only BR._all counts as a change. Specific field ids from the child return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock before the child is executed, so work flagged
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutEmpty);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
