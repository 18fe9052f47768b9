/*
 * Keeps the account field, password field and agreement checkbox in two-way sync with LoginVM's
 * MutableLiveData fields, and enables the login button from their values. Changes are recorded as
 * bits in mDirtyFlags, which setViewModel, the LiveData callbacks routed through onFieldChange and
 * invalidateAll each set before requesting a rebind. executeBindings then takes and clears those
 * bits under the lock, reads only the values the bits affect and pushes them to the widgets. In
 * the other direction, three InverseBindingListeners are installed on the first pass and write
 * user edits back into the LiveData. The login button is enabled only when the account has at
 * least 11 characters and the password at least 6.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class FragmentLoginPwdBindingImpl extends FragmentLoginPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array for views that have no expressions. Slot
        // 0 is the root, and slots 1 to 4 hold the four bound widgets, which are located through
        // their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ll_agreement, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_forget, 9);
        sViewsWithIds.put(R.id.iv_wechat, 10);
        sViewsWithIds.put(R.id.iv_qq, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields this binding observes: account, isAgreed and pwd,
        // registered under local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[5]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[1]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Once the bound widgets have been found, their tags are cleared, so the views no longer
        // carry the lookup markers.
        this.btnLogin.setTag(null);
        this.cbAgreement.setTag(null);
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone marks a full first pass. It is contained in every mask
                // executeBindings tests (0x1f, 0x1d, 0x1a, 0x1c, 0x19, 0x10), so every value is
                // read and the listeners are installed. Assigning the flag rather than OR-ing it
                // replaces any pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
     * Sets flag 3 (0x8), which lies inside masks 0x1d, 0x1a, 0x1c and 0x19, so the next pass
     * re-reads all three LiveData fields from the new model. It lies outside 0x10, so the
     * listeners are not installed again.
     */
    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_user.model.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing this binding's viewModel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // A LiveData change is reported with BR._all. Only that id sets the account bit. Any other
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags while holding the lock. Changes that arrive during this pass
        // set fresh bits and cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        boolean isAgreedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
        cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;
        boolean viewModelAccountGetValueLength11ViewModelPwdGetValueLength6 = false;
        java.lang.String viewModelPwdGetValue = null;
        int viewModelAccountGetValueLength = 0;
        int viewModelPwdGetValueLength6 = 0;

        // 0x1f covers flags 0 to 4, meaning any change that requires reading from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is account, pwd, viewModel or the first pass. These are the inputs to the
            // button state, so account is read here even when only the password changed.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Moves observation to the current account LiveData, or drops it when the
                    // LiveData is null, so that its later setValue calls come back through
                    // onFieldChange id 0.
                    updateLiveDataRegistration(0, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }


                    // read viewModel.account.getValue().length()
                    viewModelAccountGetValueLength = ((viewModelAccountGetValue) != null) ? (viewModelAccountGetValue.length()) : (0);


                    // read viewModel.account.getValue().length() >= 11


                    viewModelAccountGetValueLength11ViewModelPwdGetValueLength6 = (viewModelAccountGetValueLength) >= (11);
                // Picks the branch for the button. An account of 11 or more characters sets flag 6
                // (0x40), so the password length is checked next. A 10-character account sets flag
                // 5 (0x20), and the password is not read for the button.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(viewModelAccountGetValueLength11ViewModelPwdGetValueLength6) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
                // 0x1a is isAgreed, viewModel or the first pass. These are the cases in which the
                // checkbox state must be read again.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAgreed
                            viewModelIsAgreed = viewModel.isAgreed();
                        }
                        updateLiveDataRegistration(1, viewModelIsAgreed);


                        if (viewModelIsAgreed != null) {
                            // read viewModel.isAgreed.getValue()
                            isAgreedGetValue = safeUnbox(viewModelIsAgreed.getValue());
                        }
                }
                // 0x1c is pwd, viewModel or the first pass. These are the cases in which the
                // password field's text must be read again.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pwd
                            viewModelPwd = viewModel.getPwd();
                        }
                        updateLiveDataRegistration(2, viewModelPwd);


                        if (viewModelPwd != null) {
                            // read viewModel.pwd.getValue()
                            viewModelPwdGetValue = viewModelPwd.getValue();
                        }
                }
        }

            // Runs only when the account is long enough. It reads pwd even if only the account
            // changed, because flag 0x1c may be clear in that case, and the button needs the
            // current password length.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.getPwd();
                    }
                    updateLiveDataRegistration(2, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.getValue()
                        viewModelPwdGetValue = viewModelPwd.getValue();
                    }


                    // read viewModel.pwd.getValue().length()
                    viewModelPwdGetValueLength6 = ((viewModelPwdGetValue) != null) ? (viewModelPwdGetValue.length()) : (0);


                    // read viewModel.pwd.getValue().length() >= 6


                    viewModelAccountGetValueLength11ViewModelPwdGetValueLength6 = (viewModelPwdGetValueLength6) >= (6);
            }

        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.account.getValue().length() >= 11 ? viewModel.pwd.getValue().length() >= 6 : false
                viewModelAccountGetValueLength11ViewModelPwdGetValueLength6 = ((viewModelAccountGetValueLength) >= (11)) ? (viewModelAccountGetValueLength11ViewModelPwdGetValueLength6) : (false);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.btnLogin.setEnabled(viewModelAccountGetValueLength11ViewModelPwdGetValueLength6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, isAgreedGetValue);
        }
        // Runs only on the first pass. It attaches the checked-change listener and the text
        // watchers, which forward user edits to the inverse listeners below. Without this step,
        // typing would never reach the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
        // 0x19 is account, viewModel or the first pass. Pushing the model's account into the field
        // only in these cases avoids rewriting it on password or checkbox changes.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPwdGetValue);
        }
    }
    // Inverse binding listeners
    private androidx.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into isAgreed. It does nothing when no view model is set or
        // when isAgreed is null. That setValue comes back through onFieldChange id 1 and refreshes
        // the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgreed.getValue()
            //         is viewModel.isAgreed.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            // viewModel
            cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAgreed
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgreed = null;
            // viewModel.isAgreed != null
            boolean viewModelIsAgreedJavaLangObjectNull = false;



            // mViewModel is read once into a local variable, so a concurrent setViewModel cannot
            // swap it between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    viewModelIsAgreed = viewModel.isAgreed();

                viewModelIsAgreedJavaLangObjectNull = (viewModelIsAgreed) != (null);
                if (viewModelIsAgreedJavaLangObjectNull) {



                    viewModelIsAgreed.setValue((((callbackArg_0))? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the account field's text into account. That setValue comes back through
        // onFieldChange id 0, so the next pass re-evaluates the login button as the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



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
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the password field's text into pwd. That setValue comes back through
        // onFieldChange id 2, which rebinds the field and re-evaluates the button state.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.getValue()
            //         is viewModel.pwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel
            cn.daltalin.android.rn.ld_user.model.LoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;
            // viewModel.pwd
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    viewModelPwd = viewModel.getPwd();

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {



                    viewModelPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.isAgreed
        flag 2 (0x4L): viewModel.pwd
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.account.getValue().length() >= 11 ? viewModel.pwd.getValue().length() >= 6 : false
        flag 6 (0x40L): viewModel.account.getValue().length() >= 11 ? viewModel.pwd.getValue().length() >= 6 : false
    flag mapping end*/
}
