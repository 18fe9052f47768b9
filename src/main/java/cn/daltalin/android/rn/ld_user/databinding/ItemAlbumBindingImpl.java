/*
 * Binds one CheckModel<AlbumData> to an album row: a checkbox, a folder-name text and a file-count
 * text, and writes checkbox toggles back into the model's checked value. setItem and observed
 * property changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates just the views those bits cover. Bit 0x1
 * means the item was replaced or fully changed, 0x2 means only its checked property changed, and
 * 0x4 marks the first full pass. That first pass also installs the inverse listener, and the
 * constructor's invalidateAll schedules it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.AlbumData;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is located by its id and stored at binding index 4; the other four views
        // fill indexes 0 to 3, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.iv, 4);
    }

    public ItemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: index 0, which setItem fills with the item so its
        // property changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that mapBindings used to find these views are cleared, so the views keep no binding
        // markers afterwards.
        this.cb.setTag(null);
        this.itemRoot.setTag(null);
        this.tvCount.setTag(null);
        this.tvFolderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full refresh, because every mask in
                // executeBindings (0x7, 0x5, 0x4) includes that bit.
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
        // Only BR.item is accepted; any other id returns false so the caller can tell the variable
        // is unknown, and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((CheckModel<AlbumData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckModel<AlbumData> Item) {
        // Registration comes first so the new item, or none when null, becomes the observable at
        // slot 0, replacing whatever was watched before.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CheckModel<AlbumData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CheckModel<AlbumData> Item, int fieldId) {
        // A full change (BR._all) sets 0x1 and refreshes every view, BR.checked sets 0x2 and
        // refreshes only the checkbox, and any other property id returns false, so no rebind
        // follows it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a change that arrives while views are
            // being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_user.data.AlbumData item = null;
        java.lang.String itemFileCountResourcesTvCountAndroidStringVideoQtyItemFileCount = null;
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.AlbumData> Item = mItem;
        boolean itemChecked = false;
        java.lang.String itemFolderName = null;
        int itemShow1Item0 = 0;
        boolean itemShow = false;
        int itemFileCount = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers item replacement and the first pass; a checked-only change (0x2) skips
            // reading data and show and leaves the texts untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read Item.data
                    item = Item.getData();
                    // read Item.show
                    itemShow = Item.getShow();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemShow) {
                            // Bits 0x10 and 0x8 record which branch of Item.show was taken, as
                            // listed in the flag map below.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                if (item != null) {
                    // read Item.data.folderName
                    itemFolderName = item.getFolderName();
                    // read Item.data.fileCount
                    itemFileCount = item.getFileCount();
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a row whose show is false hides its
                // checkbox and frees its space.
                if(itemShow) {
                    itemShow1Item0 = 0;
                }
                else {
                    itemShow1Item0 = 8;
                }
                // When the item or its data is null, fileCount stays 0 and the text is still
                // formatted; for example 12 files format video_qty with 12, and no data formats it
                // with 0.
                itemFileCountResourcesTvCountAndroidStringVideoQtyItemFileCount = tvCount.getResources().getString(R.string.video_qty, itemFileCount);
            }

            // checked is read on any 0x7 pass, so a lone 0x2 still updates the checkbox.
            if (Item != null) {
                // read Item.checked
                itemChecked = Item.getChecked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the checkbox alone when it already has this state, which stops
            // the inverse listener's write from echoing back into another toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, itemChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cb.setVisibility(itemShow1Item0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemFileCountResourcesTvCountAndroidStringVideoQtyItemFileCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFolderName, itemFolderName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass, so the inverse listener is attached once and no separate
            // checked-change listener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCheckedAttrChanged);
        }
    }
    @NonNull
    private androidx.databinding.InverseBindingListener cbCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Item.checked
            //         is Item.setChecked(newValue)
            boolean newValue = cb.isChecked();
                // Item != null
            cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_user.data.AlbumData> itemJavaLangObjectNull = mItem;

                if (itemJavaLangObjectNull != null) {
                    itemJavaLangObjectNull.setChecked(newValue);
                }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Item.checked
        flag 2 (0x4L): null
        flag 3 (0x8L): Item.show ? View.VISIBLE : View.GONE
        flag 4 (0x10L): Item.show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
