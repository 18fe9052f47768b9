/*
 * Binds one ProjectService to a list row: an icon image and a service-name text inside a root
 * LinearLayout. setItem stores the item, sets a dirty bit and requests a rebind, and
 * executeBindings later takes the bits and writes the item's icon resource and name into the two
 * views. mDirtyFlags is the only state shared between the setters and the binding pass, so every
 * read and write of it is done inside synchronized(this).
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.daltalin.android.rn.ld_security.BR;
import cn.daltalin.android.rn.ld_security.data.ProjectService;

import com.torrezo.lib_base.bindAdapter.ImageBindingAdapter;

public class ItemProjectServiceBindingImpl extends ItemProjectServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView serviceName;

    /* flag 0 (0x1L): item, flag 1 (0x2L): initial binding */
    private long mDirtyFlags = -1L;

    public ItemProjectServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into a three-slot array; with no included
        // layouts and no id map, every slot comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProjectServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The binding tags are only needed by mapBindings; clearing them leaves each view's tag
        // free for other uses.
        this.itemRoot.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.serviceName = (TextView) bindings[2];
        this.serviceName.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit so the first pass fills both views even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 mask in executeBindings,
                // so a pending item bit lost here changes nothing.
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
        // Returns false for any id other than BR.item so the caller knows the variable is not part
        // of this layout; a value of another type fails at the cast.
        if (BR.item == variableId) {
            setItem((ProjectService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProjectService Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending initial-binding bit, so an item set before the first pass
            // does not drop it.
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
            // Copying and clearing under the lock means a setItem that races with this pass sets a
            // fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemIcon = null;
        ProjectService item = mItem;
        String itemServiceName = null;
        int itemIconVal = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the icon stays null and safeUnbox turns it into 0, so the image
                // gets resource 0 and the text gets null.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.serviceName
                    itemServiceName = item.getServiceName();
                }


                // read safeUnbox(item.icon)
                itemIconVal = ViewDataBinding.safeUnbox(itemIcon);
        }
        // Both dirty bits lead to the same two views, so the initial pass and a new item each
        // rewrite icon and name together.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageRes(this.icon, itemIconVal);
            TextViewBindingAdapter.setText(this.serviceName, itemServiceName);
        }
    }
}
