/*
 * Builds the transfer-admin sheet binding: it locates the layout's views in an 8-slot array, hands
 * them to the parent constructor, and on the first binding pass sets background drawables on the
 * root, the title container and the RecyclerView. Five TextViews are found through the static
 * id-to-slot map. Slots 0 to 2 have no entry in that map and are found through their tags, which
 * the constructor then clears. A single dirty bit, guarded by the instance lock, ties
 * invalidateAll, hasPendingBindings and executeBindings together, so the drawables are reapplied
 * only after another invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class SheetTransferAdminBindingImpl extends SheetTransferAdminBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.tv_sub_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetTransferAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots, indices 0 to 7. Slot 0 is the root container, and slots
        // 1 and 2 are clTitle and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots in the parent's field-name order, not slot order. For example, tvDesc comes
     * from slot 7 before tvSubTitle from slot 6, and tvTitle from slot 4 is passed last.
     */
    private SheetTransferAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The three views located by tag have their tags cleared once they have been mapped.
        this.clTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first binding pass.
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
        // Reading and zeroing the flag under the lock means an invalidateAll that arrives during
        // the update sets the bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a fresh binding has flags 0x1, so this test passes and all three drawables are
        // set. A repeat call without invalidation sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(clTitle, android.R.color.white), 0, 21, 21, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, 0, 0);
            // Unlike the two containers, this view gets white with a different set of numeric
            // arguments (10 first, the rest 0), so its drawable is built differently from the
            // title's.
            ViewBindingAdapter.setViewDrawable(this.rv, getColorFromResource(rv, android.R.color.white), 10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
