/*
 * Fills SheetHouseVerifyListBinding's fields from an inflated view tree and gives its two tagged
 * containers background drawables. mapBindings collects five slots. The LinearLayout root and a
 * ConstraintLayout take slots 0 and 1 through binding tags, and the cancel text, textView3 and the
 * RecyclerView take slots 2 to 4 through the id table. Construction marks the single dirty bit, so
 * the first executeBindings pass applies the drawables once. Later passes do nothing until
 * invalidateAll sets the bit again.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetHouseVerifyListBindingImpl extends SheetHouseVerifyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 2 because the tagged containers take slots 0 and 1 and have no
        // entry here.
        sViewsWithIds.put(R.id.sheet_tv_cancel, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.sheet_rv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * All bits are set at creation; executeBindings only checks 0x1.
     */
    private long mDirtyFlags = -1L;

    public SheetHouseVerifyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetHouseVerifyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 4 is passed first to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately here because executeBindings is its only user.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a pass pending so the first pass applies the drawables.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll arriving mid-pass leaves
            // the bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            android.graphics.drawable.GradientDrawable.Orientation orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation = null;

            // The root gets the page_bg color and the inner ConstraintLayout white, both with the
            // same numeric arguments and the shared null orientation.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView1, getColorFromResource(this.mboundView1, android.R.color.white), 0, 21, 21, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
        }
    }
}
