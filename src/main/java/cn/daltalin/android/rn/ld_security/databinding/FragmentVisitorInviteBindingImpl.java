/*
 * Builds the concrete binding for fragment_visitor_invite and keeps one view, viewCar, in step
 * with the view model's isSupportCar LiveData. setViewModel marks flag 0x2, a LiveData change
 * marks 0x1 through onFieldChange, and invalidateAll marks 0x4. Each then requests a rebind, in
 * which executeBindings reads the current LiveData value and sets viewCar's visibility. The
 * LiveData sits in local field slot 0, which is why the constructor reports one local field. It is
 * registered again on every rebind, so a new model's LiveData replaces the old one.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.BR;
import cn.daltalin.android.rn.ld_security.R;

public class FragmentVisitorInviteBindingImpl extends FragmentVisitorInviteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Mapped ids start at slot 2. Slot 1 is viewCar, which is absent from this table, is
        // filled through its own tag, and has that tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.iv_contact, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_car, 6);
        sViewsWithIds.put(R.id.ll_date, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVisitorInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, viewCar and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVisitorInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot for observing viewModel.isSupportCar.
        super(bindingComponent, root, 1
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[2]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[9]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[6]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[3]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, viewCar carries a tag from the layout, which is cleared once the view has
        // been mapped.
        this.viewCar.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The 0x7 mask in executeBindings covers it
                // together with the other two bits.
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
        // Only BR.viewModel is accepted. A value of another type fails in the cast, and any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every call, even with the same model, marks the model dirty and requests a rebind.
     */
    public void setViewModel(@Nullable cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next executeBindings read isSupportCar from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the isSupportCar LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelIsSupportCar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSupportCar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSupportCar, int fieldId) {
        // A LiveData change arrives as BR._all. Marking 0x1 and returning true makes the library
        // schedule a rebind.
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
        // Flags are taken and cleared under the lock. A change that lands during this pass sets
        // them again and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSupportCar = null;
        java.lang.Boolean viewModelIsSupportCarGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportCarGetValue = false;
        int viewModelIsSupportCarViewGONEViewVISIBLE = 0;
        cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM viewModel = mViewModel;

        // Any of the three bits means the visibility must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSupportCar
                    viewModelIsSupportCar = viewModel.isSupportCar();
                }
                // Moves the observation to the current model's LiveData, or drops it when the
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsSupportCar);


                // safeUnbox turns a null value into false. So no model, no LiveData or an unset
                // value all give VISIBLE, true gives GONE, and false gives VISIBLE.
                if (viewModelIsSupportCar != null) {
                    // read viewModel.isSupportCar.getValue()
                    viewModelIsSupportCarGetValue = viewModelIsSupportCar.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSupportCar.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportCarGetValue = ViewDataBinding.safeUnbox(viewModelIsSupportCarGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSupportCar.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsSupportCarViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSupportCarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.viewCar.setVisibility(viewModelIsSupportCarViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSupportCar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
