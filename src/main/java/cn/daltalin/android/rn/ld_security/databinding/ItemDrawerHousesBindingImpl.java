/*
 * Binds one drawer row to a CheckModel of HouseInfo, driven by a three-bit dirty mask. setItem
 * stores the model, registers it in observable slot 0 and raises flag 0. Changes the model reports
 * arrive through onFieldChange and onChangeItem, which raise flag 0 for a whole-object change or
 * flag 1 for checked alone. executeBindings snapshots and clears the flags under the lock and
 * rebinds only what they cover. As a result, a checked change repaints the background without
 * touching the texts.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;

/**
 * The house's project name goes into mboundView1 and its room name into mboundView2; the itemRoot
 * background follows item.checked.
 */
public class ItemDrawerHousesBindingImpl extends ItemDrawerHousesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDrawerHousesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout in 0 and the two text views in 1 and 2; with no id table,
        // the views are found by their tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawerHousesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observable slot that setItem registers the item in.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 stands for a full refresh. It falls inside both the 0x7 and 0x5 masks in
                // executeBindings, so the next pass sets the background and both texts.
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
            // The unchecked cast throws ClassCastException when variable is not a CheckModel; a
            // null variable passes and clears the row.
            setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.HouseInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.HouseInfo> Item) {
        // Registering first moves the change listener from any earlier item to this one, so later
        // changes to the old model no longer reach this row.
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
                // Slot 0 is the only registered slot, so any other local field id falls through
                // and reports no change.
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.HouseInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.HouseInfo> Item, int fieldId) {
        // Returning true makes the base class request a rebind. A change to any field other than
        // the whole object or checked returns false and leaves the row as is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int colorForItem = 0;
        java.lang.String itemDataProjectName = null;
        java.lang.String itemDataRoomName = null;
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.HouseInfo> item = mItem;
        boolean itemChecked = false;
        cn.daltalin.android.rn.ld_common.data.HouseInfo itemData = null;

        // 0x7 covers flags 0 to 2: item replaced, checked changed, or full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 leaves out flag 1, so a checked-only change skips reading the names. Example:
            // after onChangeItem sets 0x2, 0x2 & 0x7 is nonzero but 0x2 & 0x5 is zero, so only the
            // background is reset.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read item.data.projectName
                    itemDataProjectName = itemData.getProjectName();
                    // read item.data.roomName
                    itemDataRoomName = itemData.getRoomName();
                }
            }

                // checked is read on each pass that enters this block, so the colour matches the
                // current value; a null item counts as unchecked.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getChecked();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Records in the local copy which side of the checked conditional applies: flag 4
                // when checked, flag 3 when not.
                if(itemChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.checked ? checked color : default white
                colorForItem = ((itemChecked) ? (0xffeff7f9) : (0xffffffff));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The colour int is converted to a drawable before it becomes the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(colorForItem));
        }
        // With a null item or null data, both texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataProjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataRoomName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
        flag 3 (0x8L): item.checked ? checked color : default white
        flag 4 (0x10L): item.checked ? checked color : default white
    flag mapping end*/
}
