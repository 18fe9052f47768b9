/*
 * Concrete binding for sheet_device_anthorize. Construction walks the inflated tree once into a
 * 13-slot array and gives slots 1 to 12 to the parent constructor, cast to their view types. Slot
 * 0, the root LinearLayout, stays in this class. With no variables or observed fields, the dirty
 * flag set by invalidateAll and cleared by executeBindings only marks whether a rebind pass is
 * pending.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class SheetDeviceAnthorizeBindingImpl extends SheetDeviceAnthorizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry fixes the slot a view id lands in. Slot 0 is reserved for the root, so ids
        // take slots 1 to 12.
        sViewsWithIds.put(R.id.tv_pre, 1);
        sViewsWithIds.put(R.id.tv_dismiss, 2);
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
        sViewsWithIds.put(R.id.ll_result, 8);
        sViewsWithIds.put(R.id.iv_result, 9);
        sViewsWithIds.put(R.id.tv_result, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.btn_result, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SheetDeviceAnthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus the twelve ids above. It must grow whenever an id is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SheetDeviceAnthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's alphabetical parameter order, while the indices
        // follow sViewsWithIds. For example, R.id.btn_result is registered at 12, so bindings[12]
        // is cast to MainButton and becomes btnResult. btn_submit at 7 becomes btnSubmit.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.MainButton) bindings[12]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so a later
        // bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field start with 0x1, so hasPendingBindings returns true
                // until executeBindings runs.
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
        // No observable fields are registered, so every call falls through and reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock shared with invalidateAll keeps a later invalidation
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
