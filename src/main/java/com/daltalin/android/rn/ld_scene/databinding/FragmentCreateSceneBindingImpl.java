/*
 * Concrete binding for the create-scene layout: it maps the inflated tree into a slot array, hands
 * the typed views to the parent and applies styled backgrounds to the name field and both lists. A
 * single dirty bit drives the work. invalidateAll sets the bit and asks for a rebind;
 * executeBindings reads and clears it under the object lock, then draws the backgrounds.
 * setVariable and onFieldChange never touch the bit.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltalin.android.rn.ld_scene.R;

public class FragmentCreateSceneBindingImpl extends FragmentCreateSceneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are for views located by id. Slots 0 to 3 hold the root and the views that
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.flBtn, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three tagged views and four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices and argument order differ: slot 3 becomes rvAction and slot 2 becomes
        // rvCondition. Swapping these two casts would swap the lists.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[4]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding tags on the mapped views once their slots are filled.
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAction.setTag(null);
        this.rvCondition.setTag(null);
        // Tags the root with this binding, so a later bind lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind, so the backgrounds appear without any
        // call from the caller.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock. An invalidateAll that runs during the
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // etName passes 8 followed by zeros. The two lists pass identical arguments: 10, then 1
        // and an eeeeee colour at the end. Each colour is resolved through the view it styles.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded backgrounds for the name field and both lists
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.etName, getColorFromResource(this.etName, cn.daltalin.android.rn.ld_common.R.color.color_f1f1f1), (int)8, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, (int)0, (int)0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rvAction, getColorFromResource(this.rvAction, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), (int)10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, (int)1, getColorFromResource(this.rvAction, cn.daltalin.android.rn.ld_common.R.color.color_eeeeee));
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rvCondition, getColorFromResource(this.rvCondition, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), (int)10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, (int)1, getColorFromResource(this.rvCondition, cn.daltalin.android.rn.ld_common.R.color.color_eeeeee));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
