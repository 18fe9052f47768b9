/*
 * Fills SheetIconSelectBinding's fields from an inflated tree and gives the root a white
 * background drawable. mapBindings fills four slots. The root ConstraintLayout takes slot 0
 * through its binding tag, and the title, cancel and list views take slots 1 to 3 through the id
 * table. Construction sets the only dirty bit, so the first executeBindings pass calls
 * setViewDrawable once. Nothing else is bound, so later passes are empty until invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetIconSelectBindingImpl extends SheetIconSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_title takes slot 1 but is handed to the superclass last, as its tvTitle argument.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SheetIconSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover slots 0 to 3, the highest slot in sViewsWithIds being 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SheetIconSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag the root carried, now that mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so an invalidateAll during the pass re-arms the bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            android.graphics.drawable.GradientDrawable.Orientation orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation = null;

            // Only the root is styled, with white resolved through its context, a null
            // orientation, a null int array and fixed numbers.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, android.R.color.white), 0, 21, 21, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
        }
    }
}
