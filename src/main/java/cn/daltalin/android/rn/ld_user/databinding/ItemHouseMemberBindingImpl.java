/*
 * Binds one household-member row. It observes an EditableMemberInfo and the MemberInfo it wraps,
 * and turns their values into the avatar, name, phone and type text and the visibility of the
 * arrow, sort and delete icons. Setters and observer callbacks only set bits in mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings later takes and clears those bits in one
 * step and touches only the views whose bits are set. Bits 0x1 to 0x10 record what changed; higher
 * bits are local markers for which branch of a condition was taken.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class ItemHouseMemberBindingImpl extends ItemHouseMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // item_root and barrier_operation carry no binding expression, so they get the fixed slots
        // 8 and 9 in the bindings array; the other views fill slots 0 to 7 through their binding
        // tags.
        sViewsWithIds.put(R.id.item_root, 8);
        sViewsWithIds.put(R.id.barrier_operation, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHouseMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot per view from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHouseMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 for the item and field 1 for
        // item.data.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.ivArrow.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Bit 0x10 alone falls inside every view
                // mask tested in executeBindings (0x1f, 0x13, 0x17, 0x1b), so all views are
                // rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false, so the caller can tell
        // the variable was not set.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_user.data.EditableMemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.daltalin.android.rn.ld_user.data.EditableMemberInfo Item) {
        // Registers the new item as observed local field 0, so its property changes reach
        // onFieldChange; a null item ends that observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that item changed; the views themselves update later,
        // when the requested rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the EditableMemberInfo and field 1 is its MemberInfo data, matching the
        // ids given to updateRegistration. A true return tells the base class that the change
        // matters, so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_user.data.EditableMemberInfo) object, fieldId);
            case 1 :
                return onChangeItemData((cn.daltalin.android.rn.ld_common.data.MemberInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_user.data.EditableMemberInfo Item, int fieldId) {
        // BR._all means every property changed, so it is treated the same as a new item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showSort) {
            // showSort sets 0x4, which lies in the sort mask 0x17 and the arrow mask 0x1f but not
            // in the text mask 0x13.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showDelete) {
            synchronized(this) {
                    // showDelete sets 0x8, which lies in the delete mask 0x1b and the arrow mask
                    // 0x1f.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData(cn.daltalin.android.rn.ld_common.data.MemberInfo ItemData, int fieldId) {
        // Only a whole-object change of item.data is tracked; individual MemberInfo properties are
        // not told apart.
        if (fieldId == BR._all) {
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
            // The flags are taken and cleared together under the lock. A change that arrives
            // during binding therefore sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one item, even if setItem runs meanwhile.
        cn.daltalin.android.rn.ld_user.data.EditableMemberInfo Item = mItem;
        java.lang.String ItemDataUserPhoneInMboundView3Resources = null;
        java.lang.String ItemDataUserHeadImg = null;
        int ItemDataUserSex = 0;
        java.lang.String ItemDataOwnerTypeStr = null;
        java.lang.String ItemDataShowName = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext = null;
        java.lang.String ItemDataUserPhone = null;
        cn.daltalin.android.rn.ld_common.data.MemberInfo ItemData = null;
        boolean ItemShowDelete = false;
        boolean ItemShowSort = false;
        boolean itemShowSortNot = false;
        boolean itemDataUserSexInt1 = false;
        boolean itemDataAdmin = false;
        boolean itemDataAdminNot = false;
        boolean itemSortVisible = false;
        boolean itemDeleteVisible = false;
        // neither sort nor delete is shown
        boolean itemNoSortNoDelete = false;
        boolean itemArrowVisible = true;
        int itemSortVisibility = 0;
        int itemDeleteVisibility = 0;
        int itemArrowVisibility = 0;

        // Any of the five change bits makes item.data be read again, because the sort, delete and
        // arrow results all depend on data.admin.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (Item != null) {
                // read item.data
                ItemData = Item.getData();
            }
            // Re-registering field 1 on every pass makes observation follow the data object the
            // item holds now, and drops it when the item or its data is null.
            updateRegistration(1, ItemData);

            // Text and avatar depend only on item, item.data or invalidate all (0x13), so changes
            // to showSort or showDelete skip these reads.
            if ((dirtyFlags & 0x13L) != 0) {
                if (ItemData != null) {
                    ItemDataUserHeadImg = ItemData.getUserHeadImg();
                    ItemDataOwnerTypeStr = ItemData.getOwnerTypeStr();
                    ItemDataUserPhone = ItemData.getUserPhone();
                    ItemDataShowName = ItemData.getShowName();
                    ItemDataUserSex = ItemData.getUserSex();
                }

                // The phone is passed as the format argument of R.string.phone_colon; when there
                // is no data, that argument is null.
                ItemDataUserPhoneInMboundView3Resources = mboundView3.getResources().getString(R.string.phone_colon, ItemDataUserPhone);
                // read item.data.userSex == 1
                itemDataUserSexInt1 = (ItemDataUserSex) == (1);
                // A userSex of 1 picks the female default avatar. Any other value, including 0
                // when data is null, picks the male one.
                if (itemDataUserSexInt1) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), itemDataUserSexInt1 ? cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female : cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male);
            }
            if (ItemData != null) {
                // read item.data.admin
                itemDataAdmin = ItemData.isAdmin();
            }
            // Admin decides everything below: an admin row shows only the arrow, and a non-admin
            // row shows sort and delete according to its flags.
            if (itemDataAdmin) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            itemDataAdminNot = !itemDataAdmin;
            if ((dirtyFlags & 0x17L) != 0) {
                // 0x40 marks "not admin" for the sort branch and belongs to the 0x840 mask that
                // makes showSort be read.
                if (itemDataAdminNot) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // 0x100000 marks "not admin" for the delete branch and is the bit that makes
                // showDelete be read below.
                if (itemDataAdminNot) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // showSort and showDelete are read only for non-admin rows, because for an admin the
        // conditions below never look at them.
        if ((dirtyFlags & 0x100840L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (Item != null) {
                    // read item.showDelete
                    ItemShowDelete = Item.getShowDelete();
                }
            }
            if ((dirtyFlags & 0x840L) != 0) {
                if (Item != null) {
                    // read item.showSort
                    ItemShowSort = Item.getShowSort();
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // 0x4000 means a non-admin row with sort hidden, which is the only case where
                    // the arrow depends on showDelete.
                    itemShowSortNot = !ItemShowSort;
                    if (itemShowSortNot) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: a non-admin row with showSort true gives VISIBLE; an admin row gives GONE
            // whatever showSort says.
            itemSortVisible = itemDataAdminNot ? ItemShowSort : false;
            if (itemSortVisible) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            itemSortVisibility = itemSortVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            itemDeleteVisible = itemDataAdminNot ? ItemShowDelete : false;
            if (itemDeleteVisible) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            itemDeleteVisibility = itemDeleteVisible ? View.VISIBLE : View.GONE;
        }
        // showDelete is read again here because, when only showSort changed, mask 0x1b did not
        // match and the delete branch above did not run. The arrow still needs the value.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (Item != null) {
                ItemShowDelete = Item.getShowDelete();
            }
            itemNoSortNoDelete = !ItemShowDelete;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a non-admin row with showSort and showDelete both false shows the arrow; if
            // either is true the arrow is GONE. An admin row always shows it.
            itemArrowVisible = itemDataAdmin ? true : itemNoSortNoDelete;
            if (itemArrowVisible) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            itemArrowVisibility = itemArrowVisible ? View.VISIBLE : View.GONE;
        }

        // Each view is set only when a bit in its mask is present: arrow 0x1f, avatar and texts
        // 0x13, delete 0x1b, sort 0x17.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.ivArrow.setVisibility(itemArrowVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivAvatar, ItemDataUserHeadImg, (android.graphics.drawable.Drawable) null, AppCompatResourcesGetItemDataUserSexCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_femaleCnDaltalinAndroidRnLdCommonRDrawableDefault_avatar_maleIvAvatarGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemDataUserPhoneInMboundView3Resources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemDataShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, ItemDataOwnerTypeStr);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.ivDelete.setVisibility(itemDeleteVisibility);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.ivSort.setVisibility(itemSortVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.data
        flag 2 (0x4L): item.showSort
        flag 3 (0x8L): item.showDelete
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
