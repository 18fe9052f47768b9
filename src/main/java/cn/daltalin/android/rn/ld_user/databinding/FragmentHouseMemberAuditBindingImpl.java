/*
 * Binds a MemberInfo to the audit screen: its name, its phone inside the account_colon string, and
 * its head image with a default avatar chosen by sex. setMember registers the member as local
 * field 0, stores it and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * reads and clears the bits and recomputes every member-derived value when either bit is set. It
 * repaints clInfo's background only for 0x2, so replacing the member never redraws that
 * background. Change callbacks from a registered member reach onChangeMember through
 * onFieldChange, and only a whole-object change (BR._all) marks the member dirty.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

import com.torrezo.lib_ui.widget.CommonActionBar;
import com.torrezo.lib_ui.widget.MainButton;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentHouseMemberAuditBindingImpl extends FragmentHouseMemberAuditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views with no binding expression are mapped by id. The root and the four
        // expression-bearing views are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.btn_reject, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    public FragmentHouseMemberAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, clInfo, ivAvatar, tvName and the phone text at 1 to 4, and
        // the three id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHouseMemberAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed local field, used for the member.
        super(bindingComponent, root, 1
            , (CommonActionBar) bindings[5]
            , (MainButton) bindings[6]
            , (MainButton) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.clInfo.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The phone text view has no public field; executeBindings writes the formatted account
        // line into it.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but the member work is tested against mask 0x3, so a full
                // invalidate also refreshes every member view.
                mDirtyFlags = 0x2L;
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
        // Routes the generic id to setMember; any other id returns false. A non-null value of
        // another type passed under BR.member throws ClassCastException at the cast.
        if (BR.member == variableId) {
            setMember((cn.daltalin.android.rn.ld_common.data.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable cn.daltalin.android.rn.ld_common.data.MemberInfo Member) {
        // Registration comes before the field write, so the member observed at field 0 is swapped
        // for the new one, or cleared when null is passed.
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises this binding's own member property for its listeners, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMember((cn.daltalin.android.rn.ld_common.data.MemberInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMember(cn.daltalin.android.rn.ld_common.data.MemberInfo Member, int fieldId) {
        // A notification for a single property id returns false and leaves the views as they are;
        // only BR._all marks the member dirty.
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
            // Copy-and-clear under the lock means a setMember that runs during the pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.daltalin.android.rn.ld_common.data.MemberInfo member = mMember;
        java.lang.String userHeadImg = null;
        java.lang.String showName = null;
        java.lang.String userPhone = null;
        // These defaults remain when member is null: no image URL, a null name and phone, and sex
        // 0, which selects the male avatar.
        int userSex = 0;
        java.lang.String memberUserPhoneMboundView4AndroidStringAccountColonUserPhone = null;
        android.graphics.drawable.Drawable memberUserSex1ByteDefaultAvatarFemaleByteDefaultAvatarMale = null;
        boolean memberUserSex1 = false;

        // Entered for a new member (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member the getters are skipped and the locals keep their defaults.
                if (member != null) {
                    // read member.userHeadImg
                    userHeadImg = member.getUserHeadImg();
                    // read member.showName
                    showName = member.getShowName();
                    // read member.userPhone
                    userPhone = member.getUserPhone();
                    // read member.userSex
                    userSex = member.getUserSex();
                }


                // read @string/account_colon
                memberUserPhoneMboundView4AndroidStringAccountColonUserPhone = mboundView4.getResources().getString(R.string.account_colon, userPhone);
                // read member.userSex == 1
                memberUserSex1 = userSex == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(memberUserSex1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read member.userSex == 1 ? @drawable/default_avatar_female : @drawable/default_avatar_male
                memberUserSex1ByteDefaultAvatarFemaleByteDefaultAvatarMale = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), memberUserSex1 ? cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female : cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male);
        }
        // Reached only through invalidateAll. setMember's 0x1 alone skips it, because the white
        // background does not depend on the member.
        if ((dirtyFlags & 0x2L) != 0) {
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clInfo, getColorFromResource(this.clInfo, android.R.color.white), 8, 0, 0, 0, 0, null, null, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable passed last is chosen by sex: userSex 1 gives default_avatar_female,
            // and any other value, including the 0 left by a null member, gives
            // default_avatar_male.
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivAvatar, userHeadImg, null, memberUserSex1ByteDefaultAvatarFemaleByteDefaultAvatarMale);
            // The text is the account_colon resource formatted with userPhone, read from
            // mboundView4's resources each time the member or the whole binding is refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, memberUserPhoneMboundView4AndroidStringAccountColonUserPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, showName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
        flag 2 (0x4L): member.userSex == 1 is false
        flag 3 (0x8L): member.userSex == 1 is true
    flag mapping end*/
}
