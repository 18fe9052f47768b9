/*
 * Styles one feedback thread entry from a FeedbackRecordDetail. A parent entry gets larger, bold
 * content text and a hidden label badge. Other entries show a badge whose text and drawable color
 * depend on whether the entry is a reply. setItem sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and either bit makes executeBindings recompute and apply all of these values.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordDetail;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;
import com.torrezo.lib_ui.utils.ViewExtKt;

public class ItemMyFeedbackDetailBindingImpl extends ItemMyFeedbackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_detail_pic and tv_time are reached by id only, in slots 3 and 4, and executeBindings
        // gives neither of them a value.
        sViewsWithIds.put(R.id.rv_detail_pic, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    /**
     * The layout root has no public handle in the base class, so it is kept here only to clear its
     * tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMyFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: 0 root, 1 icon, 2 content, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it, which still passes the 0x3 mask, so a full
                // invalidation reapplies every item-driven value.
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
            // The cast throws ClassCastException if an object of the wrong type is passed for
            // item.
            setItem((FeedbackRecordDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedbackRecordDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules the pass, so repeated setItem calls before it runs result in one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a concurrent setItem triggers a
            // separate later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackRecordDetail item = mItem;
        int itemIsReplyColor = 0;
        int itemIsParentTextSize = 0;
        Typeface itemIsParentTypeface = null;
        java.lang.String itemIsReplyText = null;
        int itemIsParentVisibility = 0;
        boolean itemIsReply = false;
        boolean itemIsParent = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item counts as neither reply nor parent, so the badge is visible with the
                // non-reply text and color, and the content uses 14 in the normal style.
                if (item != null) {
                    // read item.isReply
                    itemIsReply = item.isReply();
                    // read item.isParent
                    itemIsParent = item.isParent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsReply) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsParent) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.isReply ? R.string.feedback_answer : R.string.feedback_extra
                itemIsReplyText = tvIcon.getResources().getString(itemIsReply ? R.string.feedback_answer : R.string.feedback_extra);


                // read item.isReply ? 0xFF3C97FF : 0xFFFEAF3B
                itemIsReplyColor = ((itemIsReply) ? (0xFF3C97FF) : (0xFFFEAF3B));


                // read item.isParent ? View.GONE : View.VISIBLE
                itemIsParentVisibility = ((itemIsParent) ? (View.GONE) : (View.VISIBLE));


                // read item.isParent ? 15 : 14
                itemIsParentTextSize = ViewExtKt.getSp((itemIsParent) ? (15) : (14));


                // read item.isParent ? Typeface.BOLD : Typeface.NORMAL
                itemIsParentTypeface = Typeface.defaultFromStyle((itemIsParent) ? (Typeface.BOLD) : (Typeface.NORMAL));
        }
        // Example: a reply that is not a parent gets the feedback_answer text, the 0xFF3C97FF
        // value and a visible badge; a parent entry hides the badge and shows bold content at 15.
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the value that ViewExtKt.getSp returns for 15 or 14, not the raw number.
            TextViewBindingAdapter.setTextSize(this.tvContent, itemIsParentTextSize);
            // Replaces the layout's typeface with the default family in bold or normal style.
            this.tvContent.setTypeface(itemIsParentTypeface);
            TextViewBindingAdapter.setText(this.tvIcon, itemIsReplyText);
            // Hidden for parent entries, so the text and drawable set here are not seen in that
            // case.
            this.tvIcon.setVisibility(itemIsParentVisibility);
            // The badge drawable takes the reply-dependent color value chosen above.
            ViewBindingAdapter.setViewDrawable(this.tvIcon, itemIsReplyColor, 50, 0, 0, 0, 0, (GradientDrawable.Orientation)null, (int[])null, 0, 0);
        }
    }
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
