/*
 * Resolves the fragment_face tree into the seven fields of FragmentFaceBinding plus its
 * ConstraintLayout root. On a rebind it gives flAddMember and pager their backgrounds through
 * ViewBindingAdapter.setViewDrawable. Construction clears the binding tags, stores this binding on
 * the root and calls invalidateAll. executeBindings takes and clears the dirty flags under the
 * lock and applies the drawables only when bit 0x1 was set.
 */
package cn.daltalin.android.rn.ld_security.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_security.R;

public class FragmentFaceBindingImpl extends FragmentFaceBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Only five ids appear here, in slots 3 to 7. Slots 1 and 2 (pager and flAddMember) are
		// absent because mapBindings fills them from the views' binding tags, which is why the
		// constructor clears those two tags.
		sViewsWithIds.put(R.id.action_bar, 3);
		sViewsWithIds.put(R.id.cl_tips, 4);
		sViewsWithIds.put(R.id.iv_close, 5);
		sViewsWithIds.put(R.id.rv, 6);
		sViewsWithIds.put(R.id.btn_add_member, 7);
	}


	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public FragmentFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 8 covers slot 0 for the root plus slots 1 through 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private FragmentFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers do not follow argument order: actionBar is 3, btnAddMember 7, clTips 4,
		// flAddMember 2, ivClose 5, pager 1 and rv 6.
		super(bindingComponent, root, 0
				, (com.torrezo.lib_ui.widget.CommonActionBar) bindings[3]
				, (androidx.appcompat.widget.AppCompatButton) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.ImageView) bindings[5]
				, (com.drake.brv.PageRefreshLayout) bindings[1]
				, (androidx.recyclerview.widget.RecyclerView) bindings[6]
		);
		// Tags are cleared on the three views that mapBindings found by tag: flAddMember, the root
		// and pager.
		this.flAddMember.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.pager.setTag(null);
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

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
	@Override
	protected void executeBindings() {
		// Copying the flags and then zeroing them inside the lock means an invalidateAll made
		// during the view updates that follow is kept for the next pass, not wiped out.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// After construction the word is 0x1, so the first pass applies both drawables; a later
		// pass with the flags at 0 skips them until invalidateAll runs again.
		if ((dirtyFlags & 0x1L) != 0) {
			// Both calls use white resolved through each view's own resources. The remaining
			// numbers are passed exactly as written and differ between the two views: 10 sits in
			// the second and third numeric slots here and in the first slot for pager.
			com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.flAddMember, getColorFromResource(flAddMember, android.R.color.white), 0, 10, 10, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
			com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.pager, getColorFromResource(pager, android.R.color.white), 10, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 0, 0);
		}
	}


}
