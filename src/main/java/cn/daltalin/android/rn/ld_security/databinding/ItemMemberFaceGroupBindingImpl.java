/*
 * Binds a MemberFaceGroup to one TextView, the layout's root, and shows its header there. Pending
 * work is kept as bits in mDirtyFlags: setItem sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears those bits under the object lock, then rewrites the text when
 * either bit is set. The item is never registered for observation, so a later edit inside a
 * MemberFaceGroup reaches the view only after setItem or invalidateAll is called again.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;

public class ItemMemberFaceGroupBindingImpl extends ItemMemberFaceGroupBinding {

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
    private final android.widget.TextView mboundView0;

    public ItemMemberFaceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot, holding the root view at index 0; there are no includes
        // and no id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMemberFaceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches setItem never calling
        // updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the layout tag that the view carried so mapBindings could find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the 0x2 bit, so the first executeBindings
        // still writes the header.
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
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_security.data.MemberFaceGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_security.data.MemberFaceGroup Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setItem that arrives after this point
            // flags a fresh pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemHeader = null;
        cn.daltalin.android.rn.ld_security.data.MemberFaceGroup item = mItem;

        // 0x3 covers a new item or a full invalidation; for example, after setItem alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the header is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.header
                    itemHeader = item.getHeader();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item or a null header passes null here as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
