/*
 * Connects the sheet_building views to SheetBuildingBinding and gives several of them backgrounds.
 * The constructor maps the inflated hierarchy into a nine-slot array, hands the slots to the
 * parent constructor and then calls invalidateAll, which sets bit 0 of mDirtyFlags and schedules a
 * rebind. When executeBindings later runs, it copies and clears the flags under the object lock,
 * and if bit 0 was set it styles five views through ViewBindingAdapter.setViewDrawable. Only
 * invalidateAll sets that bit again, so the backgrounds are reapplied once per invalidation.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class SheetBuildingBindingImpl extends SheetBuildingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; slots 0 to 4 hold the views
        // whose tags the constructor clears, so a new entry needs an unused index and a larger
        // array size in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_building, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so executeBindings can set its background; it has no
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetBuildingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must exceed the highest slot used, here 8 for the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SheetBuildingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not in slot order: pager comes from slot 8 and
        // tvBuilding from slot 7. Swapping a slot can fail a cast with ClassCastException or,
        // between the TextViews, silently bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.drake.brv.PageRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags on the views that were found by tag.
        this.clTitle.setTag(null);
        this.etSearch.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBuilding.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Without this first invalidation, no binding pass would be scheduled and the backgrounds
        // would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, and executeBindings tests just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
        // Copying and clearing under the lock means a concurrent invalidateAll either lands before
        // the copy or leaves bit 0 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, the test passes and all five views are
        // styled; a second pass with no invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // no gradient on any of the backgrounds
            GradientDrawable.Orientation noGradientOrientation = null;
            int[] noGradientColors = null;
            // Colors are resolved against each view's own resources: the title bar, sort icon and
            // list use the platform white, while the search field and root use page_bg from the
            // common module.
            ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(this.clTitle, android.R.color.white), 0, 21, 21, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.etSearch, getColorFromResource(this.etSearch, cn.daltalin.android.rn.ld_common.R.color.page_bg), 10, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.ivSort, getColorFromResource(this.ivSort, android.R.color.white), 40, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 1, -2500135);
            ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.rvBuilding, getColorFromResource(this.rvBuilding, android.R.color.white), 10, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
