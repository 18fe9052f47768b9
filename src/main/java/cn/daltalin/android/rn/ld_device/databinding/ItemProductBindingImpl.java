/*
 * Binds a Product to a list item. The root LinearLayout, an ImageView and a TextView are taken
 * from the inflated tree by position, and executeBindings copies the product's picture URL into
 * the image and its name into the text. setItem stores the product, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings takes
 * and clears the bits under the object's lock, then updates both views whenever either bit is set.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class ItemProductBindingImpl extends ItemProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the three slots come only from the views the layout marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means the Product is not watched; changes inside the same object
        // show only after another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_common.data.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.Product Item) {
        this.mItem = Item;
        synchronized(this) {
            // Or-ing keeps any pending 0x2 from invalidateAll, so 0x2 becomes 0x3 and the next
            // pass still rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about the new item before the rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_common.data.Product item = mItem;
        // Both values stay null unless a dirty bit is set and the item is non-null.
        java.lang.String itemProductPic = null;
        java.lang.String itemProductName = null;
        // Example: after setItem alone the flags are 0x1; 0x1 & 0x3 is non-zero, so the getters
        // run on the current item.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item skips both getters, so null picture and name values are still sent
                // to the views below.
                if (item != null) {
                    // read item.productPic
                    itemProductPic = item.getProductPic();
                    // read item.productName
                    itemProductName = item.getProductName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.mboundView1, itemProductPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device));
            // The image call above passes the placeholder_device drawable for both of its drawable
            // arguments; this text update runs under the same 0x3 test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductName);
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
