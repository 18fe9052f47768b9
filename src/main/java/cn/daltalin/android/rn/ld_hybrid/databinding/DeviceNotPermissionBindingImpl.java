/*
 * Builds the concrete binding for device_not_permission. It maps the root plus three id-bearing
 * views into four slots and hands the typed views to the parent. Slot 0 holds the root
 * ConstraintLayout, which is kept privately. Because no variables or observables exist, the
 * dirty-flag cycle only records and clears a pending rebind.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

public class DeviceNotPermissionBindingImpl extends DeviceNotPermissionBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a rebind is pending, and 0 means the views are up to date.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are iv_top 1, tv_title 2 and btn_close 3, while slot 0 is left for the root.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public DeviceNotPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    private DeviceNotPermissionBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                           @NonNull android.view.View root0,
                                           @NonNull final java.lang.Object[] bindings) {
        // The parent takes btnClose, ivTop, tvTitle, so slots 3, 1 and 2 are passed in that order.
        // Swapping them would cause a ClassCastException at construction.
        super(bindingComponent, root0, 0
            , (com.torrezo.lib_ui.widget.MainButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // Every bit is set until invalidateAll narrows the flags to the single bit used.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag the mapper checked, before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock shared with executeBindings and hasPendingBindings, so a
            // concurrent clear cannot interleave with this write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observables are registered here, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and discards the value, because this binding has nothing to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire binding pass for this layout.
            mDirtyFlags = 0;
        }
    }
}
