/*
 * Binds the password confirmation sheet. The constructor gathers the layout's views into a slot
 * array, hands the typed ones to the parent binding, and schedules one pass that paints the root
 * through ViewBindingAdapter.setViewDrawable. A single dirty bit, read and written under this
 * object's lock, ties invalidateAll, hasPendingBindings and executeBindings together. There are no
 * variables or observed fields, so only invalidateAll sets that bit.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class SheetConfirmPwdBindingImpl extends SheetConfirmPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the slot in the bindings array for each view found by id; slot 0 holds the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.et_pwd_confirm, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetConfirmPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5; a smaller size would leave no room for slot 5, which holds
        // btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SheetConfirmPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.MainButton) bindings[5]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[3]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root has no public field but is styled in executeBindings, so it is kept here. Its
        // tag is cleared once mapBindings has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view is assigned, so the scheduled pass never reads an unset
        // field.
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
        // Copying and then clearing under the lock means an invalidateAll that arrives mid-pass
        // sets the bit again for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the copy is 0x1, and 0x1 & 0x1 is non-zero, so the white
        // root drawable is applied and hasPendingBindings then returns false.
        if ((dirtyFlags & 0x1L) != 0) {

                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView0, getColorFromResource(mboundView0, android.R.color.white), 0, 20, 20, 0, 0, (GradientDrawable.Orientation) null, (int[]) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
