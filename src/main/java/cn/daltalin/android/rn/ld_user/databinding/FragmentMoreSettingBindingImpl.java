/*
 * Fills FragmentMoreSettingBinding's four fields and keeps one extra inner LinearLayout,
 * mboundView1, which it paints with a white background drawable. The constructor maps six slots,
 * clears the tags on the root and the inner layout, registers the root and queues a pass.
 * executeBindings takes and resets mDirtyFlags under the lock and sets the drawable only when bit
 * 0x1 is set, which is the only bit invalidateAll writes.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentMoreSettingBindingImpl extends FragmentMoreSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slot 0 is the root and slot 1 is the inner LinearLayout,
        // which has no id entry and is found by its tag.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.cell_sex, 3);
        sViewsWithIds.put(R.id.cell_age, 4);
        sViewsWithIds.put(R.id.btn_signout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held here only so executeBindings can style it. The parent does not expose it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMoreSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the tagged layout and four ids, up to index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMoreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[5]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[4]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag is cleared after mapping, leaving setTag free for other uses.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll, so each full invalidation repaints the layout once.
        if ((dirtyFlags & 0x1L) != 0) {

            // Uses the platform android.R white resolved through this view's context. The
            // remaining arguments are constants passed unchanged.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView1, getColorFromResource(this.mboundView1, android.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
