/*
 * Resolves the two named views of fragment_door_open_setting and its LinearLayout root from one
 * walk of the tree, then passes them to FragmentDoorOpenSettingBinding. There are no bound
 * expressions, so invalidateAll sets the dirty flags and executeBindings clears them without
 * touching any view.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

public class FragmentDoorOpenSettingBindingImpl extends FragmentDoorOpenSettingBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot 0 is the root, so mTvAddress takes slot 1 and mSbScreenOnDoor takes slot 2; that
		// gives the array size of 3 used below.
		sViewsWithIds.put(R.id.mTvAddress, 1);
		sViewsWithIds.put(R.id.mSbScreenOnDoor, 2);
	}


	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentDoorOpenSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentDoorOpenSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is cast to SwitchButton and slot 1 to AppCompatTextView to match the base
		// constructor's parameter order.
		super(bindingComponent, root, 0
				, (com.torrezo.lib_ui.widget.SwitchButton) bindings[2]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs after every field is assigned; it leaves the flags at exactly 0x1 and requests the
		// first rebind.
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
		// No local field ids are handled, so any notification returns false and schedules nothing.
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
