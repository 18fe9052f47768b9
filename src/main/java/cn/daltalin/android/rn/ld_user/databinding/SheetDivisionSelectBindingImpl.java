/*
 * Binds the division selection sheet. The constructor finds the layout's views, passes them to
 * SheetDivisionSelectBinding in its parameter order, and schedules one pass. That pass gives the
 * root, the indicator and the side index bar their drawables via
 * ViewBindingAdapter.setViewDrawable. A single lock-guarded dirty bit links invalidateAll,
 * hasPendingBindings and executeBindings; nothing else sets it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetDivisionSelectBindingImpl extends SheetDivisionSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 3 to 10; slots 0 to 2 hold the root, the indicator and the side index
        // bar, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_province, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.tv_street, 9);
        sViewsWithIds.put(R.id.rv, 10);
    }

    public SheetDivisionSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, the highest being rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SheetDivisionSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: for example rv is the
        // third argument but comes from slot 10, and tvArea comes from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cn.daltalin.android.rn.ld_user.widget.SideIndexBar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Only the three tag-found views carry binding tags, so only they are cleared.
        this.clRoot.setTag(null);
        this.indicator.setTag(null);
        this.slideIndexBar.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Working on a copy lets an invalidateAll during this pass queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidation. Each call passes a color, either resolved from a resource
        // against the view or the literal 0xff745CF5, followed by fixed arguments.
        if ((dirtyFlags & 0x1L) != 0) {

                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clRoot, getColorFromResource(clRoot, android.R.color.white), 0, 21, 21, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.indicator, 0xff745CF5, 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.slideIndexBar, getColorFromResource(slideIndexBar, cn.daltalin.android.rn.ld_common.R.color.divider), 20, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
