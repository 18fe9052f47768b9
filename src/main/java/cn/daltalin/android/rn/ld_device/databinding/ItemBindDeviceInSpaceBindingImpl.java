/*
 * Renders one ExpandableSpaceInfo as a list row, putting item.data.showName into tvName and
 * item.checked into the radio button rb. setItem registers the item as observed slot 0, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When the item reports a
 * change for BR._all, onFieldChange routes it to onChangeItem, which sets 0x1 again.
 * executeBindings reads the item's fields when either bit is set, then writes the text and checked
 * state.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_common.data.SpaceInfo;
import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo;

public class ItemBindDeviceInSpaceBindingImpl extends ItemBindDeviceInSpaceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only item_root and iv_icon are found by id, in slots 3 and 4. tvName in slot 1 and rb in
        // slot 2 carry expressions and are located by the tags cleared below.
        sViewsWithIds.put(R.id.item_root, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView tvName;

    public ItemBindDeviceInSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root, tvName, rb, item_root and iv_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBindDeviceInSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field because a single observable object, the item, is tracked in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // tvName is kept privately because the superclass exposes no field for it.
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.rb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2. The 0x3 mask in executeBindings still makes the pass read mItem
                // even when setItem was never called.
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
        // Only BR.item is routed; every other id returns false.
        if (BR.item == variableId) {
            setItem((ExpandableSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ExpandableSpaceInfo Item) {
        // Registers the new item in observer slot 0 before storing it, so that later notifications
        // from this item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its item property changed, separately from
        // scheduling the view update.
        notifyPropertyChanged(BR.item);
        // The ORed 0x1 makes the next executeBindings re-read the item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ExpandableSpaceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ExpandableSpaceInfo Item, int fieldId) {
        // Only a whole-object change marks the row dirty. A change reported with any other field
        // id returns false and does not trigger a rebind.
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
        java.lang.String itemDataShowName = null;
        ExpandableSpaceInfo item = mItem;
        boolean itemChecked = false;
        SpaceInfo itemData = null;

        // The mask 0x3 matches either an item change (0x1) or a full invalidation (0x2). For
        // example, when a null item is set, itemData stays null, so the text becomes null and the
        // radio button is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
                // itemData may be null even when item is not, and in that case the name stays null
                // while checked still comes from the item.
                if (itemData != null) {
                    // read item.data.showName
                    itemDataShowName = itemData.getShowName();
                }
        }
        // The mask is the same as above, so the views are written whenever the values were
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataShowName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb, itemChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
