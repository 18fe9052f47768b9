/*
 * Fills one item_houses row from an EditableHouseInfo: its full name, a status string, and the
 * visibility of the sort and delete icons. Unlike the plain rows, setItem also registers the item
 * as an observed field. A whole-object change notification from the item then marks the row dirty
 * and leads to a new executeBindings pass. Both setItem and invalidateAll only set dirty bits and
 * request a rebind. executeBindings reads the bits under the lock, derives every value from the
 * item, and then writes all four views together.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;

public class ItemHousesBindingImpl extends ItemHousesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHousesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 for the root layout, 1 for the name text, 2 for the status text, 3
        // for the sort icon and 4 for the delete icon. The super constructor receives slots 0, 4
        // and 3, in its itemRoot, ivDelete, ivSort order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHousesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the item registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemRoot.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSort.setTag(null);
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
            setItem((cn.daltalin.android.rn.ld_common.data.EditableHouseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.EditableHouseInfo Item) {
        // Registering before the item is stored moves the observer for slot 0 from the old item to
        // the new one. Passing null only drops the old registration.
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
        // Slot 0 is the only one; any other id returns false, which tells the base class no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.EditableHouseInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.EditableHouseInfo Item, int fieldId) {
        // Only BR._all, raised by a whole-object change, marks the row dirty. A change to one
        // named property returns false, and the row is not rebound for it.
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
        cn.daltalin.android.rn.ld_common.data.EditableHouseInfo item = mItem;
        java.lang.String itemFullName = null;
        cn.daltalin.android.rn.ld_common.data.HouseInfo itemData = null;
        cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo itemApplyData = null;
        boolean itemShowSort = false;
        boolean itemShowDelete = false;
        java.lang.String itemStatusStr = null;
        int itemShowSortViewVISIBLEViewGONE = 0;
        int itemShowDeleteViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all reads are skipped, so the name and status become null and
                // both icons end up GONE.
                if (item != null) {
                    // read item.fullName
                    itemFullName = item.getFullName();
                    // read item.data
                    itemData = item.getData();
                    // read item.applyData
                    itemApplyData = item.getApplyData();
                    // read item.showSort
                    itemShowSort = item.getShowSort();
                    // read item.showDelete
                    itemShowDelete = item.getShowDelete();
                }
                // House data takes precedence over application data. If data is present its status
                // is shown, if only applyData is present that status is shown, and with neither
                // the status is null. For example, data null and applyData with status text S
                // gives S.
                itemStatusStr = itemData != null ? itemData.getStatusStr() : (itemApplyData != null ? itemApplyData.getStatusStr() : null);
                // true maps to VISIBLE and false to GONE, so a hidden icon takes no space in the
                // row.
                itemShowSortViewVISIBLEViewGONE = itemShowSort ? android.view.View.VISIBLE : android.view.View.GONE;
                itemShowDeleteViewVISIBLEViewGONE = itemShowDelete ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written in one block whenever either dirty bit is set, so every
            // rebind refreshes every view.
            this.ivDelete.setVisibility(itemShowDeleteViewVISIBLEViewGONE);
            this.ivSort.setVisibility(itemShowSortViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStatusStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
