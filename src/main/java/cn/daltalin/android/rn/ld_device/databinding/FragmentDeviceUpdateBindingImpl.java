/*
 * Binds the device-update fragment layout to typed view fields and paints a background on its two
 * input rows. The static table sends view ids to slots of a nine-entry array that mapBindings
 * fills from the view tree. The private constructor hands those slots to the superclass fields,
 * clears the bound views' tags and calls invalidateAll. That sets the single dirty bit and asks
 * for a rebind. executeBindings later consumes the bit and applies the drawable to llName and
 * llSpace. The layout has no variables or observed fields, so only another invalidateAll marks it
 * dirty again.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentDeviceUpdateBindingImpl extends FragmentDeviceUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: for example,
        // R.id.et_name goes to slot 5, which becomes the TorrezoEditText argument. Slots 0 to 2
        // have no id entry; they hold the root and the two tagged rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.tv_name_tip, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.tv_space_tip, 6);
        sViewsWithIds.put(R.id.tv_space, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the array for slots 0 through 8, the highest slot used being 8; sIncludes is
        // null because no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[3]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[8]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.llName.setTag(null);
        this.llSpace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with 0x1, the
                // only bit executeBindings tests.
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
            // Reading and zeroing under the lock means an invalidateAll arriving during this pass
            // sets a fresh bit for a later pass instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.llName, getColorFromResource(llName, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.llSpace, getColorFromResource(llSpace, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, null, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
