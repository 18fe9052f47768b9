/*
 * Builds the concrete binding for the face upload layout and sets one bound drawable, on the photo
 * image view. The public constructor collects twenty slots through mapBindings, and the private
 * one casts them and passes them to the parent in its parameter order. It then clears the tags it
 * no longer needs and calls invalidateAll, which sets dirty bit 0 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock. When bit 0 was set, it resolves
 * the color_eeeeee resource and hands it to ViewBindingAdapter.setViewDrawable for ivPhoto.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_security.R;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class FragmentFaceUploadBindingImpl extends FragmentFaceUploadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 19. Slot 0 is the root and slot 1 is ivPhoto, the one view absent
        // from this table, so the array passed to mapBindings holds 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.tv_upload, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.iv_example, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tv_name_prefix, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.v_name, 10);
        sViewsWithIds.put(R.id.tv_identity_prefix, 11);
        sViewsWithIds.put(R.id.tv_identity, 12);
        sViewsWithIds.put(R.id.tv_choose_identity, 13);
        sViewsWithIds.put(R.id.v_identity, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.v_phone, 17);
        sViewsWithIds.put(R.id.group_add, 18);
        sViewsWithIds.put(R.id.btn, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFaceUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFaceUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table while argument order follows the parent constructor, so
        // the two differ. For example, btn is slot 19 but the second view argument, and the three
        // Views at the end come from slots 14, 10 and 17.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.view.View) bindings[6]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[9]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            );
        // Clears the tags of ivPhoto and the root, the two slots not listed in the id table.
        this.ivPhoto.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // The snapshot is taken and cleared in one locked step, so a rebind requested while
            // the drawable is set below keeps its own flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1, so the drawable is applied; a
        // following pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setViewDrawable(this.ivPhoto, getColorFromResource(ivPhoto, cn.daltalin.android.rn.ld_common.R.color.color_eeeeee), 100, 0, 0, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
