/*
 * Binds a selectable member row. A CheckModel wrapping a MemberInfo drives the avatar, name, phone
 * text and a checkbox, and the checkbox writes its state back into the model. Setters and observer
 * callbacks set bits in mDirtyFlags under the lock and request a rebind; executeBindings takes and
 * clears the bits and updates only the views whose mask matches. Local field 0 observes item.data
 * and field 1 observes the item, so bit 0x1 is data, 0x2 the item, 0x4 checked and 0x8 invalidate
 * all.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class ItemHouseMemberCheckBindingImpl extends ItemHouseMemberCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, every view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.checked
            //         is item.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cb.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.setChecked((boolean) callbackArg_0)
            boolean itemCallbackArg_0 = false;
            // item
            cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo> item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemCallbackArg_0 = callbackArg_0;

                item.setChecked(itemCallbackArg_0);
            }
        }
    };

    public ItemHouseMemberCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot per bound view from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHouseMemberCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: item.data and the item itself.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cb.setTag(null);
        this.itemRoot.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass binds every view and attaches
        // the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches every mask checked in executeBindings: 0xb, 0xe and the
                // listener mask 0x8.
                mDirtyFlags = 0x8L;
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
        // Only item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo> Item) {
        // Observes the new item as local field 1, so its checked changes and whole-object changes
        // reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls, 0 for data and 1 for the item; a true
        // return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((cn.daltalin.android.rn.ld_common.data.MemberInfo) object, fieldId);
            case 1 :
                return onChangeItem((cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(cn.daltalin.android.rn.ld_common.data.MemberInfo ItemData, int fieldId) {
        // Only whole-object changes of item.data are tracked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    // A checked change (0x4) falls only in the checkbox mask 0xe, so text and
                    // avatar are not rebound.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once keeps the whole pass on a single item.
        cn.daltalin.android.rn.ld_common.data.CheckModel<cn.daltalin.android.rn.ld_common.data.MemberInfo> Item = mItem;
        java.lang.String ItemDataUserPhoneInMboundView3Resources = null;
        cn.daltalin.android.rn.ld_common.data.MemberInfo ItemData = null;
        java.lang.String ItemDataUserPhone = null;
        int ItemDataUserSexInt1 = 0;
        java.lang.String ItemDataUserHeadImg = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext = null;
        java.lang.String ItemDataShowName = null;
        boolean itemChecked = false;

        // Text and avatar depend on data, item or invalidate all (0xb); a change to checked alone
        // skips them.
        if ((dirtyFlags & 0xbL) != 0) {
            if (Item != null) {
                // read item.data
                ItemData = Item.getData();
            }
            // Re-registering on every pass moves the data observer to whatever object the item
            // holds now, or drops it when there is none.
            updateRegistration(0, ItemData);


            if ((dirtyFlags & 0xbL) != 0) {
                if (ItemData != null) {
                    // read item.data.showName
                    ItemDataShowName = ItemData.getShowName();
                    // read item.data.userHeadImg
                    ItemDataUserHeadImg = ItemData.getUserHeadImg();
                    // read item.data.userSex
                    ItemDataUserSexInt1 = ItemData.getUserSex();
                    // read item.data.userPhone
                    ItemDataUserPhone = ItemData.getUserPhone();
                }


                // read item.data.userSex == 1
                boolean ItemDataUserSexInt1JavaLangObjectNull = false;
                ItemDataUserSexInt1JavaLangObjectNull = (ItemDataUserSexInt1) == (1);
                // A userSex of 1 picks the female default avatar. Any other value, including 0
                // when data is null, picks the male one.
                if (ItemDataUserSexInt1JavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // The phone goes in as the argument of R.string.phone_colon; it is null when there
                // is no data.
                ItemDataUserPhoneInMboundView3Resources = mboundView3.getResources().getString(R.string.phone_colon, ItemDataUserPhone);

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), item.data.userSex == 1 ? @drawable/default_avatar_female : @drawable/default_avatar_male)
                AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), ItemDataUserSexInt1JavaLangObjectNull ? cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female : cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // With a null item, checked stays false and the box is cleared.
                if (Item != null) {
                    // read item.checked
                    itemChecked = Item.getChecked();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the box already has this
            // state, so a value that came in through the inverse listener is not written again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, itemChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaching only on invalidate all (0x8) installs the inverse listener once; no plain
            // OnCheckedChangeListener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)cbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivAvatar, ItemDataUserHeadImg, (android.graphics.drawable.Drawable)null, AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemDataUserPhoneInMboundView3Resources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemDataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.data
        flag 1 (0x2L): item
        flag 2 (0x4L): item.checked
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
