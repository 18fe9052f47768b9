/*
 * Keeps the code-login views and a LoginVM in step in both directions. Forward: executeBindings
 * reads the model's account and isAgreed LiveData, fills the account field and checkbox from them,
 * and enables the code button once the account text reaches 11 characters. Backward: two
 * listeners, attached on the first pass, copy user edits in the field and checkbox back into the
 * same LiveData. A four-bit dirty mask, guarded by synchronizing on this, records whether account,
 * isAgreed, the model itself or the one-time set-up needs rebinding. setViewModel, LiveData
 * callbacks and invalidateAll set bits, and executeBindings consumes them.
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

public class FragmentLoginCodeBindingImpl extends FragmentLoginCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id fill slots 4 to 11 of the bindings array. Slots 0 to 3 are the
        // root, account field, checkbox and code button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_agreement, 6);
        sViewsWithIds.put(R.id.tv_agreement, 7);
        sViewsWithIds.put(R.id.btn_quick_login, 8);
        sViewsWithIds.put(R.id.tv_pwd_login, 9);
        sViewsWithIds.put(R.id.iv_wechat, 10);
        sViewsWithIds.put(R.id.iv_qq, 11);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAgreementandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox is toggled and writes the new checked state into
        // viewModel.isAgreed. The state is dropped if no model is set or the model returns no
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgreed
            //         is viewModel.isAgreed.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            // viewModel.isAgreed
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsAgreed = viewModel.isAgreed();

                boolean viewModelIsAgreeJavaLangObjectNull = (viewModelIsAgreed) != (null);
                if (viewModelIsAgreeJavaLangObjectNull) {


                    // If this binding observes that LiveData, the change comes back through
                    // onFieldChange as flag 0x2 and leads to setChecked with the same state.
                    viewModelIsAgreed.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes in the account field and pushes the current text into
        // viewModel.account, under the same null guards as the checkbox listener. Edits made
        // before a model is bound are therefore not stored.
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

    public FragmentLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three tagged views, and the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the account LiveData and slot 1 for isAgreed. These match
        // the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[4]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[3]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the tags used to locate these views, now that they are held in fields.
        this.btnCode.setTag(null);
        this.cbAgreement.setTag(null);
        this.etAccount.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first pass binds every value and attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other bits. That is harmless because 0x8 by
                // itself satisfies the 0xd, 0xe and 0x8 tests in executeBindings, so every branch
                // runs.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((cn.daltalin.android.rn.ld_user.model.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A new model, or null, sets flag 0x4. That rereads both LiveData and re-registers observers
     * on them, but leaves the listener set-up bit alone.
     */
    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_user.model.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property about the swap before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // LiveData changes are reported with BR._all, so this branch handles a new account value
        // by marking flag 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgreed, int fieldId) {
        // Flag 0x2 lies in the 0xe mask but not in 0xd, so only the checkbox is rebound.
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
            // The mask is copied and zeroed under the lock. Flags raised during this pass
            // therefore survive and lead to a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAccountGetLength = 0;
        java.lang.String viewModelAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        boolean viewModelIsAgreedGetValue = false;
        boolean viewModelAccountGetValueInt = false;
        cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;

        // 0xf covers all four flags. If none is set, no value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is account, model or set-up. For example, a typed character sets only 0x1, so
            // this block runs while the isAgreed block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Called even with null, so an account LiveData from a previous model stops
                    // being observed when the model is cleared or swapped.
                    updateLiveDataRegistration(0, viewModelAccount);


                    // A missing model, LiveData or value all yield null text of length 0, which
                    // disables the button. A ten-character account gives false and an
                    // eleven-character one gives true.
                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }


                    // read viewModel.account.getValue().length()
                    viewModelAccountGetLength = ((viewModelAccountGetValue)!= null) ? (viewModelAccountGetValue.length()) : (0);


                    // read (viewModel.account.getValue().length()) >= (11)
                    viewModelAccountGetValueInt = (viewModelAccountGetLength) >= (11);
            }
            // 0xe is isAgreed, model or set-up. A new model or the set-up pass therefore refreshes
            // both blocks.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreed
                        viewModelIsAgreed = viewModel.isAgreed();
                    }
                    updateLiveDataRegistration(1, viewModelIsAgreed);


                    // safeUnbox turns a null Boolean into false, so an unset agreement leaves the
                    // box unchecked.
                    if (viewModelIsAgreed != null) {
                        // read viewModel.isAgreed.getValue()
                        viewModelIsAgreedGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreed.getValue());
                    }
            }
        }
        // Uses the same mask as the read block, so it writes only values that were just computed
        // rather than the locals' defaults.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnCode.setEnabled(viewModelAccountGetValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGetValue);
        }
        // Guarded by 0xe, so an account change alone does not rewrite the checkbox.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, viewModelIsAgreedGetValue);
        }
        // Listeners are attached only on the set-up pass. Because this comes after the values
        // above are written, that first write is not echoed back into the model.
        if ((dirtyFlags & 0x8L) != 0) {

            // Null for the plain change listener leaves only the inverse listener on the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (null), cbAgreementandroidCheckedAttrChanged);
            // The three nulls leave the before, on and after text-change callbacks unset, so only
            // the inverse listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (null), (null), (null), etAccountandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.isAgreed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
