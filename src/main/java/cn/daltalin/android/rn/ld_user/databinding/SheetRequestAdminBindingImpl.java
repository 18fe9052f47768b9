/*
 * Shows a MemberInfo on the request-admin sheet: its showName and userPhone fill two TextViews in
 * slots 1 and 2. Cancel and submit, in slots 3 and 4, go to the parent's fields. Two dirty flags
 * drive updates. setAdmin and a whole-object change notice raise 0x1, invalidateAll raises 0x2,
 * and executeBindings clears both and rewrites the two texts when either was set. setAdmin
 * registers the value in observer slot 0, so onFieldChange gets that object's notices until
 * another value replaces it.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class SheetRequestAdminBindingImpl extends SheetRequestAdminBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are missing here because the two bound TextViews carry no id entry.
        // mapBindings finds them by their binding tags instead.
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SheetRequestAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two bound texts and the two id'd TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetRequestAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setAdmin uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the bound views' tags keeps them from being mapped again.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Assigning it, rather than OR-ing it, is enough
                // because executeBindings rewrites both texts for any bit in 0x3.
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
        // Only BR.admin is accepted; any other id returns false and changes nothing. A
        // non-MemberInfo value with this id throws ClassCastException at the cast.
        if (BR.admin == variableId) {
            setAdmin((cn.daltalin.android.rn.ld_common.data.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdmin(@Nullable cn.daltalin.android.rn.ld_common.data.MemberInfo Admin) {
        // Registering first moves the observer to the new object, or drops it for null. After
        // that, notices from the previous admin no longer mark the texts dirty.
        updateRegistration(0, Admin);
        this.mAdmin = Admin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that admin changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.admin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdmin((cn.daltalin.android.rn.ld_common.data.MemberInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdmin(cn.daltalin.android.rn.ld_common.data.MemberInfo Admin, int fieldId) {
        // Only a whole-object notice (BR._all) marks the texts dirty. A notice naming one
        // property, such as showName, returns false, and the texts keep their old values until the
        // next setAdmin or invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // admin is read after the flags are cleared. A setAdmin that runs during this pass
        // therefore raises the flag again and gets a pass of its own.
        cn.daltalin.android.rn.ld_common.data.MemberInfo admin = mAdmin;
        java.lang.String adminShowName = null;
        java.lang.String adminUserPhone = null;

        // The mask 0x3 covers both flags. For example, right after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2, so the texts are written. With admin still null, both are set to
        // null and show empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (admin != null) {
                    // read admin.showName
                    adminShowName = admin.getShowName();
                    // read admin.userPhone
                    adminUserPhone = admin.getUserPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adminShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, adminUserPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): admin
        flag 1 (0x2L): null
    flag mapping end*/
}
