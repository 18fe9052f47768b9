/*
 * Concrete binding for the success layout. It locates seven views, passes five to the parent and
 * keeps the two LinearLayouts itself. On a rebind pass it styles etName, the inner LinearLayout
 * and tvSpace through ViewBindingAdapter.setViewDrawable, using colors read from resources. A
 * single dirty bit decides whether that styling runs.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentConfigDeviceSuccessBindingImpl extends FragmentConfigDeviceSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are looked up by id, into slots 4 to 6. Slots 0 to 3 hold the root, the
        // inner layout, etName and tvSpace, and are found through their layout tags, which is why
        // mapBindings gets 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.mainButton, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentConfigDeviceSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConfigDeviceSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[4]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.etName.setTag(null);
        // Every view that executeBindings touches has its layout tag cleared once its slot has
        // been read.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSpace.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the styling pass below runs at least once.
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
        // Accepts any id without storing anything, since this binding holds no variables.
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
            // The flags are copied and reset under the lock. An invalidateAll that arrives during
            // the drawable calls therefore sets the bit again and triggers another pass rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the constructor's invalidateAll leaves 0x1, so the first pass applies all three
        // drawables and stores 0. A later pass with no new invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each color is resolved against its own target view through getColorFromResource. The
            // other numeric arguments are passed through as written.
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.etName, getColorFromResource(etName, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView1, getColorFromResource(mboundView1, cn.daltalin.android.rn.ld_common.R.color.color_f3f3f3), 0, 21, 21, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvSpace, getColorFromResource(tvSpace, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
