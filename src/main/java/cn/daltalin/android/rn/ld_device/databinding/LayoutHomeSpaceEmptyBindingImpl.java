/*
 * Implements the home space empty-state binding, which has no variables of its own and passes its
 * work to the included recommendation binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the child. executeBindings clears this binding's flags and
 * then runs the child's bindings. The child is observed in slot 0, and a change to it sets bit
 * 0x1.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class LayoutHomeSpaceEmptyBindingImpl extends LayoutHomeSpaceEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; setIncludes records that the root at index 0 includes
        // layout_new_recommend, whose binding goes to index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_recommend"},
            new int[] {1},
            new int[] {cn.daltalin.android.rn.ld_device.R.layout.layout_new_recommend});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_add has an id but no binding expressions, so it reaches slot 2 through this id map.
        sViewsWithIds.put(R.id.tv_add, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutHomeSpaceEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slots: 0 is the LinearLayout root, 1 the child binding and 2 tv_add.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSpaceEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is used for observing the included binding.
        super(bindingComponent, root, 1
            , (cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as contained, so it is observed in slot 0 and this binding's passes
        // drive it.
        setContainedBinding(this.layoutNewRecommend);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is refreshed as well, so a full refresh also reaches the included views.
        layoutNewRecommend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the child has some, even if this binding's own flags are
        // clear.
        if (layoutNewRecommend.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner.
        layoutNewRecommend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included binding registered by setContainedBinding.
            case 0 :
                return onChangeLayoutNewRecommend((cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNewRecommend(cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding LayoutNewRecommend, int fieldId) {
        // Only BR._all is handled, setting 0x1; any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared but never tested, because no view here takes data; each pass
            // just runs the child's bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutNewRecommend);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNewRecommend
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
