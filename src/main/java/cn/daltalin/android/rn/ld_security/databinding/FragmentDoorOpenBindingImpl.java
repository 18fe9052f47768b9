/*
 * Resolves the seven named views of fragment_door_open and its ConstraintLayout root from one walk
 * of the tree, then hands them to FragmentDoorOpenBinding. No expressions are bound, so the
 * dirty-flag word only records whether a rebind is pending, and executeBindings just clears it.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

public class FragmentDoorOpenBindingImpl extends FragmentDoorOpenBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
		// ids take slots 1 through 7; for example, R.id.mIvBg goes to slot 7, which the
		// constructor casts and passes as mIvBg.
		sViewsWithIds.put(R.id.mTitle, 1);
		sViewsWithIds.put(R.id.mRb, 2);
		sViewsWithIds.put(R.id.mIvDoor, 3);
		sViewsWithIds.put(R.id.mTvTip, 4);
		sViewsWithIds.put(R.id.mTvErrorTip, 5);
		sViewsWithIds.put(R.id.mTvInvite, 6);
		sViewsWithIds.put(R.id.mIvBg, 7);
	}


	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentDoorOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 8 covers slots 0 through 7, one more than the largest slot in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private FragmentDoorOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the base constructor's alphabetical order, so the slots are read
		// out of sequence: 7, 3, 2, 1, 5, 6, 4.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
				, (com.torrezo.lib_ui.widget.RippleBackground) bindings[2]
				, (com.torrezo.lib_ui.widget.CommonActionBar) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag before setRootTag stores this binding on the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The empty switch means no local field id is observed, so every change notification
		// returns false and triggers no rebind.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}

	}


}
