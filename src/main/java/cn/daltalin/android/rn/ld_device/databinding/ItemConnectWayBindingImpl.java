/*
 * Binds a CheckModel of ConnectWayInfo to a row with a text view and a radio button. The text
 * shows the name of the wrapped data, and the radio button mirrors the model's checked flag.
 * setItem and change notifications from the observed model set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. A change to the checked state alone refreshes only the radio button,
 * while a new item or a full invalidation refreshes both views.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.daltalin.android.rn.ld_common.data.CheckModel;
import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.data.ConnectWayInfo;

public class ItemConnectWayBindingImpl extends ItemConnectWayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so every slot in the
        // mapBindings array belongs to a view that a binding writes to.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final AppCompatTextView textView;
    @NonNull
    private final AppCompatRadioButton radioButton;

    public ItemConnectWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the text view and 2 the radio button,
        // which is how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConnectWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the model that setItem
        // registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[2];
        this.radioButton.setTag(null);
        setRootTag(root);
        // This starts with the full-rebind bit, so the first executeBindings fills both views even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending item or checked bits are replaced by
                // 0x4, which the 0x5 and 0x7 masks in executeBindings still cover.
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
        // Only BR.item is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((CheckModel<ConnectWayInfo>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckModel<ConnectWayInfo> Item) {
        // This registers the new model, or null, as observed field 0, so its property changes
        // arrive through onFieldChange with localFieldId 0.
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
                return onChangeItem((CheckModel<ConnectWayInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means every property changed and is treated like a new item (bit 0x1). BR.checked
     * sets only 0x2. Any other property id returns false and requests no rebind.
     */
    private boolean onChangeItem(CheckModel<ConnectWayInfo> Item, int fieldId) {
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
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while the views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectWayInfo itemData = null;
        String itemDataName = null;
        CheckModel<ConnectWayInfo> item = mItem;
        boolean itemChecked = false;

        // 0x5 covers a new item or a full rebind, so the name is re-read only in those cases and
        // not for a checked-only change.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                // A null item or null data leaves itemDataName null, and that null is what setText
                // receives.
                if (itemData != null) {
                    // read item.data.name
                    itemDataName = itemData.getName();
                }
        }
        // 0x7 adds the checked bit. For example, a BR.checked notification gives flags 0x2: the
        // name blocks are skipped (0x2 & 0x5 = 0), but checked is re-read here (0x2 & 0x7 = 2).
        if ((dirtyFlags & 0x7L) != 0) {



                // A null item binds the radio button as unchecked.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.getChecked();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textView, itemDataName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemChecked);
        }
    }
    // 0x1: item, 0x2: item.checked, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
