/*
 * Binds the calendar sheet layout to typed view references and gives its root a white background.
 * The public constructor walks the inflated view tree once through mapBindings, collecting the
 * root and six id-tagged views into an array, and hands the typed views to SheetCalendarBinding.
 * The binding has no variables and observes no fields, so its only pending work is the single
 * dirty bit that invalidateAll sets. executeBindings takes and clears that bit under the lock,
 * then styles the root through ViewBindingAdapter.setViewDrawable.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_security.R;

public class SheetCalendarBindingImpl extends SheetCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 holds the root, so
        // these slots run 1 to 6 and the array size passed to mapBindings is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_current_ym, 3);
        sViewsWithIds.put(R.id.iv_pre, 4);
        sViewsWithIds.put(R.id.iv_next, 5);
        sViewsWithIds.put(R.id.calendarView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1L sets every bit, so the binding counts as pending until the first pass, and
     * only bit 0x1 is ever read.
     */
    private long mDirtyFlags = -1L;

    public SheetCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SheetCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: calendarView
        // comes first but sits in slot 6. Each cast index must match its slot in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root, so later
        // lookups on that view find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the one binding dirty and schedules executeBindings, so the background is
        // applied even though no variable is ever set.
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
        // No variable ids belong to this layout, yet every id is reported as accepted and nothing
        // is stored.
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
            // The flags are read and cleared together under the lock, so an invalidateAll that
            // runs during the apply re-sets the bit and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }

        // 0x1 is the only bit, and invalidateAll sets it; with it clear this pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(this.mboundView0, android.R.color.white), 0, 10, 10, 0, 0, null, null, 0, 0);
        }
    }
}
