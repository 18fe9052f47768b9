/*
 * Concrete binding for fragment_home that resolves all of its views in one mapBindings pass and
 * passes binding work on to the included layout_new_recommend binding. The root DrawerLayout is
 * slot 0, the LinearLayout holding the include is slot 1, the included binding is slot 2, and the
 * id-mapped views take slots 3 to 17. The included binding is local field 0, so a change it
 * reports sets dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also call into it.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.BR;
import cn.daltalin.android.rn.ld_device.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count. setIncludes(1, ...) records that the include
        // layout_new_recommend sits inside the view at slot 1 and that its binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_new_recommend"},
            new int[] {2},
            new int[] {cn.daltalin.android.rn.ld_device.R.layout.layout_new_recommend});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering continues after the include's slot 2, and each value must match the cast index
        // used in the private constructor.
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_house, 4);
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.iv_msg, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.sv_not_logged, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.cl_all, 13);
        sViewsWithIds.put(R.id.tv_all_space, 14);
        sViewsWithIds.put(R.id.iv_expand_all, 15);
        sViewsWithIds.put(R.id.rv_space, 16);
        sViewsWithIds.put(R.id.tv_manager, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 matches the size given to IncludedLayouts and covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the observed slot that setContainedBinding uses for
        // layoutNotLogged.
        super(bindingComponent, root, 1
            , (com.torrezo.lib_ui.widget.MainButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding) bindings[2]
            , (com.drake.brv.PageRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // drawer is the root at slot 0. Its tag and the tag on slot 1 are cleared so that only
        // setRootTag's binding reference remains on the root.
        this.drawer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the child so that its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.layoutNotLogged);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding itself as dirty. The child's bit 0x1 is left clear
                // because the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutNotLogged.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is still checked when this binding is clean, because it keeps its own dirty
        // state.
        if (layoutNotLogged.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the child's lifecycle-aware observation to the same owner as
        // this binding.
        layoutNotLogged.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is layoutNotLogged, the only observed field. Any other id falls through,
            // returns false and schedules no rebind.
            case 0 :
                return onChangeLayoutNotLogged((cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNotLogged(cn.daltalin.android.rn.ld_device.databinding.LayoutNewRecommendBinding LayoutNotLogged, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Other field ids
        // report no change.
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
            // Flags are read and cleared under the lock, so changes that arrive during the pass
            // are kept for the next one. The child is then executed whichever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layoutNotLogged);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNotLogged
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
