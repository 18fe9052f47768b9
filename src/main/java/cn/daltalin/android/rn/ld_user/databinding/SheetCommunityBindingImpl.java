/*
 * Connects the sheet_community views to SheetCommunityBinding and gives six views their
 * backgrounds. The constructor maps the hierarchy into a ten-slot array, passes the slots to the
 * parent, then calls invalidateAll, which sets bit 0 of mDirtyFlags and schedules a rebind.
 * executeBindings copies and clears the flags under the object lock and, when bit 0 was set,
 * styles each view through ViewBindingAdapter.setViewDrawable. Only invalidateAll sets the bit
 * again, so styling happens once per invalidation.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class SheetCommunityBindingImpl extends SheetCommunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot; slots 0 to 5 hold the views whose tags the
        // constructor clears, so a new entry needs an unused index and a larger array size in
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_community, 8);
        sViewsWithIds.put(R.id.pager, 9);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so executeBindings can set its background; it has no
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must exceed the highest slot used, here 9 for the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SheetCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order: clLocation comes from slot 3
        // and pager from slot 9. Swapping a slot can fail a cast, or between the TextViews from
        // slots 6, 8 and 7, silently bind the wrong label.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags on the views that were found by tag.
        this.clLocation.setTag(null);
        this.clTitle.setTag(null);
        this.etSearch.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCommunities.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Without this first invalidation, no pass would be scheduled and none of the six
        // backgrounds would be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and executeBindings tests just that bit.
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
        // No observable fields are tracked, so field changes never trigger a rebind here.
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
        // Example: after invalidateAll the flags are 0x1, so all six views are styled; a later
        // pass with flags 0 skips the block.
        if ((dirtyFlags & 0x1L) != 0) {
            // no gradient on any of the backgrounds
            GradientDrawable.Orientation noGradientOrientation = null;
            int[] noGradientColors = null;
            // The location tile takes the same white background and arguments as the list below,
            // so the two render alike.
            ViewBindingAdapter.setViewDrawable(this.clLocation, getColorFromResource(this.clLocation, android.R.color.white), 10, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(this.clTitle, android.R.color.white), 0, 21, 21, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.etSearch, getColorFromResource(this.etSearch, cn.daltalin.android.rn.ld_common.R.color.page_bg), 10, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            // Only the sort icon passes nonzero values in the last two arguments, so any change to
            // it should be kept in step with the same call in the building sheet.
            ViewBindingAdapter.setViewDrawable(this.ivSort, getColorFromResource(this.ivSort, android.R.color.white), 40, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 1, -2500135);
            ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.rvCommunities, getColorFromResource(this.rvCommunities, android.R.color.white), 10, 0, 0, 0, 0, noGradientOrientation, noGradientColors, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
