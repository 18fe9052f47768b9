/*
 * Binds a DeviceInfo to a device list row: a product image, the device name, a tag shown for group
 * devices, share markers shown for shared devices, and an extra view group whose visibility
 * depends on online state and product id. On a full rebind it also paints fixed backgrounds on the
 * root and the tag through a drawable adapter. setItem and whole-object change notifications set
 * bit 0x1 in mDirtyFlags and request a rebind, and invalidateAll sets 0x2. executeBindings takes
 * and clears the flags and derives every value from the item in one pass. It writes the
 * item-dependent views when either bit is set, but the fixed backgrounds only for 0x2.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.daltalin.android.rn.ld_common.data.DeviceInfo;
import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

import com.torrezo.lib_base.bindAdapter.ImageBindingAdapter;
import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 10 in the
        // mapBindings array; slots 0 to 6 hold the views that the bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loc, 7);
        sViewsWithIds.put(R.id.tv_unbind, 8);
        sViewsWithIds.put(R.id.iv_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }
    @NonNull
    private final TextView tvTag;
    @NonNull
    private final Group groupExtra;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, matching indices 0 to 10 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, tvLoc comes from slot 7 and
        // tvStatus from slot 10; both are id-only views that executeBindings never writes.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.itemRoot.setTag(null);
        this.iv.setTag(null);
        this.tvTag = (TextView) bindings[1];
        this.tvTag.setTag(null);
        // The Group is kept private here, and its visibility comes from hideExtra.
        this.groupExtra = (Group) bindings[6];
        this.groupExtra.setTag(null);
        this.tvName.setTag(null);
        this.tvShare.setTag(null);
        this.tvShareLine.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first pass set both the fixed backgrounds
        // and the item views, the latter from a null item if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1, which the 0x3 masks still cover.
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
        // Only BR.item is handled; other ids return false.
        if (BR.item == variableId) {
            setItem((DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceInfo Item) {
        // Observes the new item as local field 0, so its notifications reach onFieldChange.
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
                return onChangeItem((DeviceInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the row dirty. A notification for a single property
     * returns false and leaves the views unchanged.
     */
    private boolean onChangeItem(DeviceInfo Item, int fieldId) {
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
        // The flags are read and reset under the lock. Bits set further down change only this
        // local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemProductPic = null;
        boolean itemShare = false;
        boolean itemGroup = false;
        boolean itemOnline = false;
        String itemDeviceName = null;
        String itemProductId = null;
        boolean itemProductIdEquals = false;
        boolean hideExtra = false;
        DeviceInfo item = mItem;
        int itemShareViewVISIBLEViewGONE = 0;
        int itemGroupViewVISIBLEViewGONE = 0;
        int hideExtraViewGONEViewVISIBLE = 0;
        GradientDrawable.Orientation orientationViewBindingAdapterBgGradTypeLinearGradient = null;
        int[] gradientColors = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the strings null and every flag false, so the share markers
                // and the tag end up GONE.
                if (item != null) {
                    // read item.productPic
                    itemProductPic = item.getProductPic();
                    // read item.share
                    itemShare = item.isShare();
                    // read item.group
                    itemGroup = item.isGroup();
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                    // read item.online
                    itemOnline = item.getOnline();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemShare) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemGroup) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0x100 records an offline device and gates the product id lookup below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemOnline) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read item.share ? View.VISIBLE : View.GONE
                itemShareViewVISIBLEViewGONE = ((itemShare) ? (View.VISIBLE) : (View.GONE));
                // read item.group ? View.VISIBLE : View.GONE
                itemGroupViewVISIBLEViewGONE = ((itemGroup) ? (View.VISIBLE) : (View.GONE));
        }

            // the product id is only needed when the device is offline
            if ((dirtyFlags & 0x100L) != 0) {
                // This block sits outside the 0x3 check, but 0x100 can only be set inside it, so
                // the block never runs on a pass without the item or full-rebind bit.
                if (item != null) {
                    // read item.productId
                    itemProductId = item.getProductId();
                }

                // equals is called on the id, so a null id just leaves itemProductIdEquals false.
                if (itemProductId != null) {
                    // read item.productId.equals("11664514")
                    itemProductIdEquals = itemProductId.equals("11664514");
                }
            }

        // An online device always hides the extra group; an offline one hides it only when its
        // product id equals the fixed literal. Example: online false with that id gives hideExtra
        // true and GONE, while a null item gives false and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // read item.online ? true : item.productId.equals("11664514")
            hideExtra = ((itemOnline) ? (true) : (itemProductIdEquals));
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideExtra) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read hideExtra ? View.GONE : View.VISIBLE
            hideExtraViewGONEViewVISIBLE = ((hideExtra) ? (View.GONE) : (View.VISIBLE));
        }

        // Only the full-rebind bit drives these two backgrounds, because their arguments do not
        // depend on the item; setItem calls never repaint them.
        if ((dirtyFlags & 0x2L) != 0) {

            // The root uses the framework white colour, resolved against the root view; the
            // numeric arguments go to the drawable adapter exactly as written.
            ViewBindingAdapter.setViewDrawable(this.itemRoot, getColorFromResource(this.itemRoot, android.R.color.white), 10, 0, 0, 0, 0, orientationViewBindingAdapterBgGradTypeLinearGradient, gradientColors, 0, 0);
            ViewBindingAdapter.setViewDrawable(this.tvTag, 443571692, 0, 10, 0, 0, 10, orientationViewBindingAdapterBgGradTypeLinearGradient, gradientColors, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same placeholder_device drawable is passed in both drawable arguments, each
            // resolved against the image view's context.
            ImageBindingAdapter.setImageUrl(this.iv, itemProductPic, AppCompatResources.getDrawable(iv.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device), AppCompatResources.getDrawable(iv.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device));
            this.tvTag.setVisibility(itemGroupViewVISIBLEViewGONE);
            this.groupExtra.setVisibility(hideExtraViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvName, itemDeviceName);
            // Both share views take the same visibility value, so they always appear and disappear
            // together.
            this.tvShare.setVisibility(itemShareViewVISIBLEViewGONE);
            this.tvShareLine.setVisibility(itemShareViewVISIBLEViewGONE);
        }
    }
    // 0x1: item, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
