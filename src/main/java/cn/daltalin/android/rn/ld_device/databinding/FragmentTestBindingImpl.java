/*
 * Binds the fragment_test layout's four buttons and root view to FragmentTestBinding without
 * applying any values. The constructor has mapBindings fill a five-slot array from resource ids,
 * casts the slots into the superclass fields, tags the root and requests a rebind. executeBindings
 * only clears the flags, because no view in this layout carries a binding expression.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentTestBindingImpl extends FragmentTestBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every button is found by id, filling slots 1 to 4; slot 0 is the root view.
        sViewsWithIds.put(R.id.btn_alipay, 1);
        sViewsWithIds.put(R.id.btn_ali_share, 2);
        sViewsWithIds.put(R.id.btn_wechat_pay, 3);
        sViewsWithIds.put(R.id.btn_wechat_share, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. btnAliShare comes from slot 2 and
        // btnAlipay from slot 1, the reverse of their order in the id map.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Tags the root so it can lead back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one defined flag. The pass it triggers has nothing to apply, but it
                // clears the pending state.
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
        // Returns true for any id and stores nothing; the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
