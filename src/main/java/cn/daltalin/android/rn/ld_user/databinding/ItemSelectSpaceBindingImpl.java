/*
 * Writes the show name of the SpaceInfo wrapped by the bound EditableSpaceInfo into the row's
 * TextView. The item is registered as observed field 0, so a whole-object change notification from
 * it goes through onFieldChange and onChangeItem, sets dirty bit 0x1 and leads to a rebind.
 * setItem sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings consumes both under the
 * same lock.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;

public class ItemSelectSpaceBindingImpl extends ItemSelectSpaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public ItemSelectSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot for the observed item, the slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo Item) {
        // Moves the observer registration in slot 0 from the previous item to this one; a null
        // Item removes the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a change reported for a
        // single property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a flag set by another thread during
            // binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo item = mItem;
        cn.daltalin.android.rn.ld_common.data.SpaceInfo itemData = null;
        java.lang.String itemDataShowName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both reads are null-guarded: a null item, or an item whose data is null, leaves
                // the name null, and setText then shows empty text.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }
                if (itemData != null) {
                    // read item.data.showName
                    itemDataShowName = itemData.getShowName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
