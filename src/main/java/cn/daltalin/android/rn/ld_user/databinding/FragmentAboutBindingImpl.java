/*
 * Concrete binding for the about screen layout. Its public constructor maps the inflated tree once
 * into a ten-element array, with the root in slot 0 and the nine id-tagged views at the slots
 * sViewsWithIds gives them, then passes them typed to FragmentAboutBinding. With no variables,
 * observed fields or expressions, its rebind cycle only sets and clears a single dirty bit:
 * invalidateAll sets it and requests a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.ArrowCell;
import com.torrezo.lib_ui.widget.CommonActionBar;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers fix where each view lands in the bindings array, and they must stay
        // under the size 10 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.ll_logo, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.tv_upgrade, 5);
        sViewsWithIds.put(R.id.cell_service, 6);
        sViewsWithIds.put(R.id.cell_privacy, 7);
        sViewsWithIds.put(R.id.cell_website, 8);
        sViewsWithIds.put(R.id.tv_record, 9);
    }

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: cellPrivacy in slot 7
        // is passed before cellService in slot 6. Each cast index must match its slot above.
        super(bindingComponent, root, 0
                , (CommonActionBar) bindings[1]
                , (ArrowCell) bindings[7]
                , (ArrowCell) bindings[6]
                , (ArrowCell) bindings[8]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The bit set here leads to one pass that only clears it again.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id falls to false, since none is observed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;
}
