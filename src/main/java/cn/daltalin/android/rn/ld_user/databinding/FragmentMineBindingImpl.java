/*
 * Connects the views of the FragmentMineBinding layout to the parent's typed fields and paints a
 * white background on the four views that carry binding expressions. The public constructor has
 * mapBindings collect nineteen views into an array. The private constructor hands them to the
 * parent, clears their tags and calls invalidateAll to schedule the first pass. executeBindings
 * later takes and resets mDirtyFlags under the object lock, and it applies the drawables only when
 * bit 0x1 is set, so each invalidation leads to one repaint.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 18 are found by resource id. Slots 0 to 4 have no entry here, so mapBindings
        // fills them from tagged views: the root, cellAbnormal and ll1 to ll3.
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.cl_info, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.cell_community, 10);
        sViewsWithIds.put(R.id.cell_house, 11);
        sViewsWithIds.put(R.id.cell_authorize_device, 12);
        sViewsWithIds.put(R.id.cell_shop, 13);
        sViewsWithIds.put(R.id.cell_album, 14);
        sViewsWithIds.put(R.id.cell_msg, 15);
        sViewsWithIds.put(R.id.cell_share, 16);
        sViewsWithIds.put(R.id.cell_feedback, 17);
        sViewsWithIds.put(R.id.cell_about, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must exceed the highest slot used, 18 for cell_about, or the casts below
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered. The arguments follow the parent's field
        // order, not slot order: cellAbnormal comes from slot 1 but cellAbout from slot 18.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[1]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[18]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[14]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[12]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[10]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[17]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[11]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[15]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[16]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // These tags were needed only to locate the views, so clearing them leaves each view's tag
        // free for other code.
        this.cellAbnormal.setTag(null);
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        this.ll3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Queues the first executeBindings, so the drawables appear without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every binding here depends on this single bit. The field's all-ones initial
                // value is narrowed to 0x1 by the constructor's call before any pass runs.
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
        // Nothing is stored. Every id and value is accepted, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means an invalidateAll that runs during the
            // pass sets the flag again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // cellAbnormal takes the platform white from android.R, while ll1 to ll3 take the
            // white from the ld_common module. The remaining arguments are the same constants on
            // every pass.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.cellAbnormal, getColorFromResource(this.cellAbnormal, android.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.ll1, getColorFromResource(this.ll1, cn.daltalin.android.rn.ld_common.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.ll2, getColorFromResource(this.ll2, cn.daltalin.android.rn.ld_common.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.ll3, getColorFromResource(this.ll3, cn.daltalin.android.rn.ld_common.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
