/*
 * Concrete binding for the profile layout, whose twelve identified views plus the root fill a
 * thirteen-slot array. The public constructor has mapBindings build that array from the view tree.
 * The private constructor casts each slot to its widget type and passes them in the base class's
 * parameter order, keeping slot 0 as the root LinearLayout. The single dirty flag only records
 * whether a rebind is pending, since no data is bound to any view.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    /**
     * Null: no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 12; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_info_name, 2);
        sViewsWithIds.put(R.id.tv_info_phone, 3);
        sViewsWithIds.put(R.id.cell_name, 4);
        sViewsWithIds.put(R.id.cell_real_name, 5);
        sViewsWithIds.put(R.id.cell_phone, 6);
        sViewsWithIds.put(R.id.cl_third, 7);
        sViewsWithIds.put(R.id.iv_bind_wechat, 8);
        sViewsWithIds.put(R.id.iv_bind_qq, 9);
        sViewsWithIds.put(R.id.cell_more, 10);
        sViewsWithIds.put(R.id.btn_psk, 11);
        sViewsWithIds.put(R.id.btn_logout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is 1 root plus 12 ids; any index put into sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base parameters. For example, btnLogout, the
        // first parameter, reads slot 12, and ivAvatar, the eighth, reads slot 1.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.MainButton) bindings[12]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[11]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[10]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[4]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[6]
            , (com.torrezo.lib_ui.widget.TorrezoTile) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Keeps the root, clears its tag, then setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Under the lock, replaces the flags with bit 0 alone and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until the first executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields: true is returned for any id and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * False for any id, since no observable field was ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags atomically with respect to invalidateAll and hasPendingBindings; there are
     * no bindings to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
