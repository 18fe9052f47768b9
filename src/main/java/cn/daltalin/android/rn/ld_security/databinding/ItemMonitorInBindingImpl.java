/*
 * Fills the item_monitor_in row from a CheckModel<MonitorInfo>. The monitor name goes to the first
 * TextView, the second TextView is visible only when monitorStatus equals 1, and the root's
 * background follows the checked flag. The model is observed through updateRegistration, so a
 * checked event or a BR._all event flags work through onChangeItem and schedules a rebind.
 * executeBindings applies each dirty bit only to the views it affects, using 0x1 for a new item,
 * 0x2 for checked and 0x4 for invalidateAll.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;

public class ItemMonitorInBindingImpl extends ItemMonitorInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by its tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMonitorInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: the LinearLayout root at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMonitorInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs a full invalidation, so the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh, because both masks used in
                // executeBindings, 0x7 and 0x5, contain it.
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
        // Ids other than BR.item return false and change nothing.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo> Item) {
        // Registers the new model in local slot 0 in place of the old one, so only its property
        // events keep this row updated.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any checked or invalidation bit already pending from an earlier event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so the switch has one case.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo> Item, int fieldId) {
        // A whole-object event counts as a new item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            // A checked change marks only 0x2, so the text views are left as they are.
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
            // Zeroing while holding the lock hands any later events to the next pass.
            mDirtyFlags = 0;
        }
        int colorForItem = 0;
        java.lang.String itemDataMonitorName = null;
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo> item = mItem;
        int itemDataMonitorStatus = 0;
        boolean itemChecked = false;
        int visibleTextviewStatusAwayVisibleVisibilityGone = 0;
        boolean itemDataMonitorStatusAwayVisible = false;
        cn.daltalin.android.rn.ld_security.data.MonitorInfo itemData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after setItem dirtyFlags is 0x1: 0x1 & 0x5 = 1, so the name and status
            // are recomputed, and 0x1 & 0x7 = 1, so the background is too.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                // With no data, the name stays null and the status stays 0, which hides the status
                // view.
                if (itemData != null) {
                    // read item.data.monitorName
                    itemDataMonitorName = itemData.getMonitorName();
                    // read item.data.monitorStatus
                    itemDataMonitorStatus = itemData.getMonitorStatus();
                }


                // read item.data.monitorStatus == 1
                itemDataMonitorStatusAwayVisible = (itemDataMonitorStatus) == (1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataMonitorStatusAwayVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read item.data.monitorStatus == 1 ? View.VISIBLE : View.GONE
                visibleTextviewStatusAwayVisibleVisibilityGone = ((itemDataMonitorStatusAwayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // A null item leaves checked false, which gives the unchecked background.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getChecked();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read item.checked ? checked color : default white
                colorForItem = ((itemChecked) ? (0xffbcd6f4) : (0xffffffff));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The color int becomes a drawable for the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(colorForItem));
        }
        // This block is skipped on a checked-only pass, because the name and visibility locals
        // were not computed then and still hold null and 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataMonitorName);
            this.mboundView2.setVisibility(visibleTextviewStatusAwayVisibleVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
        flag 3 (0x8L): item.data.monitorStatus == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.data.monitorStatus == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.checked ? checked color : default white
        flag 6 (0x40L): item.checked ? checked color : default white
    flag mapping end*/
}
