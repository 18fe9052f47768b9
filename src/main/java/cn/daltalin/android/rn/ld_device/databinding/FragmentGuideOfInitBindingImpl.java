/*
 * Maps the guide-of-init layout into a nine-slot array, passes eight of those views to the
 * superclass and keeps the root privately. The indicator is the one view with a binding: the
 * constructor clears its tag and calls invalidateAll, which sets the dirty bit and asks for a
 * rebind. executeBindings then gives the indicator a drawable built from the color_d0d0d0
 * resource. With no variables or observed fields, the binding becomes dirty again only through
 * invalidateAll.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentGuideOfInitBindingImpl extends FragmentGuideOfInitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 8; slot 0 is the root and slot 1 the indicator, which are found by
        // their binding tags instead. For example, R.id.btTrue lands in slot 6 and is cast to the
        // btTrue button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.fl, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tv_reset_desc, 5);
        sViewsWithIds.put(R.id.btTrue, 6);
        sViewsWithIds.put(R.id.btFalse, 7);
        sViewsWithIds.put(R.id.btNext, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGuideOfInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGuideOfInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[7]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[8]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.daltalin.android.rn.ld_device.widget.NoScrollViewPager) bindings[4]
            );
        this.indicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value with the only bit
                // executeBindings tests.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction and after each invalidateAll, since nothing else sets this bit.
        if ((dirtyFlags & 0x1L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.indicator, getColorFromResource(indicator, cn.daltalin.android.rn.ld_common.R.color.color_d0d0d0), 10, 0, 0, 0, 0, null, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
