/*
 * Implements the search-history item binding. The constructor maps the layout's two views, setItem
 * records the item and raises a dirty bit, and executeBindings later copies the item's name into
 * the text view. mDirtyFlags is shared by these methods and is only read or written under the
 * object lock. The item is not registered for change observation, so a changed name shows only
 * after setItem or invalidateAll runs again.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class ItemSearchDeviceHistoryBindingImpl extends ItemSearchDeviceHistoryBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchDeviceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 2-slot array: slot 0 holds the root FrameLayout
        // and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchDeviceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in the bindings array.
        this.mboundView0.setTag(null);
        this.itemTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, including their initial all-ones value, with the
                // full-refresh bit alone, which is enough for the next executeBindings to rewrite
                // the text.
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
        // Only the item variable is accepted; any other id changes nothing and returns false.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR rather than assign keeps a pending refresh bit: invalidateAll followed by setItem
            // leaves 0x3, which still gives a single rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setItem that arrives during
            // the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo item = mItem;
        java.lang.String itemName = null;
        // Mask 0x3 covers both the item bit and the refresh bit. With a null item the name stays
        // null, and null is what reaches the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTv, itemName);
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
