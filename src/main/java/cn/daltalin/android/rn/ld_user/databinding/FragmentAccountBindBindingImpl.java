/*
 * Implements the account-bind binding as a bitmask of pending work that executeBindings applies to
 * the views. Bit 0x1 marks the QQ LiveData as changed, 0x2 the WeChat LiveData, and 0x4 a full
 * refresh set by invalidateAll. The setters and the LiveData callbacks only set bits and request a
 * rebind. executeBindings later reads and clears the mask, turns each Boolean into a background
 * drawable, a bind/unbind string and a text color, and writes them to tvQqBind and tvWechatBind.
 * The plain LinearLayout gets its drawable only on a full refresh.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class FragmentAccountBindBindingImpl extends FragmentAccountBindBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 hold views found by tag instead:
     * root, the LinearLayout, tvWechatBind at 2 and tvQqBind at 3. That is why the id slots start
     * at 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.cl_wechat, 5);
        sViewsWithIds.put(R.id.iv_wechat, 6);
        sViewsWithIds.put(R.id.cl_qq, 7);
        sViewsWithIds.put(R.id.iv_qq, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAccountBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 to 8. mapBindings walks the root once and
        // fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for qqBind and slot 1 for wechatBind,
        // matching updateLiveDataRegistration and onFieldChange. Each cast pairs a slot with a
        // parameter, for example slot 3 with tvQqBind and slot 2 with tvWechatBind.
        super(bindingComponent, root, 2
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once mapped. setRootTag then records
        // this binding on the root so the root can be mapped back to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvQqBind.setTag(null);
        this.tvWechatBind.setTag(null);
        setRootTag(root);
        // Forces a first pass over every view even before any variable is set. This call also
        // replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough, because the QQ mask 0x5 and the
                // WeChat mask 0x6 both contain it, so all three sections of executeBindings run.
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
        if (BR.qqBind == variableId) {
            setQqBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.wechatBind == variableId) {
            setWechatBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQqBind(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> QqBind) {
        // Moves observation in slot 0 from the previous LiveData to the new one, or just drops it
        // for null, before the field is replaced.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) QqBind);
        this.mQqBind = QqBind;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute only the QQ row.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding itself; the view update waits for the rebind
        // requested next.
        notifyPropertyChanged(BR.qqBind);
        super.requestRebind();
    }
    @Override
    public void setWechatBind(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> WechatBind) {
        // Same steps as setQqBind, using slot 1, bit 0x2 and BR.wechatBind.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) WechatBind);
        this.mWechatBind = WechatBind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wechatBind);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by registration slot: 0 comes from setQqBind and 1 from
        // setWechatBind. Any other slot reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeQqBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWechatBind((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQqBind(androidx.lifecycle.MutableLiveData<java.lang.Boolean> QqBind, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. Returning true tells the
        // parent to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWechatBind(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WechatBind, int fieldId) {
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
            // Reads and clears the mask in one locked step. A change arriving while the views are
            // being written then sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each LiveData field is read once into a local, so a section works with one reference
        // even if a setter runs meanwhile.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> qqBind = mQqBind;
        java.lang.Boolean wechatBindGetValue = null;
        java.lang.Boolean qqBindGetValue = null;
        java.lang.String tvQqBindTvQqBindAndroidStringUnbindTvQqBindAndroidStringBind = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> wechatBind = mWechatBind;
        java.lang.String tvWechatBindTvWechatBindAndroidStringUnbindTvWechatBindAndroidStringBind = null;
        android.graphics.drawable.Drawable tvQqBindTvQqBindAndroidColorWhiteTvQqBindBgItemThirdBindNormal = null;
        boolean wechatBindGetValueInt0 = false;
        int tvQqBindTvQqBindAndroidColorWhiteTvQqBindColorFF1057EdColor = 0;
        int tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindColorFF1057EdColor = 0;
        boolean qqBindGetValueInt0 = false;
        android.graphics.drawable.Drawable tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindBgItemThirdBindNormal = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData and a null value both end up false through safeUnbox, so the row
                // then shows its unbound state.
                if (qqBind != null) {
                    // read qqBind.getValue()
                    qqBindGetValue = qqBind.getValue();
                }


                // read ViewDataBinding.safeUnbox(qqBind.getValue())
                qqBindGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(qqBindGetValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(qqBindGetValueInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // Example: qqBind holding true gives bg_item_third_bind_border, the unbind string
                // and the fixed ARGB literal 0xff000520. False or null gives
                // bg_item_third_bind_normal, the bind string and the system white color.
                if(qqBindGetValueInt0) {
                        tvQqBindTvQqBindAndroidColorWhiteTvQqBindBgItemThirdBindNormal = AppCompatResources.getDrawable(this.tvQqBind.getContext(), R.drawable.bg_item_third_bind_border);
                }
                else {
                        tvQqBindTvQqBindAndroidColorWhiteTvQqBindBgItemThirdBindNormal = AppCompatResources.getDrawable(this.tvQqBind.getContext(), R.drawable.bg_item_third_bind_normal);
                }
                tvQqBindTvQqBindAndroidColorWhiteTvQqBindColorFF1057EdColor = qqBindGetValueInt0 ? (0xff000520) : (getColorFromResource(this.tvQqBind, android.R.color.white));

                if(qqBindGetValueInt0) {
                    tvQqBindTvQqBindAndroidStringUnbindTvQqBindAndroidStringBind = this.tvQqBind.getResources().getString(R.string.unbind);
                }
                else {
                    tvQqBindTvQqBindAndroidStringUnbindTvQqBindAndroidStringBind = this.tvQqBind.getResources().getString(R.string.bind);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Mirrors the QQ section for WeChat and runs when bit 0x2 or the full-refresh bit
                // 0x4 is set.
                if (wechatBind != null) {
                    // read wechatBind.getValue()
                    wechatBindGetValue = wechatBind.getValue();
                }


                // read ViewDataBinding.safeUnbox(wechatBind.getValue())
                wechatBindGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(wechatBindGetValue);
            if((dirtyFlags & 0x6L) != 0) {
                if(wechatBindGetValueInt0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                if(wechatBindGetValueInt0) {
                        tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindBgItemThirdBindNormal = AppCompatResources.getDrawable(this.tvWechatBind.getContext(), R.drawable.bg_item_third_bind_border);
                }
                else {
                        tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindBgItemThirdBindNormal = AppCompatResources.getDrawable(this.tvWechatBind.getContext(), R.drawable.bg_item_third_bind_normal);
                }
                tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindColorFF1057EdColor = wechatBindGetValueInt0 ? (0xff000520) : (getColorFromResource(this.tvWechatBind, android.R.color.white));

                if(wechatBindGetValueInt0) {
                    tvWechatBindTvWechatBindAndroidStringUnbindTvWechatBindAndroidStringBind = this.tvWechatBind.getResources().getString(R.string.unbind);
                }
                else {
                    tvWechatBindTvWechatBindAndroidStringUnbindTvWechatBindAndroidStringBind = this.tvWechatBind.getResources().getString(R.string.bind);
                }
        }
        // Only invalidateAll sets 0x4, so this constant drawable is applied at creation and after
        // each invalidateAll, never after a plain variable change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.mboundView1, 
                                                                              getColorFromResource(this.mboundView1, android.R.color.white), 
                                                                              (int) 10, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (int) 0, 
                                                                              (android.graphics.drawable.GradientDrawable.Orientation) null, 
                                                                              (int[]) null, 
                                                                              (int) 0, 
                                                                              (int) 0);
        }
        // Views are written only after all values are computed. With only 0x1 set, the WeChat
        // block below is skipped, and tvWechatBind keeps its previous background, text and color.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvQqBind, tvQqBindTvQqBindAndroidColorWhiteTvQqBindBgItemThirdBindNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQqBind, tvQqBindTvQqBindAndroidStringUnbindTvQqBindAndroidStringBind);
            this.tvQqBind.setTextColor(tvQqBindTvQqBindAndroidColorWhiteTvQqBindColorFF1057EdColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWechatBind, tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindBgItemThirdBindNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatBind, tvWechatBindTvWechatBindAndroidStringUnbindTvWechatBindAndroidStringBind);
            this.tvWechatBind.setTextColor(tvWechatBindTvWechatBindAndroidColorWhiteTvWechatBindColorFF1057EdColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
