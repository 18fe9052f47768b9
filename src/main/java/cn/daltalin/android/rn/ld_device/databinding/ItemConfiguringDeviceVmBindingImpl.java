/*
 * Mirrors one ChainStateInfo onto a row. It shows the description (plus remaining time while
 * IN_PROGRESS), shows one icon or spinner per state, and picks a text colour by state. setItem and
 * invalidateAll only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, derives values from the item, and writes all six
 * view properties together. Bit 0x1 means the item changed and 0x2 means everything is stale.
 * Higher bits record which branch each state test took, so remainTime, desc and the failed colour
 * are read only when the chosen branch needs them.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.config.chain.Chain;
import cn.daltalin.android.rn.ld_device.config.chain.ChainStateInfo;

public class ItemConfiguringDeviceVmBindingImpl extends ItemConfiguringDeviceVmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // guideline4 is found by its id instead of a binding tag, and its entry places it at index
        // 6; that is why mapBindings is asked for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConfiguringDeviceVmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds the ConstraintLayout root at index 0, frameLayout at 1, mIvLoading at 2,
        // the failed and success icons at 3 and 4, the text at 5 and guideline4 at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemConfiguringDeviceVmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching registration slot 0 in setItem.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.daltalin.android.rn.ld_device.widget.LoadingView) bindings[2]
            );
        // Only the tag-mapped views have their tags cleared; guideline4 was matched by id and is
        // left untouched.
        this.frameLayout.setTag(null);
        this.itemIvFailed.setTag(null);
        this.itemIvSuccess.setTag(null);
        this.itemTvContent.setTag(null);
        this.mIvLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row reflects a null item until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value and any stale branch bits with
                // the single "everything" bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending, until executeBindings zeroes the field.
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
        // is foreign to this layout.
        if (BR.item == variableId) {
            setItem((ChainStateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChainStateInfo Item) {
        // Registers the item in slot 0, replacing any earlier one. If it is observable, its change
        // callbacks then arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item changed; executeBindings acts whenever 0x1 or 0x2 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ChainStateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ChainStateInfo Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a single-property change
        // returns false and is not rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStateIN_PROGRESS = false;
        boolean itemStateSUCCESS = false;
        boolean itemStateWAITING = false;
        boolean itemStateFAILED = false;
        Chain.State itemState = null;
        java.lang.String itemRemainTime = null;
        java.lang.String itemDesc = null;
        java.lang.String stringFormatItemDescItemRemainTime = null;
        java.lang.String itemStateIN_PROGRESSItemDescItemRemainTimeItemDesc = null;
        int itemStateFAILEDViewVISIBLEViewINVISIBLE = 0;
        int itemStateIN_PROGRESSViewVISIBLEViewINVISIBLE = 0;
        int itemStateSUCCESSViewVISIBLEViewINVISIBLE = 0;
        int itemStateWAITINGViewINVISIBLEViewVISIBLE = 0;
        int itemStateFAILEDItemTvContentColorFf3a39ItemTvContentColor666666 = 0;
        int itemStateWAITINGItemTvContentColor838383 = 0;
        cn.daltalin.android.rn.ld_device.config.chain.ChainStateInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves state null, so all four state tests are false: both icons and
                // the spinner become INVISIBLE and frameLayout becomes VISIBLE.
                if (item != null) {
                    // read item.state
                    itemState = item.getState();
                }


                // read item.state == State.IN_PROGRESS
                itemStateIN_PROGRESS = (itemState) == (Chain.State.IN_PROGRESS);
                // read item.state == State.SUCCESS
                itemStateSUCCESS = (itemState) == (Chain.State.SUCCESS);
                // read item.state == State.WAITING
                itemStateWAITING = (itemState) == (Chain.State.WAITING);
                // read item.state == State.FAILED
                itemStateFAILED = (itemState) == (Chain.State.FAILED);
            // IN_PROGRESS sets 0x200 and any other state sets 0x100. Not WAITING sets 0x40. These
            // three bits later gate the remainTime read, the desc read and the failed-colour
            // choice.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateIN_PROGRESS) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateSUCCESS) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateWAITING) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateFAILED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Only when the state is not WAITING is the FAILED outcome recorded again; the colour
            // block below tests 0x40 directly.
            if((dirtyFlags & 0x40L) != 0) {
                if(itemStateFAILED) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read item.state == FAILED ? View.VISIBLE : View.INVISIBLE
                itemStateFAILEDViewVISIBLEViewINVISIBLE = itemStateFAILED ? View.VISIBLE : View.INVISIBLE;
                // read item.state == IN_PROGRESS ? View.VISIBLE : View.INVISIBLE
                itemStateIN_PROGRESSViewVISIBLEViewINVISIBLE = itemStateIN_PROGRESS ? View.VISIBLE : View.INVISIBLE;
                // read item.state == SUCCESS ? View.VISIBLE : View.INVISIBLE
                itemStateSUCCESSViewVISIBLEViewINVISIBLE = itemStateSUCCESS ? View.VISIBLE : View.INVISIBLE;
                // read item.state == WAITING ? View.INVISIBLE : View.VISIBLE
                itemStateWAITINGViewINVISIBLEViewVISIBLE = itemStateWAITING ? View.INVISIBLE : View.VISIBLE;
        }
        // remainTime is read only while IN_PROGRESS, because no other state shows it.
        if ((dirtyFlags & 0x200L) != 0) {
                if (item != null) {
                    // read item.remainTime
                    itemRemainTime = item.getRemainTime();
                }
        }
        // One of 0x100 and 0x200 is set on every full pass, so desc is always read there. The two
        // strings are joined only while IN_PROGRESS, for example "Connecting" and "12s" give
        // "Connecting12s".
        if ((dirtyFlags & 0x300L) != 0) {



                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                }
            if ((dirtyFlags & 0x200L) != 0) {
                // read item.desc + item.remainTime
                stringFormatItemDescItemRemainTime = (itemDesc) + (itemRemainTime);
            }
        }
        // Skipped while WAITING: FAILED gives color_ff3a39, and IN_PROGRESS, SUCCESS or a null
        // item gives color_666666.
        if ((dirtyFlags & 0x40L) != 0) {



                // read item.state == FAILED ? @color/color_ff3a39 : @color/color_666666
                itemStateFAILEDItemTvContentColorFf3a39ItemTvContentColor666666 = itemStateFAILED ? getColorFromResource(itemTvContent, cn.daltalin.android.rn.ld_common.R.color.color_ff3a39) : getColorFromResource(itemTvContent, cn.daltalin.android.rn.ld_common.R.color.color_666666);
        }
        // WAITING forces color_838383 and otherwise uses the colour chosen above. The text is desc
        // plus remainTime only while IN_PROGRESS and plain desc in every other state, including
        // null when the item is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item.state == WAITING ? @color/color_838383 : (item.state == FAILED ? @color/color_ff3a39 : @color/color_666666)
                itemStateWAITINGItemTvContentColor838383 = itemStateWAITING ? getColorFromResource(itemTvContent, cn.daltalin.android.rn.ld_common.R.color.color_838383) : itemStateFAILEDItemTvContentColorFf3a39ItemTvContentColor666666;
                // read item.state == IN_PROGRESS ? item.desc + item.remainTime : item.desc
                itemStateIN_PROGRESSItemDescItemRemainTimeItemDesc = itemStateIN_PROGRESS ? stringFormatItemDescItemRemainTime : itemDesc;
        }
        // Each icon and the spinner is VISIBLE only for its own state, and frameLayout is
        // INVISIBLE only while WAITING. For example, FAILED shows frameLayout with only
        // itemIvFailed visible and the text in color_ff3a39.
        if ((dirtyFlags & 0x3L) != 0) {

            this.frameLayout.setVisibility(itemStateWAITINGViewINVISIBLEViewVISIBLE);
            this.itemIvFailed.setVisibility(itemStateFAILEDViewVISIBLEViewINVISIBLE);
            this.itemIvSuccess.setVisibility(itemStateSUCCESSViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvContent, itemStateIN_PROGRESSItemDescItemRemainTimeItemDesc);
            this.itemTvContent.setTextColor(itemStateWAITINGItemTvContentColor838383);
            this.mIvLoading.setVisibility(itemStateIN_PROGRESSViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
