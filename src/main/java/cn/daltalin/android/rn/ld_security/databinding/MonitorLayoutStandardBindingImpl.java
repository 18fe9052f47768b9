/*
 * Maps the monitor layout's views into a 24-slot array, passes 23 of them to the superclass and
 * keeps the root locally. The one binding it applies is a background drawable on rvIn with the
 * literal 0x99000000, drawn only when the initial-binding bit is set. There are no data variables:
 * setVariable returns true for every id and stores nothing, and no field changes are observed.
 * mDirtyFlags starts as all ones, the constructor sets it to 0x1, and the first executeBindings
 * clears it to 0.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class MonitorLayoutStandardBindingImpl extends MonitorLayoutStandardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-two ids map to slots 2 to 23; slot 0 (root) and slot 1 (rvIn) have binding
        // expressions and are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 2);
        sViewsWithIds.put(R.id.thumb, 3);
        sViewsWithIds.put(R.id.layout_bottom, 4);
        sViewsWithIds.put(R.id.current, 5);
        sViewsWithIds.put(R.id.bottom_seek_progress, 6);
        sViewsWithIds.put(R.id.total, 7);
        sViewsWithIds.put(R.id.clarity, 8);
        sViewsWithIds.put(R.id.fullscreen, 9);
        sViewsWithIds.put(R.id.bottom_progress, 10);
        sViewsWithIds.put(R.id.back_tiny, 11);
        sViewsWithIds.put(R.id.layout_top, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.battery_time_layout, 15);
        sViewsWithIds.put(R.id.battery_level, 16);
        sViewsWithIds.put(R.id.video_current_time, 17);
        sViewsWithIds.put(R.id.loading, 18);
        sViewsWithIds.put(R.id.start_layout, 19);
        sViewsWithIds.put(R.id.start, 20);
        sViewsWithIds.put(R.id.replay_text, 21);
        sViewsWithIds.put(R.id.retry_layout, 22);
        sViewsWithIds.put(R.id.retry_btn, 23);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /* flag 0 (0x1L): initial binding */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public MonitorLayoutStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four is the highest slot index, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MonitorLayoutStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count is 0, and each view argument is the slot whose id matches the
        // superclass parameter, such as slot 13 for back and slot 1 for rvIn.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (ProgressBar) bindings[10]
            , (SeekBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[12]
            , (ProgressBar) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            );
        // The root is kept here because the superclass has no field for it; it and rvIn are the
        // two views whose binding tags get cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvIn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1, so the first pass draws the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so invalidateAll is the only way to draw
                // the background again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, the same pattern the other bindings here use for
            // their dirty bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // This argument position receives a resource color in the visitor row binding; here it
            // is an ARGB literal whose top byte 0x99 gives partial alpha over black.
            ViewBindingAdapter.setViewDrawable(this.rvIn, 0x99000000, 10, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
}
