/*
 * Binds the views of the fragment_select_gateway layout to typed fields and gives the RecyclerView
 * a white background. The public constructor has mapBindings walk the inflated tree into a
 * seven-slot array. It casts each slot to the widget type that the superclass constructor expects,
 * then calls invalidateAll, which sets the single dirty bit and requests a rebind. The later
 * executeBindings pass clears the flags under the lock and, if bit 0x1 was set, calls
 * setViewDrawable on rv. The layout has no variables, so setVariable and onFieldChange change
 * nothing.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentSelectGatewayBindingImpl extends FragmentSelectGatewayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.stateLayout, 3);
        sViewsWithIds.put(R.id.tips1, 4);
        sViewsWithIds.put(R.id.tips2, 5);
        sViewsWithIds.put(R.id.main_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentSelectGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slots 0 through 6, matching the highest index used below (main_button
        // at 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is registered. The casts follow the
        // superclass parameter order, not the slot order, so actionBar comes from slot 2 and rv
        // from slot 1. A layout change that alters a view's type or slot makes these casts fail.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.rv.setTag(null);
        // Tags the root view so the root can lead back to this binding instance.
        setRootTag(root);
        // Schedules the first executeBindings, which applies the rv background; without it the
        // drawable would not be set until something else requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them, so a
        // concurrent bind pass is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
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
            // Copies and clears the flags in one locked step, so an invalidateAll that arrives
            // during the pass sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The fill color is looked up through rv's resources at bind time. The remaining
                // arguments are fixed literals, with a null gradient orientation and a null color
                // array.
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rv, getColorFromResource(rv, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 8, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
