/*
 * Shows a CheckModel<Kind> in a single TextView: the text is the wrapped Kind's name, and the
 * checked flag drives both setSelected and the background color. Unlike the plain product items,
 * the model is observed. setItem registers it as local field 0, the library calls onFieldChange
 * when the model reports a change, and onChangeItem turns that call into dirty bits.
 * executeBindings then reads the bits under the lock and, if any bit in 0x7 is set, rereads the
 * model and updates the view.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class ItemProductsCategoryBindingImpl extends ItemProductsCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProductsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProductsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field exists, at slot 0, and it holds the registered CheckModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.itemRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, above the item bit 0x1 and the checked bit 0x2.
                mDirtyFlags = 0x4L;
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
            setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.Kind>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.Kind> Item) {
        // Moves the change listener from the previous model to this one; passing null just drops
        // the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new model, and or-ing keeps any pending checked or full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through to false and causes no
                // rebind.
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.Kind>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.Kind> Item, int fieldId) {
        // BR._all means the whole object changed; returning true lets the library schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            // A change to checked alone sets 0x2, which is enough to pass the 0x7 test in
            // executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property are ignored, so the view does not refresh for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.Kind> item = mItem;
        cn.daltalin.android.rn.ld_common.data.Kind itemData = null;
        java.lang.String itemDataName = null;
        boolean itemChecked = false;
        // Example: toggling checked leaves the flags at 0x2; 0x2 & 0x7 is non-zero, so data, name
        // and checked are all read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
                // This is checked separately because the model may be present while its data is
                // null, which leaves the text null.
                if (itemData != null) {
                    // read item.data.name
                    itemDataName = itemData.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRoot, itemDataName);
            this.itemRoot.setSelected(itemChecked);
            // Checked picks the color_ffffff resource and unchecked picks color_f3f3f3; a null
            // item leaves itemChecked false, so it gets the unchecked color.
            this.itemRoot.setBackgroundColor(itemChecked ? getColorFromResource(this.itemRoot, cn.daltalin.android.rn.ld_common.R.color.color_ffffff) : getColorFromResource(this.itemRoot, cn.daltalin.android.rn.ld_common.R.color.color_f3f3f3));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
