/*
 * Fills FragmentFeedbackWebBinding's view fields from the inflated hierarchy and styles three
 * bottom text views a single time. The public constructor runs mapBindings over nine slots. The
 * private constructor casts each slot to its field, clears the binding tags, and calls
 * invalidateAll. That sets one dirty flag, so the next executeBindings pass sends fixed arguments
 * to ViewBindingAdapter.setViewDrawable: a white resource colour first for tvFeedback, and a 1
 * plus a resource colour last for tvSolve and tvUnsolve. With no variables and no observed fields,
 * only another invalidateAll marks the binding dirty again.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;

public class FragmentFeedbackWebBindingImpl extends FragmentFeedbackWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids map to slots 4 to 8. The root (slot 0) and the three text views in slots 1 to
        // 3 are found by their binding tags instead, so they are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.web, 6);
        sViewsWithIds.put(R.id.cl_bottom, 7);
        sViewsWithIds.put(R.id.group_is_solve, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeedbackWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, tvUnsolve, tvSolve and tvFeedback at 1 to 3, and the five
        // id-mapped views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonActionBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        // The root ConstraintLayout has no public field; it is held here only so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvSolve.setTag(null);
        this.tvUnsolve.setTag(null);
        // Stores this binding on the root view, so a later bind call on that root can find it.
        setRootTag(root);
        // Must run after every field is assigned: it marks the binding dirty and schedules the
        // pass that applies the drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single flag this layout uses. Any
                // nonzero value makes hasPendingBindings return true.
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
            // Nothing is stored; the method returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. An invalidateAll that arrives during the
            // pass sets the flag again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvFeedback, getColorFromResource(this.tvFeedback, android.R.color.white), 50, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvSolve, 0, 50, 0, 0, 0, 0, null, null, 1, getColorFromResource(this.tvSolve, cn.daltalin.android.rn.ld_common.R.color.color_3c97ff));
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.tvUnsolve, 0, 50, 0, 0, 0, 0, null, null, 1, getColorFromResource(this.tvUnsolve, cn.daltalin.android.rn.ld_common.R.color.color_bfbfbf));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
