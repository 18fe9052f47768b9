/*
 * Fills the item_my_feedback views from a FeedbackRecordInfo: the question text, the reply text or
 * a fallback string, and a formatted reply count that is hidden when there is no reply. It also
 * gives the root and the icon fixed background drawables. setItem and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and updates only the views the set bits cover: 0x1 means the item changed, and 0x2
 * means a full redraw that includes the fixed drawables.
 */
package cn.daltalin.android.rn.ld_user.databinding;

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

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordInfo;

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter;

public class ItemMyFeedbackBindingImpl extends ItemMyFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that are reached by id instead of by a binding expression; tv_time goes to
        // slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    public ItemMyFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with the root and the bound views, and the private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed: 0 root, 1 question, 2 answer icon, 3 answer, 4 answer count, 5
        // time.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the tags that were used to locate the bound views.
        this.itemRoot.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvAnswerCount.setTag(null);
        this.tvAnswerIcon.setTag(null);
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass also applies the fixed drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is replaced; 0x2 still passes the
                // 0x3 mask, so the item-driven views are rebound as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled here; any other id changes nothing and returns false.
        if (BR.item == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for item.
            setItem((FeedbackRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedbackRecordInfo Item) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's item property before the views are refreshed.
        notifyPropertyChanged(BR.item);
        // Schedules the rebind instead of running it, so several setItem calls before the next
        // pass produce a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setItem that races with
            // this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackRecordInfo item = mItem;
        int replyCount = 0;
        boolean itemReplyContentLengthJavaLangStringNullItemReplyContentLength0 = false;
        java.lang.String tvAnswerAndroidStringNot_Reply_Yet = null;
        java.lang.String itemReplyContent = null;
        java.lang.String itemContent = null;
        java.lang.String tvAnswerCountAndroidStringAnswer_CountItemReplyCount = null;
        int itemReplyContentLengthJavaLangStringNullItemReplyContentLength0View8View01 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the count stays 0 and the texts stay null, so the question is
                // cleared, the answer shows the fallback and the count is hidden.
                if (item != null) {
                    // read item.replyCount
                    replyCount = item.getReplyCount();
                    // read item.replyContent
                    itemReplyContent = item.getReplyContent();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read tvAnswerCount.getResources().getString(R.string.answer_count, replyCount)
                tvAnswerCountAndroidStringAnswer_CountItemReplyCount = tvAnswerCount.getResources().getString(R.string.answer_count, replyCount);


                // read (item.replyContent == null ? 0 : item.replyContent.length()) == 0
                itemReplyContentLengthJavaLangStringNullItemReplyContentLength0 = ((itemReplyContent != null) ? itemReplyContent.length() : 0) == 0;
            // Example: a replyContent of "ok" has length 2, so bits 0x4 and 0x10 are set and the
            // answer shows "ok" with the count visible; a null or "" reply sets 0x8 and 0x20
            // instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemReplyContentLengthJavaLangStringNullItemReplyContentLength0) {
                        // Bit 0x8 requests the fallback string lookup below.
                        dirtyFlags |= 0x8L;
                    if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x20L;
                    }
                }
                else {
                        dirtyFlags |= 0x4L;
                    if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x10L;
                    }
                }
            }


                // read (item.replyContent is empty) ? View.GONE : View.VISIBLE
                itemReplyContentLengthJavaLangStringNullItemReplyContentLength0View8View01 = ((itemReplyContentLengthJavaLangStringNullItemReplyContentLength0) ? (8) : (0));
        }

        // The fallback string is loaded only for an empty reply, so otherwise it stays null and is
        // not used.
        if ((dirtyFlags & 0x8L) != 0) {

                // read tvAnswer.getResources().getString(R.string.not_reply_yet)
                tvAnswerAndroidStringNot_Reply_Yet = tvAnswer.getResources().getString(R.string.not_reply_yet);
        }
        // Runs only on a full invalidation, not on setItem alone, because these drawables do not
        // depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            // Gives the root a background drawable built by ViewBindingAdapter, colored with the
            // platform white.
            ViewBindingAdapter.setViewDrawable(this.itemRoot, getColorFromResource(this.itemRoot, android.R.color.white), 10, 0, 0, 0, 0, (GradientDrawable.Orientation)null, (int[])null, 0, 0);
            // Uses the same helper for the icon, colored with colorPrimary from the ld_common
            // module's resources.
            ViewBindingAdapter.setViewDrawable(this.tvAnswerIcon, getColorFromResource(this.tvAnswerIcon, cn.daltalin.android.rn.ld_common.R.color.colorPrimary), 50, 0, 0, 0, 0, (GradientDrawable.Orientation)null, (int[])null, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the reply text, or the fallback string when the reply is null or empty.
            TextViewBindingAdapter.setText(this.tvAnswer, itemReplyContentLengthJavaLangStringNullItemReplyContentLength0 ? tvAnswerAndroidStringNot_Reply_Yet : itemReplyContent);
            TextViewBindingAdapter.setText(this.tvAnswerCount, tvAnswerCountAndroidStringAnswer_CountItemReplyCount);
            // The value is View.GONE (8) or View.VISIBLE (0), so the count disappears exactly when
            // there is no reply.
            this.tvAnswerCount.setVisibility(itemReplyContentLengthJavaLangStringNullItemReplyContentLength0View8View01);
            TextViewBindingAdapter.setText(this.tvQuestion, itemContent);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
