/*
 * Turns an inflated view tree into the fields of SheetHouseVerifyBinding and gives three of its
 * views background drawables. The public constructor has mapBindings fill a twelve-slot array.
 * Slots 0 to 2 come from the layout's binding tags and slots 3 to 11 from the id table below, and
 * the private constructor hands them to the superclass. One dirty bit is set at construction and
 * by invalidateAll. It makes the next executeBindings pass call setViewDrawable once each on the
 * root, clTitle and linearLayout; no binding work then remains until invalidateAll runs again.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetHouseVerifyBindingImpl extends SheetHouseVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills; a view with no entry here
        // and no binding tag is not captured.
        sViewsWithIds.put(R.id.sheet_tv_cancel, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.sheet_tv_submit, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.cl_project, 7);
        sViewsWithIds.put(R.id.cl_building, 8);
        sViewsWithIds.put(R.id.cl_room, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.sheet_tv_house, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll; only bit 0x1 is ever tested.
     */
    private long mDirtyFlags = -1L;

    public SheetHouseVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SheetHouseVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: slot 8, the
        // cl_building view, is passed first and slot 7, cl_project, second. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[8]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[7]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags these views carried from the layout, which mapBindings has
        // already used to place them in slots 1 and 2.
        this.clTitle.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that executeBindings uses to read and clear it, so a
        // request made during a pass is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // The superclass was given zero local fields, so nothing here is observed and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing lets an invalidateAll that arrives while views are being
        // updated set the bit again, which schedules one more pass rather than being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            android.graphics.drawable.GradientDrawable.Orientation orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation = null;

            // Each call gets a color resolved through the view's own context, the shared null
            // orientation, a null int array and fixed numbers. clTitle and the root get the same
            // numbers; linearLayout gets a different set.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(this.clTitle, android.R.color.white), 0, 21, 21, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.linearLayout, getColorFromResource(this.linearLayout, android.R.color.white), 10, 0, 0, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, orientation0__torrezo_lib_base_bindAdapter_ViewBindingAdapter_setViewDrawable_orientation, (int[]) null, 0, 0);
        }
    }
}
