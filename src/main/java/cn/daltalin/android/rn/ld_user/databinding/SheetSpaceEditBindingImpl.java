/*
 * Builds the space-edit sheet binding in three steps: it locates the layout's views into a 35-slot
 * array, passes them to the parent constructor, and applies background drawables to the root and
 * the title container. A static map from view id to slot drives the lookup. The constructor then
 * clears the temporary tags and requests a first pass through invalidateAll, which executeBindings
 * later carries out. One dirty bit, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings. No observable fields feed that bit, so the backgrounds
 * are applied on the first pass and again only after another invalidateAll.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class SheetSpaceEditBindingImpl extends SheetSpaceEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 0 and 1 (the root and
     * clTitle) have no entry here because they are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.edt_name, 6);
        sViewsWithIds.put(R.id.crg, 7);
        sViewsWithIds.put(R.id.cb1, 8);
        sViewsWithIds.put(R.id.cb2, 9);
        sViewsWithIds.put(R.id.cb3, 10);
        sViewsWithIds.put(R.id.cb4, 11);
        sViewsWithIds.put(R.id.cb5, 12);
        sViewsWithIds.put(R.id.cb6, 13);
        sViewsWithIds.put(R.id.cb7, 14);
        sViewsWithIds.put(R.id.cb8, 15);
        sViewsWithIds.put(R.id.cb9, 16);
        sViewsWithIds.put(R.id.cb10, 17);
        sViewsWithIds.put(R.id.tv_icon, 18);
        sViewsWithIds.put(R.id.iv_icon, 19);
        sViewsWithIds.put(R.id.tv_icon_alternative, 20);
        sViewsWithIds.put(R.id.ll_icon_list, 21);
        sViewsWithIds.put(R.id.iv_icon_floor1, 22);
        sViewsWithIds.put(R.id.iv_icon_building, 23);
        sViewsWithIds.put(R.id.iv_icon_bedroom, 24);
        sViewsWithIds.put(R.id.iv_icon_living_room, 25);
        sViewsWithIds.put(R.id.tv_address_title, 26);
        sViewsWithIds.put(R.id.cl_address, 27);
        sViewsWithIds.put(R.id.iv_location, 28);
        sViewsWithIds.put(R.id.tv_address, 29);
        sViewsWithIds.put(R.id.view_right, 30);
        sViewsWithIds.put(R.id.tv_phone, 31);
        sViewsWithIds.put(R.id.tv_camera, 32);
        sViewsWithIds.put(R.id.tv_album, 33);
        sViewsWithIds.put(R.id.iv_photo, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns an array of 35 slots, indices 0 to 34,
     * each of which is used by the private constructor below.
     */
    public SheetSpaceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them in the parent's parameter order, which
     * follows field names rather than slot numbers. For example, cb10 comes second from slot 17,
     * and clTitle comes from slot 1. A wrong index here would either fail the cast or wire the
     * wrong view to a field.
     */
    private SheetSpaceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.daltalin.android.rn.ld_user.widget.ConstraintRadioGroup) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[30]
            );
        // clTitle and the root were located by tag, so their tags are cleared once they have been
        // mapped.
        this.clTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks root as belonging to this binding, so a later bind call on the same view can find
        // the existing binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first binding pass, so the
        // backgrounds get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever tested, so assigning the flag instead of OR-ing it in loses
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag, and
            // again after each invalidateAll.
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
        // The flag is copied and reset under the lock. If invalidateAll arrives while the views
        // are being updated, it sets the bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, mDirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and both
        // backgrounds are set. A second call with no invalidation sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls pass the same numeric arguments and differ only in the view and the
            // colour. The title bar gets the platform's white, and the root gets page_bg from the
            // ld_common module. getColorFromResource resolves each colour through the given view's
            // context.
            ViewBindingAdapter.setViewDrawable(this.clTitle, getColorFromResource(clTitle, android.R.color.white), 0, 21, 21, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(mboundView0, cn.daltalin.android.rn.ld_common.R.color.page_bg), 0, 21, 21, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation)null, (int[])null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
