/*
 * Builds the concrete binding for the face state layout and applies its only view work: a drawable
 * on the mask view and another on the bottom tip text. The constructor gathers eleven slots with
 * mapBindings and passes them in the parent's parameter order. It then calls invalidateAll, which
 * sets dirty bit 0 and requests a rebind. When executeBindings runs, it takes and clears the flags
 * under the lock. If bit 0 was set, it resolves two colors and calls
 * ViewBindingAdapter.setViewDrawable once for each of the two views.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class FragmentFaceStateBindingImpl extends FragmentFaceStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 10 have ids here. Slot 0 is the root, and slots 1 and 2 (ivMask and
        // tvBottomTip) are absent from this table, so mapBindings reaches those two another way.
        // That makes the array size 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.group_rv, 9);
        sViewsWithIds.put(R.id.tv_check, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFaceStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFaceStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the two views that carry bound drawables, and of the root below, once
        // the binding holds their references.
        this.ivMask.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBottomTip.setTag(null);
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
            // Copying and zeroing inside one locked step means a rebind requested while the views
            // below are updated sets a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag and is set by invalidateAll, so both drawables are reapplied only
        // on a full rebind. For example, flags 0x1 applies them, while flags 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is read from the platform black resource through the mask view; the
            // remaining arguments are fixed values passed straight through.
            ViewBindingAdapter.setViewDrawable(this.ivMask, getColorFromResource(ivMask, android.R.color.black), 100, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.tvBottomTip, getColorFromResource(tvBottomTip, cn.daltalin.android.rn.ld_common.R.color.color_f1f1f1), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
