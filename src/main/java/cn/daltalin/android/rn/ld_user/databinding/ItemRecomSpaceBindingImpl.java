/*
 * Shows one RecomSubSpace: its icon from a URL, its name, and an add button whose image follows
 * the checked flag. setItem and invalidateAll set dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings clears the bits under the lock, reads icon, name and checked from the item, and
 * passes them to the image and text adapters. The views with ids cl_main and rv_sub are only
 * located, not written, so their content comes from other code. The item is not observed, so
 * toggling checked inside it needs another setItem or invalidateAll before the button image
 * changes.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Binds one recommended space: icon, name, and whether it is picked (the add button shows a tick).
 */
public class ItemRecomSpaceBindingImpl extends ItemRecomSpaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 4 and 5. Slots 0 to 3 hold the root, icon,
        // name and add button, found by their binding tags, for six slots in all.
        sViewsWithIds.put(R.id.cl_main, 4);
        sViewsWithIds.put(R.id.rv_sub, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRecomSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecomSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields the item is not observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAdd.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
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
            setItem((cn.daltalin.android.rn.ld_user.data.RecomSubSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_user.data.RecomSubSpace Item) {
        this.mItem = Item;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_user.data.RecomSubSpace item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemName = null;
        // A null item leaves checked false, so the button shows the add image while the icon and
        // name receive null.
        boolean itemChecked = false;
        int itemCheckedBtnAdd = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.name
                    itemName = item.getName();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
                // checked true selects the platform drawable checkbox_on_background, and false
                // selects ic_input_add. The resource id, not a drawable, is handed to setImageRes.
                itemCheckedBtnAdd = itemChecked ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_input_add;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are rewritten on every pass with either bit set. The icon string
            // goes to setImageUrl with both drawable arguments null, and that adapter decides what
            // happens with a null or unusable URL.
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageRes(this.btnAdd, itemCheckedBtnAdd);
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivIcon, itemIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
