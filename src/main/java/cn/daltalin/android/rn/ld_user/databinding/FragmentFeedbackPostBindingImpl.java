/*
 * Keeps the feedback-post form and its FeedbackPostVM in step. The view model's input, phone and
 * selectedType LiveData fill observed slots 0 to 2. A change to one of them, a new view model or a
 * full invalidation each sets its own bit in mDirtyFlags. executeBindings takes and clears those
 * bits, then reloads only the expressions whose masks they hit. Typed text flows back through text
 * watchers, attached on invalidation passes, that write into input and phone, and mDirtyFlags is
 * guarded by the binding's own lock.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

/**
 * Shows viewModel.selectedType's name and binds viewModel.input and viewModel.phone both ways to
 * the two edit texts.
 */
public class FragmentFeedbackPostBindingImpl extends FragmentFeedbackPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions need ids here. The text view and the two edit
        // texts in slots 1 to 3 are found by their layout tags, so the ids start at slot 4 and
        // mapBindings is asked for ten slots.
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_pic_count, 7);
        sViewsWithIds.put(R.id.rv_pic, 8);
        sViewsWithIds.put(R.id.btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edit text's current string into viewModel.input. This is the path from what
        // the user types back into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.input.getValue()
            //         is viewModel.input.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM viewModel = mViewModel;
            // viewModel.input
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no input LiveData, the typed text is dropped rather than
            // stored.
            if (viewModelJavaLangObjectNull) {


                viewModelInput = viewModel.getInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {


                    // Once the LiveData is observed, setting it calls onChangeViewModelInput and a
                    // rebind writes the same string back. TextViewBindingAdapter.setText leaves a
                    // view whose text already matches, so the echo does not loop.
                    viewModelInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same round trip as the input listener, for the phone edit text and viewModel.phone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {


                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFeedbackPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observed slots used by updateLiveDataRegistration: 0 for input, 1 for
        // phone and 2 for selectedType. The casts follow the parent's parameter order, not slot
        // order.
        super(bindingComponent, root, 3
            , (com.torrezo.lib_ui.widget.MainButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the three expression views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes 0x10. The pass
                // therefore reloads all three LiveData, rewrites all three texts and attaches the
                // watchers, and 0x10 is set nowhere else among the methods.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any change
            // or setViewModel until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new model sets 0x8, which hits masks 0x19, 0x1a and 0x1c. All three
            // LiveData are re-read and re-registered, while the watchers, guarded by 0x10, are
            // left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result makes the
        // parent request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedType((androidx.lifecycle.LiveData<cn.daltalin.android.rn.ld_common.data.BusinessType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        // A LiveData change arrives with BR._all as its field id, so any other id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a new input value sets 0x1, which in executeBindings hits mask 0x19
                    // only, so only the input edit text is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 hits mask 0x1a only, so only the phone edit text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.lifecycle.LiveData<cn.daltalin.android.rn.ld_common.data.BusinessType> ViewModelSelectedType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 hits mask 0x1c only, so only the selected type's name is read again and
                    // shown.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change arriving while this pass
            // runs sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
        java.lang.String viewModelInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<cn.daltalin.android.rn.ld_common.data.BusinessType> viewModelSelectedType = null;
        cn.daltalin.android.rn.ld_common.data.BusinessType viewModelSelectedTypeGetValue = null;
        java.lang.String viewModelSelectedTypeName = null;
        // Every value starts null, so a missing view model, LiveData or value leaves the related
        // text set to null.
        cn.daltalin.android.rn.ld_user.model.feedback.FeedbackPostVM viewModel = mViewModel;

        // 0x1f is all five flags together and guards the reads; the view updates below test their
        // own masks again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers input, viewModel and full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.input
                        viewModelInput = viewModel.getInput();
                    }
                    // Observes the current input LiveData in slot 0, replacing whatever that slot
                    // watched before; null just clears the slot. Observation starts only after a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelInput);


                    if (viewModelInput != null) {
                        // read viewModel.input.getValue()
                        viewModelInputGetValue = viewModelInput.getValue();
                    }
            }
            // Mask 0x1a covers phone, viewModel and full invalidation, and uses slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // Mask 0x1c covers selectedType, viewModel and full invalidation, and uses slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedType
                        viewModelSelectedType = viewModel.getSelectedType();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedType);


                    if (viewModelSelectedType != null) {
                        // read viewModel.selectedType.getValue()
                        viewModelSelectedTypeGetValue = viewModelSelectedType.getValue();
                    }


                    // While no type is selected the name stays null, so the text view is cleared.
                    if (viewModelSelectedTypeGetValue != null) {
                        // read viewModel.selectedType.getValue().name
                        viewModelSelectedTypeName = viewModelSelectedTypeGetValue.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedTypeName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputGetValue);
        }
        // Runs only on passes that include 0x10. TextViewBindingAdapter.setTextWatcher swaps out
        // the watcher it added earlier instead of adding another.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.input
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.selectedType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
