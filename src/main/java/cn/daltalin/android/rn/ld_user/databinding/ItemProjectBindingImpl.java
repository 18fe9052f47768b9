/*
 * Shows a ProjectInfo's project name in the single TextView of item_project. setItem sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings reads and clears both under the lock and
 * applies the name when either bit is set.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.data.ProjectInfo;

public class ItemProjectBindingImpl extends ItemProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; the only view is the root, found in slot 0 of a 1-slot
        // array.
        sViewsWithIds = null;
    }

    public ItemProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag that was used to locate the root view.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 mask, so a full invalidation reapplies the
                // current name.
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
            // The cast throws ClassCastException if an object of another type is passed for item.
            setItem((ProjectInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProjectInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules the rebind, so several setItem calls before it runs lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock gives a concurrent setItem its own later pass.
            mDirtyFlags = 0;
        }
        ProjectInfo item = mItem;
        java.lang.String projectName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves projectName null, which clears the text.
                if (item != null) {
                    // read item.projectName
                    projectName = item.getProjectName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit, so both setItem and invalidateAll reach this line.
            TextViewBindingAdapter.setText(this.itemRoot, projectName);
        }
    }
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
