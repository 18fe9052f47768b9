/*
 * Builds the concrete binding for fragment_security_community. Thirteen view ids map to slots 1 to
 * 13, and mapBindings fills a 14-slot array from the view tree. The constructor passes the slots
 * to the base fields in their own order and keeps slot 0, the root ConstraintLayout, in
 * mboundView0. The layout has no expressions, so a rebind only clears a single dirty bit.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

public class FragmentSecurityCommunityBindingImpl extends FragmentSecurityCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table, not the base constructor's parameter order. For example,
        // btnExit is slot 12 but the first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_room_name, 2);
        sViewsWithIds.put(R.id.iv_access_card, 3);
        sViewsWithIds.put(R.id.tv_access_card, 4);
        sViewsWithIds.put(R.id.tv_security_function, 5);
        sViewsWithIds.put(R.id.rv_service, 6);
        sViewsWithIds.put(R.id.mask_rv_service, 7);
        sViewsWithIds.put(R.id.ll_setting, 8);
        sViewsWithIds.put(R.id.cl_member, 9);
        sViewsWithIds.put(R.id.tv_feedback, 10);
        sViewsWithIds.put(R.id.mask_ll_setting, 11);
        sViewsWithIds.put(R.id.btn_exit, 12);
        sViewsWithIds.put(R.id.group_function, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSecurityCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag and asks for a rebind, which here changes no view.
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. An invalidateAll that lands after the clear
        // sets the bit again, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No binding expressions in this layout.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
