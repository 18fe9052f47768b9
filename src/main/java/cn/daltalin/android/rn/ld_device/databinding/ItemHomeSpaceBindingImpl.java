/*
 * Binds an ExpandableSpaceInfo to a row of a space list. The row shows an icon loaded from a URL
 * and a name, coloured by selection and bold at depth 0. An expand arrow appears only when there
 * are sub items and rotates when expanded, and a background drawable is set only when the space
 * has no pid. setItem and whole-object change notifications set bit 0x1 in mDirtyFlags and request
 * a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags, derives
 * every value from the item in one pass when either bit is set, then writes all the views
 * together.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.daltalin.android.rn.ld_common.data.SpaceInfo;
import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo;

import com.torrezo.lib_base.bindAdapter.ImageBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class ItemHomeSpaceBindingImpl extends ItemHomeSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is located by id, at slot 4, and it receives no bindings.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final TextView tvShowName;

    public ItemHomeSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 name text, 3 expand arrow, 4 divider, which is how the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            );
        this.itemRoot.setTag(null);
        this.ivExpand.setTag(null);
        this.ivIcon.setTag(null);
        this.tvShowName = (TextView) bindings[2];
        this.tvShowName.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first pass run even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits; the 0x3 masks still cover every view.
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
            setItem((ExpandableSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ExpandableSpaceInfo Item) {
        // Observes the new item as field 0, so its BR._all notifications reach onChangeItem.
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
                return onChangeItem((ExpandableSpaceInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the row dirty; any specific property id returns false and triggers no
     * rebind.
     */
    private boolean onChangeItem(ExpandableSpaceInfo Item, int fieldId) {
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
        // Flags are copied and cleared under one lock, so changes made during the view updates are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDataIcon = null;
        String itemDataShowName = null;
        SpaceInfo itemData = null;
        ExpandableSpaceInfo item = mItem;
        Typeface itemItemDepthInt0TypefaceBOLDTypefaceNORMAL = null;
        boolean itemChecked = false;
        Drawable itemDataPidNullBgItemSpace = null;
        boolean itemItemExpand = false;
        int itemItemExpandInt180Int0 = 0;
        Long itemDataPid = null;
        int itemCheckedColorPrimaryColorTextPrimary = 0;
        int itemItemDepth = 0;
        boolean itemItemDepthInt0 = false;
        List<Object> itemItemSublist = null;
        int itemItemSublistSize = 0;
        boolean itemItemSublistSizeInt0 = false;
        boolean itemDataPidNull = false;
        int itemItemSublistSizeInt0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item keeps depth 0, checked and expand false, and a null sublist. The row
                // then binds as a bold, unchecked, collapsed entry with no arrow, and it gets
                // bg_item_space because the pid stays null.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.itemDepth
                    itemItemDepth = item.getItemDepth();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.itemSublist
                    itemItemSublist = item.getItemSublist();
                    // read item.itemExpand
                    itemItemExpand = item.getItemExpand();
                }
                // Checked selects the primary colour and unchecked selects text_primary, both
                // resolved against tvShowName.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Expanded rotates the arrow 180 degrees and collapsed sets it back to 0, so
                // reusing a row for a collapsed item undoes an earlier rotation.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemItemExpand) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // Null data leaves icon, name and pid null; a null pid then counts as having no
                // parent below.
                if (itemData != null) {
                    // read item.data.icon
                    itemDataIcon = itemData.getIcon();
                    // read item.data.showName
                    itemDataShowName = itemData.getShowName();
                    // read item.data.pid
                    itemDataPid = itemData.getPid();
                }


                // read item.itemDepth == 0
                itemItemDepthInt0 = (itemItemDepth) == (0);
                // read item.checked ? @color/primary : @color/text_primary
                itemCheckedColorPrimaryColorTextPrimary = ((itemChecked) ? (getColorFromResource(tvShowName, cn.daltalin.android.rn.ld_common.R.color.primary)) : (getColorFromResource(tvShowName, cn.daltalin.android.rn.ld_common.R.color.text_primary)));
                // read item.itemExpand ? 180 : 0
                itemItemExpandInt180Int0 = ((itemItemExpand) ? (180) : (0));
                // Depth 0 picks Typeface.BOLD and any other depth picks NORMAL; for example, depth
                // 2 gives a normal-weight name.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemItemDepthInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read item.itemSublist != null ? item.itemSublist.size() : 0
                itemItemSublistSize = ((itemItemSublist) != (null) ? (itemItemSublist.size()) : (0));
                // read item.data.pid == null
                itemDataPidNull = (itemDataPid) == (null);
                // read (item.itemSublist != null ? item.itemSublist.size() : 0) > 0
                itemItemSublistSizeInt0 = (itemItemSublistSize) > (0);
                // A null pid selects bg_item_space as the root background, and any non-null pid
                // passes null to setBackground.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemDataPidNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The sublist size is null-safe: a null list counts as 0, so the arrow is GONE,
                // while 3 sub items give VISIBLE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemItemSublistSizeInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read item.data.pid == null ? @drawable/bg_item_space : null
                itemDataPidNullBgItemSpace = ((itemDataPidNull) ? (AppCompatResources.getDrawable(itemRoot.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.bg_item_space)) : (null));
                // read item.itemDepth == 0 ? Typeface.BOLD : Typeface.NORMAL
                itemItemDepthInt0TypefaceBOLDTypefaceNORMAL = Typeface.defaultFromStyle((itemItemDepthInt0) ? (Typeface.BOLD) : (Typeface.NORMAL));
                // read item.itemSublist.size() > 0 ? View.VISIBLE : View.GONE
                itemItemSublistSizeInt0ViewVISIBLEViewGONE = ((itemItemSublistSizeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.itemRoot, itemDataPidNullBgItemSpace);
            this.ivExpand.setVisibility(itemItemSublistSizeInt0ViewVISIBLEViewGONE);
            // The icon URL goes to the adapter with null as the first drawable argument and
            // ic_space_all as the second.
            ImageBindingAdapter.setImageUrl(this.ivIcon, itemDataIcon, (Drawable) null, AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_space_all));
            TextViewBindingAdapter.setText(this.tvShowName, itemDataShowName);
            this.tvShowName.setTextColor(itemCheckedColorPrimaryColorTextPrimary);
            this.tvShowName.setTypeface(itemItemDepthInt0TypefaceBOLDTypefaceNORMAL);
            // setRotation exists from API level 11, so on older platforms the arrow is never
            // rotated.
            if (getBuildSdkInt() >= 11) {
                this.ivExpand.setRotation(itemItemExpandInt180Int0);
            }
        }
    }
    // 0x1: item, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
