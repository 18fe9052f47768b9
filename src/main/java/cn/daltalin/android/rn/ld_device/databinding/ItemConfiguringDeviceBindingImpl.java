/*
 * Mirrors one ConfigStepInfo onto a row of views. It shows the item's content plus remaining time
 * as text, shows one icon or spinner per stage, and picks a text colour by stage. setItem and
 * invalidateAll only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, derives every value from the item, and writes
 * all six view properties together. Bit 0x1 means the item changed and 0x2 means everything is
 * stale. Higher bits record which branch a stage test took, so that only the colour lookups still
 * needed are done.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_common.R;
import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo;

public class ItemConfiguringDeviceBindingImpl extends ItemConfiguringDeviceBinding {

    /**
     * Both tables are null: the layout has no included layouts and no view found by id alone, so
     * mapBindings locates every view through its binding tag.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ItemConfiguringDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: index 0 is the LinearLayout root, index 1 the
        // FrameLayout, and indices 2 to 5 the named views, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemConfiguringDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // that setItem uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.torrezo.lib_ui.widget.LoadingView) bindings[4]
            );
        // Clearing the tags after mapping leaves the views with no leftover binding markers;
        // setRootTag then links the root view to this binding.
        this.itemIvFailed.setTag(null);
        this.itemIvSuccess.setTag(null);
        this.itemTvContent.setTag(null);
        this.mIvLoading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect a null item until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so this replaces the initial all-ones value and any
                // stale branch bits with only the "everything" bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending 0x1 or 0x2 reports true until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable this layout knows; any other id returns false so the caller
        // can tell the variable does not belong here.
        if (BR.item == variableId) {
            setItem((ConfigStepInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ConfigStepInfo Item) {
        // Puts the item in registration slot 0, replacing the previous one. If the item is
        // observable, its change callbacks then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; together with 0x2 it forms the 0x3 mask that
            // gates every view update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other localFieldId is ignored and
                // returns false.
                return onChangeItem((ConfigStepInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ConfigStepInfo Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a change to a single property
        // returns false and causes no rebind.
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
        // Taking a snapshot and clearing it under the lock means changes that arrive during this
        // pass set fresh bits and trigger another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRemainTime = null;
        int itemStageFailedItemTvContentColorFf3a39ItemTvContentColor3c97ff = 0;
        boolean itemStageEnumFailed1 = false;
        java.lang.String itemContent = null;
        cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage itemStage = null;
        java.lang.String stringFormatItemContentItemRemainTime = null;
        boolean itemStageEnumFailed = false;
        boolean itemStageEnumWaiting = false;
        boolean itemStageEnumSuccess = false;
        boolean itemStageEnumLoading = false;
        int itemStageEnumFailedViewVISIBLEViewINVISIBLE = 0;
        int itemStageEnumWaitingViewINVISIBLEViewVISIBLE = 0;
        int itemStageEnumSuccessViewVISIBLEViewINVISIBLE = 0;
        int itemStageEnumLoadingViewVISIBLEViewINVISIBLE = 0;
        cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo item = mItem;

        // Runs when the item changed (0x1) or everything was invalidated (0x2); otherwise no value
        // is derived and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves remainTime, stage and content null, so every stage test below
                // is false. Java string concatenation then turns each null part into "null",
                // giving "nullnull" as the text; content "Pairing" with remainTime null gives
                // "Pairingnull".
                if (item != null) {
                    // read item.remainTime
                    itemRemainTime = item.getRemainTime();
                    // read item.stage
                    itemStage = item.getStage();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read item.content + item.remainTime
                stringFormatItemContentItemRemainTime = (itemContent) + (itemRemainTime);
                // read item.stage == Stage.Failed
                itemStageEnumFailed = (itemStage) == (cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage.Failed);
                // read item.stage == Stage.Waiting
                itemStageEnumWaiting = (itemStage) == (cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage.Waiting);
                // read item.stage == Stage.Success
                itemStageEnumSuccess = (itemStage) == (cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage.Success);
                // read item.stage == Stage.Loading
                itemStageEnumLoading = (itemStage) == (cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage.Loading);
            // Each stage test records its outcome as a pair of bits, such as 0x8 for Failed and
            // 0x4 otherwise. Of these bits, only 0x400 (stage not Waiting) is read later, to
            // decide whether the failed-or-normal colour is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStageEnumFailed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStageEnumWaiting) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStageEnumSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStageEnumLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.stage == Failed ? View.VISIBLE : View.INVISIBLE
                itemStageEnumFailedViewVISIBLEViewINVISIBLE = itemStageEnumFailed ? View.VISIBLE : View.INVISIBLE;
                // read item.stage == Waiting ? View.INVISIBLE : View.VISIBLE
                itemStageEnumWaitingViewINVISIBLEViewVISIBLE = itemStageEnumWaiting ? View.INVISIBLE : View.VISIBLE;
                // read item.stage == Success ? View.VISIBLE : View.INVISIBLE
                itemStageEnumSuccessViewVISIBLEViewINVISIBLE = itemStageEnumSuccess ? View.VISIBLE : View.INVISIBLE;
                // read item.stage == Loading ? View.VISIBLE : View.INVISIBLE
                itemStageEnumLoadingViewVISIBLEViewINVISIBLE = itemStageEnumLoading ? View.VISIBLE : View.INVISIBLE;
        }
        // Only when the stage is not Waiting is the choice between color_ff3a39 and color_3c97ff
        // made. The stage is read again from item, so a null item gives color_3c97ff.
        if ((dirtyFlags & 0x400L) != 0) {
            // read item.stage == Stage.Failed
            itemStageEnumFailed1 = ((item != null ? item.getStage() : null) == (cn.daltalin.android.rn.ld_device.data.adapter.ConfigStepInfo.Stage.Failed));
        if((dirtyFlags & 0x400L) != 0) {
            if(itemStageEnumFailed1) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }


                // read item.stage == Failed ? @color/color_ff3a39 : @color/color_3c97ff
                itemStageFailedItemTvContentColorFf3a39ItemTvContentColor3c97ff = itemStageEnumFailed1 ? getColorFromResource(itemTvContent, R.color.color_ff3a39) : getColorFromResource(itemTvContent, R.color.color_3c97ff);
        }
        int itemStageWaitingItemTvContentColor838383 = 0;
        // Waiting overrides the text colour with color_838383; otherwise the value from the 0x400
        // block is used, so Failed gives color_ff3a39 and Loading, Success or a null item gives
        // color_3c97ff.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item.stage == Waiting ? @color/color_838383 : (item.stage == Failed ? @color/color_ff3a39 : @color/color_3c97ff)
                itemStageWaitingItemTvContentColor838383 = itemStageEnumWaiting ? getColorFromResource(itemTvContent, R.color.color_838383) : itemStageFailedItemTvContentColorFf3a39ItemTvContentColor3c97ff;
        }
        // Each icon and the spinner is VISIBLE only for its own stage, and mboundView1 is
        // INVISIBLE only while Waiting. For example, Success shows mboundView1 with only
        // itemIvSuccess visible, while Waiting hides mboundView1 and greys the text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemIvFailed.setVisibility(itemStageEnumFailedViewVISIBLEViewINVISIBLE);
            this.itemIvSuccess.setVisibility(itemStageEnumSuccessViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvContent, stringFormatItemContentItemRemainTime);
            this.itemTvContent.setTextColor(itemStageWaitingItemTvContentColor838383);
            this.mIvLoading.setVisibility(itemStageEnumLoadingViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(itemStageEnumWaitingViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
