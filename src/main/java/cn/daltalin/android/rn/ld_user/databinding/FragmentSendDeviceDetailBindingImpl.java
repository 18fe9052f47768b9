/*
 * Builds the concrete binding for the send-device-detail layout. Five views are located in one
 * pass: a root LinearLayout kept privately, plus four handed to the parent. Once the search tags
 * are cleared, the binding stores itself on the root and calls invalidateAll to schedule a pass.
 * That pass sets drawables on the image view and the list from two color resources and fixed
 * constants.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentSendDeviceDetailBindingImpl extends FragmentSendDeviceDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the action bar (slot 3) and the state layout (slot 4) are found by id. Slots 0 to 2
        // come from binding tags.
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSendDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0, rv at 1, ivAdd at 2, actionBar at 3 and stateLayout at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSendDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[4]
            );
        // Only the three tagged views (ivAdd, the root and rv) have their mapping tags cleared.
        // Views found by id are left as they are.
        this.ivAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // invalidateAll must come last, after every field is assigned, because the scheduled pass
        // reads ivAdd and rv.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock. An invalidateAll during the pass sets
            // the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The two calls differ only in the target view, the color resource and the first
                // numeric constant. Each color is resolved through its own view's context.
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.ivAdd, getColorFromResource(ivAdd, cn.daltalin.android.rn.ld_common.R.color.color_333333), 50, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rv, getColorFromResource(rv, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
