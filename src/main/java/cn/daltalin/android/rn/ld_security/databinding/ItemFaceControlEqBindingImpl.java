/*
 * Shows a FaceInfo.ControlEq as the text of a single TextView that is the layout root. setItem, or
 * setVariable with BR.item, stores the model, raises flag 0 and requests a rebind. executeBindings
 * then copies the model's SpannableString from getDescStr into the text view. The model is not
 * registered for change events. Edits made inside the same ControlEq after it is set therefore
 * appear only when setItem or invalidateAll runs again.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;

public class ItemFaceControlEqBindingImpl extends ItemFaceControlEqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemFaceControlEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFaceControlEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots, in line with setItem calling no
        // updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-refresh flag; the 0x3 mask in executeBindings treats it the
                // same as a new item.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            // The cast throws ClassCastException for an object of another type; any other id
            // returns false and leaves mItem unchanged.
            setItem((cn.daltalin.android.rn.ld_security.data.FaceInfo.ControlEq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_security.data.FaceInfo.ControlEq Item) {
        // The item is stored without registering it, so later edits inside it raise no field
        // change here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind through this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString itemDescStr = null;
        cn.daltalin.android.rn.ld_security.data.FaceInfo.ControlEq item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is read;
        // after invalidateAll they are 0x2 and the same path runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, which clears the view.
                if (item != null) {
                    itemDescStr = item.getDescStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The SpannableString is passed as is, so any spans it carries are shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemDescStr);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
