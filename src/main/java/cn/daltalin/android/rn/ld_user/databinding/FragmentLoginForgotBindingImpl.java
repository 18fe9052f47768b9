/*
 * Binds one LiveData, the model's account, to the account field in both directions, and enables
 * the code button once the text has at least 11 characters. A three-bit mask tracks account
 * changes, model swaps and the one-time listener set-up. setViewModel, the LiveData callback and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits
 * under the same lock before touching any view. The text listener copies user edits back into the
 * LiveData.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class FragmentLoginForgotBindingImpl extends FragmentLoginForgotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title and tv_tips fill slots 3 and 4. Slots 0 to 2 are the root, account field and
        // code button.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes the field's current text into viewModel.account. If there is no model or no
        // LiveData, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginForgotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the indexes unpacked in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the account LiveData.
        super(bindingComponent, root, 1
            , (com.torrezo.lib_ui.widget.MainButton) bindings[2]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCode.setTag(null);
        // Clears the tags that located these views, now that fields hold them.
        this.etAccount.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Flag 0x4 makes the first pass fill the views and attach the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 by itself is enough, because it falls inside the 0x7 mask used for reading
                // values.
                mDirtyFlags = 0x4L;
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
        // Any id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.daltalin.android.rn.ld_user.model.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_user.model.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 rereads the account and re-registers its observer, but does not add the
            // listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // Marks 0x1 when the account value changes, so the next pass rebinds it.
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
            // The mask is copied and zeroed together, so bits set during the pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAccountGetValueInt = false;
        int viewModelAccountGetLength = 0;
        java.lang.String viewModelAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;

        // 0x7 covers every flag, so any pending change rereads the account. The inner test repeats
        // the same mask because all three flags feed this one value.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Passing null when there is no model drops the observer from any account
                    // LiveData registered before.
                    updateLiveDataRegistration(0, viewModelAccount);


                    // For example, the value "12345" gives length 5 and a disabled button. A null
                    // value counts as length 0.
                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }


                    // read viewModel.account.getValue().length()
                    viewModelAccountGetLength = ((viewModelAccountGetValue)!= null) ? (viewModelAccountGetValue.length()) : (0);


                    // read (viewModel.account.getValue().length()) >= (11)
                    viewModelAccountGetValueInt = (viewModelAccountGetLength) >= (11);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled only for an account of 11 or more characters. When there is no model, the
            // button stays disabled.
            this.btnCode.setEnabled(viewModelAccountGetValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGetValue);
        }
        // Runs on the set-up pass only. The watcher goes on after the text is first written, so
        // that write does not reach the model.
        if ((dirtyFlags & 0x4L) != 0) {

            // The nulls leave the before, on and after text-change callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (null), (null), (null), etAccountandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
