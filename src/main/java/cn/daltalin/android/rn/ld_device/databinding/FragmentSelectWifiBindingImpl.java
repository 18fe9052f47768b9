/*
 * Binds the fragment_select_wifi layout to the fields of FragmentSelectWifiBinding and styles four
 * of its views once. The public constructor has mapBindings collect thirteen slots, casts them
 * into the superclass fields, clears the tags on the styled views and requests a first bind.
 * executeBindings runs only when bit 0x1 is set. It gives ivPwd and ivSsid two-state selector
 * drawables, and gives llPwd and llSsid a white drawable background that uses a grey resource
 * color. The layout declares no variables, so nothing outside invalidateAll sets that bit again.
 */
package cn.daltalin.android.rn.ld_device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltalin.android.rn.ld_device.R;

public class FragmentSelectWifiBindingImpl extends FragmentSelectWifiBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 12 are found by resource id. Slots 1 to 4 (llSsid, ivSsid, llPwd, ivPwd) are
        // not listed here; these are the views styled in executeBindings, and their tags are
        // cleared below.
        sViewsWithIds.put(R.id.commonActionBar, 5);
        sViewsWithIds.put(R.id.appCompatTextView, 6);
        sViewsWithIds.put(R.id.mTvTips, 7);
        sViewsWithIds.put(R.id.appCompatImageView, 8);
        sViewsWithIds.put(R.id.tv_ssid, 9);
        sViewsWithIds.put(R.id.et_pwd, 10);
        sViewsWithIds.put(R.id.iv_pwd_switch, 11);
        sViewsWithIds.put(R.id.mainButton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentSelectWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers slots 0 through 12, where slot 12 is mainButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order. For example,
        // appCompatImageView is taken from slot 8 and ivPwd from slot 4. Each cast must match the
        // view type in the layout or construction throws.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[5]
            , (com.torrezo.lib_ui.widget.TorrezoEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags on the four views that receive values in executeBindings, after
        // mapBindings has already located them.
        this.ivPwd.setTag(null);
        this.ivSsid.setTag(null);
        this.llPwd.setTag(null);
        this.llSsid.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Tags the root so it can lead back to this binding.
        setRootTag(root);
        // Triggers the first executeBindings. Without this call, the selectors and backgrounds
        // would stay unapplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the one flag this layout uses, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag remains set, including the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value; there are no layout variables to route.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock. A rebind requested mid-pass sets the bit
            // again and is handled by the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Both drawables are loaded through AppCompatResources with the image view's own
                // context. The selector receives two drawables followed by two nulls.
                com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setSelector(this.ivPwd, (android.graphics.drawable.Drawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPwd.getContext(), R.drawable.ic_pwd_normal), (android.graphics.drawable.Drawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPwd.getContext(), R.drawable.ic_pwd_selected), (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
                // Same pattern as ivPwd, using the wifi icon pair in place of the password pair.
                com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setSelector(this.ivSsid, (android.graphics.drawable.Drawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSsid.getContext(), R.drawable.ic_wifi_normal), (android.graphics.drawable.Drawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivSsid.getContext(), R.drawable.ic_wifi_selected), (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
                // llPwd and llSsid receive identical arguments apart from the target view.
                // Compared with the gateway list background, the last two arguments are 1 and the
                // c7c7c7 color resource instead of 0 and 0.
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.llPwd, getColorFromResource(llPwd, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 8, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 1, getColorFromResource(llPwd, cn.daltalin.android.rn.ld_common.R.color.color_c7c7c7));
                com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.llSsid, getColorFromResource(llSsid, cn.daltalin.android.rn.ld_common.R.color.color_ffffff), 8, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null, (int[]) null, 1, getColorFromResource(llSsid, cn.daltalin.android.rn.ld_common.R.color.color_c7c7c7));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
