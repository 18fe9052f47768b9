/*
 * Builds the concrete binding for the receive-device layout. It finds its three views in one pass,
 * clears the tags used for that search, stores itself on the root and flags one pending pass. On
 * that pass, executeBindings gives the list a drawable built from a white color resource and fixed
 * constant arguments. With no variables, the same call runs again only after another
 * invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentReceiveDeviceBindingImpl extends FragmentReceiveDeviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only state_layout is found by id, at slot 2. Slots 0 and 1 come from binding tags on the
        // refresh layout and the list.
        sViewsWithIds.put(R.id.state_layout, 2);
    }

    public FragmentReceiveDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: refreshLayout at 0, rv at 1 and stateLayout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReceiveDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.drake.brv.PageRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[2]
            );
        // The refresh layout is slot 0, which is the root itself. Its tag and the list's tag held
        // the markers that mapBindings read, and they are cleared here.
        this.refreshLayout.setTag(null);
        this.rv.setTag(null);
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock. If invalidateAll arrives
            // during the pass, it sets the bit again and schedules another pass, so the request is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // getColorFromResource resolves the color through the list's context. The
                // remaining arguments are constants, so every pass applies the same drawable
                // settings.
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rv, getColorFromResource(rv, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
