/*
 * Binds an ItemDeviceServiceProperty to its row and also observes it. setItem registers the item
 * as watched field 0, and the base class routes its change callbacks through onFieldChange to
 * onChangeItem. A whole-object change there sets dirty bit 0x1, just as a new item does. Every
 * path records pending work in mDirtyFlags under a lock, and executeBindings takes that work and
 * clears it.
 */
package com.daltalin.android.rn.ld_scene.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltalin.android.rn.ld_scene.BR;
import com.daltalin.android.rn.ld_scene.R;

public class ItemDeviceServiceTypePropertyBindingImpl extends ItemDeviceServiceTypePropertyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_service_name, 1);
        sViewsWithIds.put(R.id.rg_switch, 2);
        sViewsWithIds.put(R.id.rb_on, 3);
        sViewsWithIds.put(R.id.rb_off, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDeviceServiceTypePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, then name, group, on and off at 1 to 4, as the
        // static table lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceServiceTypePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setItem fills with id 0; it has to match
        // the id used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            );
        // The root LinearLayout has no entry in sViewsWithIds and no public field, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
            setItem((com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty Item) {
        // Registering before storing moves the listener from any previous item to the new one; a
        // null item just drops the old listener.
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
                return onChangeItem((com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty Item, int fieldId) {
        // Only BR._all, a change of the whole object, marks the row dirty; changes to single
        // properties return false and request no rebind.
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
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
