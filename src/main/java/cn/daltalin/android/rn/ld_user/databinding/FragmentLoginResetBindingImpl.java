/*
 * Implements the binding for the password-reset layout. It holds no binding expressions and only
 * exposes the views. setViewModel stores the reference without scheduling any work, onFieldChange
 * ignores every change, and executeBindings only clears the pending flag. Text, the button state
 * and the model values therefore have to be handled by the code that uses the widget fields.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class FragmentLoginResetBindingImpl extends FragmentLoginResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every widget is listed by id, in slots 1 to 5. Slot 0 is the root, so all views are
        // found by id and none through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.et_confirm, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    public FragmentLoginResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because no LiveData from the view model is registered.
        super(bindingComponent, root, 0
            , (com.torrezo.lib_ui.widget.MainButton) bindings[5]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[4]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after lookup, then attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x2 only marks that a pass is pending. hasPendingBindings
                // reports true until executeBindings clears it.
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
        // Accepts only BR.viewModel. Any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.daltalin.android.rn.ld_user.model.LoginVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested, so changing the model
     * updates nothing on screen.
     */
    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_user.model.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
        // turns false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
