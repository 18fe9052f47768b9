/*
 * Pushes a CheckModel<MonitorInfo> into the item_monitor views. The monitor name goes into one
 * TextView, a second TextView is shown only when monitorStatus is 1, and the row background
 * follows the checked state. setItem registers the model as observable field 0, so its property
 * events come back through onFieldChange and onChangeItem, which set dirty bits and request a
 * rebind. executeBindings reads and clears the bits under the lock and recomputes only what they
 * cover: 0x1 means a new item, 0x2 a checked change, and 0x4 a full invalidation.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;
import cn.daltalin.android.rn.ld_security.R;

public class ItemMonitorBindingImpl extends ItemMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The edit icon has an id but no tag, so it is located by id into slot 4, after the four
        // tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which setItem fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which is enough because both masks used later, 0x7 and 0x5,
                // contain it; the background, name and status view are therefore all refreshed.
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
        // Any id other than BR.item returns false without touching the binding.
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
        // Moves the change listener from any previous item to this one, so property changes on the
        // new model reach onFieldChange and changes on the old one no longer do.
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
        // Slot 0 is the only registered field, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_security.data.MonitorInfo> Item, int fieldId) {
        // BR._all means any property may have changed, so it counts as a new item (0x1) and redoes
        // the name, status and background.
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
        // Any other property returns false, which tells the library that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step means events flagged during this pass
            // are left for the next pass.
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

        // 0x7 is any of a new item, a checked change or a full invalidation; if none is set, no
        // view is written.
        if ((dirtyFlags & 0x7L) != 0) {

            // The name and status depend only on a new item or a full invalidation, so a
            // checked-only pass skips them: 0x2 & 0x5 = 0.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                // A null item or null data leaves the name null and the status 0, so the status
                // view ends up GONE.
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

                // checked is read on every pass that reaches here, because the background mask
                // includes the checked bit; a null item counts as unchecked.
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

            // Wraps the color int in a drawable for the background. For example, after a checked
            // event dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so this line runs while the text block
            // below does not.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(colorForItem));
        }
        // Uses the same 0x5 mask as the computation, so the name and visibility are written only
        // when they were recomputed; on a checked-only pass the locals still hold null and 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataMonitorName);
            this.mboundView3.setVisibility(visibleTextviewStatusAwayVisibleVisibilityGone);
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
