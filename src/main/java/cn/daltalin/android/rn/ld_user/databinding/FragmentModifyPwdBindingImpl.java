/*
 * Fills FragmentModifyPwdBinding's six fields from the inflated layout; its binding pass updates
 * no view. The constructor maps seven slots, clears the root's tag, registers the root and calls
 * invalidateAll. The only effect of executeBindings is to reset mDirtyFlags to zero, which turns
 * hasPendingBindings false once the scheduled pass has run.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentModifyPwdBindingImpl extends FragmentModifyPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, which is found without an id entry. Slots 1 to 6 follow the id order
        // listed here.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_old, 2);
        sViewsWithIds.put(R.id.et_new, 3);
        sViewsWithIds.put(R.id.et_new_confirm, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.tv_other, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentModifyPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentModifyPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in field order, so slot numbers are shuffled: etOld comes from slot
        // 2 but is the fifth view argument.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[1]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[5]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[3]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[4]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A pass is queued even though nothing is set, so hasPendingBindings stays true until the
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only clears the flags under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
