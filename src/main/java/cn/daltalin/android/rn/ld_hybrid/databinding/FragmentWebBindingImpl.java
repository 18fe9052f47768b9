/*
 * Produces the concrete binding for fragment_web by mapping the inflated tree into three slots:
 * the root LinearLayout in slot 0, the action bar in slot 1 and the WebView in slot 2. The typed
 * views go to the parent constructor, while the root stays private. No variables are declared, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package cn.daltalin.android.rn.ld_hybrid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_hybrid.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 while a rebind is pending, and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        // action_bar takes slot 1 and web takes slot 2, and the casts below read them by these
        // numbers.
        sViewsWithIds.put(R.id.web, 2);
    }

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private FragmentWebBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull android.view.View root0,
                                   @NonNull final java.lang.Object[] bindings) {
        // The slots are passed in the parent's order, actionBar then web, so slot 1 comes before
        // slot 2.
        super(bindingComponent, root0, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
        );
        // Every bit is set until invalidateAll narrows the flags to 0x1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag, after which setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Guarded by the lock also used by executeBindings, so setting and clearing do not
            // interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until the first executeBindings after construction or invalidation.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing observable is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value, because no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
