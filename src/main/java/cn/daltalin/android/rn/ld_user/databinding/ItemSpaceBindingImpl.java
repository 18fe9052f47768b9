/*
 * Binds an EditableSpaceInfo item to a row, setting the visibility of the add, delete, drag and
 * edit icons and the sub-list, tinting the icons, loading the space icon, and setting the name
 * text and its color. setItem stores the item, observes it as local field 0 and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2. Either one leads through requestRebind to
 * executeBindings, which takes and clears mDirtyFlags under the lock, reads each item property
 * once and writes every view. When the observed item notifies BR._all, bit 0x1 is set again; other
 * property notifications are ignored.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_base.bindAdapter.ImageBindingAdapter;

/**
 * Keeps one private view of its own, the LinearLayout in slot 0. The parent's view fields come
 * from slots 1 to 10 of the bindings array.
 */
public class ItemSpaceBindingImpl extends ItemSpaceBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are looked up by id into fixed slots:
        // cl_info at 8, iv_operation at 9 and divider at 10. Slots 0 to 7 are found through
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_info, 8);
        sViewsWithIds.put(R.id.iv_operation, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array, so the count must exceed the highest
        // slot index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the item registered in setItem uses
        // index 0. The slot order must match the parent constructor's parameter order; for
        // example, slot 9 is cast to a Barrier and slot 7 to the RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags by which the expression-bearing views were found, so those tags are free
        // again.
        this.ivAdd.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDrag.setTag(null);
        this.ivEdit.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSub.setTag(null);
        this.tvName.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then schedules a first full
        // pass, so the views show default values even before setItem runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; the 0x2 bit alone is enough because
                // executeBindings treats bits 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. For any other id nothing changes, and false tells the caller
        // the variable is unknown here.
        if (BR.item == variableId) {
            setItem((cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo Item) {
        // Moves the observer from the previous item to this one, so its notifications reach
        // onFieldChange with local id 0. A null item just drops the registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any other bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that item changed; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo Item, int fieldId) {
        // Only a whole-object change marks the row dirty. A notification for a single property
        // such as showAdd returns false, so the views keep their old values until BR._all arrives
        // or setItem runs again.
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once keeps the whole pass on a single item, even if setItem runs
        // meanwhile.
        cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo item = mItem;
        // With a null item every local keeps its default. The false booleans hide the four icons
        // and the sub-list, the name stays null, and itemType 0 still selects the type-0 styling.
        java.lang.String itemDataShowName = null;
        int itemShowDeleteViewVISIBLEViewGONE = 0;
        boolean itemShowAdd = false;
        int itemShowDragViewVISIBLEViewGONE = 0;
        boolean itemShowDelete = false;
        int itemShowAddViewVISIBLEViewGONE = 0;
        boolean itemExpand = false;
        boolean itemShowDrag = false;
        int itemShowEditViewVISIBLEViewGONE = 0;
        int itemCanDeleteColorTintIvDelete = 0;
        boolean itemCanDelete = false;
        cn.daltalin.android.rn.ld_common.data.SpaceInfo itemData = null;
        int itemType = 0;
        boolean itemShowEdit = false;
        int itemTypeInt0TextColor = 0;
        java.lang.String itemDataIcon = null;
        boolean itemTypeInt0 = false;
        float itemTypeInt0Alpha = 0.0f;
        int itemTypeInt0ImageTint = 0;
        int itemExpandViewVISIBLEViewGONE = 0;

        // Bit 0x1 (item replaced or fully changed) and bit 0x2 (invalidateAll) both require
        // recomputing every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass.
                if (item != null) {
                    // read item.showAdd
                    itemShowAdd = item.getShowAdd();
                    // read item.showDelete
                    itemShowDelete = item.getShowDelete();
                    // read item.showDrag
                    itemShowDrag = item.getShowDrag();
                    // read item.canDelete
                    itemCanDelete = item.getCanDelete();
                    // read item.data
                    itemData = item.getData();
                    // read item.expand
                    itemExpand = item.isExpand();
                    // read item.showEdit
                    itemShowEdit = item.getShowEdit();
                    // read item.type
                    itemType = item.getType();
                }
            // Each of these branches records in the local flag copy which side of a conditional
            // was taken. The view writes further down test only bits 0x1 and 0x2.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowAdd) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowDelete) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowDrag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanDelete) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpand) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowEdit) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read item.showAdd ? View.VISIBLE : View.GONE
            itemShowAddViewVISIBLEViewGONE = ((itemShowAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.showDelete ? View.VISIBLE : View.GONE
            itemShowDeleteViewVISIBLEViewGONE = ((itemShowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.showDrag ? View.VISIBLE : View.GONE
            itemShowDragViewVISIBLEViewGONE = ((itemShowDrag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.canDelete ? 0xffff6e6e : @color/color_c7c7c7
            itemCanDeleteColorTintIvDelete = ((itemCanDelete) ? (0xffff6e6e) : (getColorFromResource(ivDelete, cn.daltalin.android.rn.ld_common.R.color.color_c7c7c7)));
            // read item.expand ? View.VISIBLE : View.GONE
            itemExpandViewVISIBLEViewGONE = ((itemExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.showEdit ? View.VISIBLE : View.GONE
            itemShowEditViewVISIBLEViewGONE = ((itemShowEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.type == 0
            itemTypeInt0 = ((itemType) == (0));
        // Whether type equals 0 decides three values at once: the icon alpha, the add-icon tint
        // and the name color.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemTypeInt0) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10000L;
            }
        }
            // For example, type 0 gives alpha 1.0, while type 1 or any other non-zero type gives
            // 0.2.
            if((dirtyFlags & 0x3L) != 0) {
                // read item.type == 0 ? 1.0f : 0.2f
                itemTypeInt0Alpha = ((itemTypeInt0) ? (1.0f) : (0.2f));
            }

                // item.data can be null even when item is not; the name and icon URL then stay
                // null.
                if (itemData != null) {
                    // read item.data.showName
                    itemDataShowName = itemData.getShowName();
                    // read item.data.icon
                    itemDataIcon = itemData.getIcon();
                }

            // read item.type == 0 ? @android:color/black : @color/color_dadada
            itemTypeInt0ImageTint = ((itemTypeInt0) ? (getColorFromResource(ivAdd, android.R.color.black)) : (getColorFromResource(ivAdd, cn.daltalin.android.rn.ld_common.R.color.color_dadada)));
            // read item.type == 0 ? @color/text_primary : @color/color_dadada
            itemTypeInt0TextColor = ((itemTypeInt0) ? (getColorFromResource(tvName, cn.daltalin.android.rn.ld_common.R.color.text_primary)) : (getColorFromResource(tvName, cn.daltalin.android.rn.ld_common.R.color.color_dadada)));
        }
        // All views are written together, so any item change rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAdd.setVisibility(itemShowAddViewVISIBLEViewGONE);
            // The add tint follows type, black for 0 and color_dadada otherwise. The delete tint
            // follows canDelete: the literal 0xffff6e6e when true and color_c7c7c7 when false.
            ImageBindingAdapter.setImageTint(this.ivAdd, itemTypeInt0ImageTint);
            this.ivDelete.setVisibility(itemShowDeleteViewVISIBLEViewGONE);
            ImageBindingAdapter.setImageTint(this.ivDelete, itemCanDeleteColorTintIvDelete);
            this.ivDrag.setVisibility(itemShowDragViewVISIBLEViewGONE);
            this.ivEdit.setVisibility(itemShowEditViewVISIBLEViewGONE);
            // Passes the icon string, a null drawable, and the ic_space_all drawable resolved from
            // ivIcon's context on every pass.
            ImageBindingAdapter.setImageUrl(this.ivIcon, itemDataIcon, (Drawable) null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_space_all));
            this.rvSub.setVisibility(itemExpandViewVISIBLEViewGONE);
            // A null name is passed through to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataShowName);
            this.tvName.setTextColor(itemTypeInt0TextColor);
            // View.setAlpha exists only from API 11 onward; below that, the icon keeps whatever
            // alpha it already has.
            if(getBuildSdkInt() >= 11) {
                this.ivIcon.setAlpha(itemTypeInt0Alpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
