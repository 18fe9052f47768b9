/*
 * Pushes a MemberInfo into the member-management views: the name, a formatted phone line, the
 * avatar with a sex-based placeholder and the owner and renter radio states, and it also paints
 * white backgrounds on two containers. setMember stores the member, sets bit 0x1 in mDirtyFlags
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later swaps the flags
 * out and uses them to decide which views to touch. Changes inside the member arrive through
 * updateRegistration slot 0 and onFieldChange and feed the same bit. All access to mDirtyFlags
 * after construction happens inside synchronized(this), so bits set by a setter are never lost to
 * a concurrent rebind.
 */
package cn.daltalin.android.rn.ld_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.daltalin.android.rn.ld_user.BR;
import cn.daltalin.android.rn.ld_user.R;

public class FragmentHouseMemberManagerBindingImpl extends FragmentHouseMemberManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are only referenced by id; slots
     * 0 to 7, which hold the root and the views carrying expressions, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
        sViewsWithIds.put(R.id.tv_identity, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.btn_transfer_admin, 11);
        sViewsWithIds.put(R.id.btn_exit, 12);
        sViewsWithIds.put(R.id.btn_move_out, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the phone TextView privately; the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHouseMemberManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 is the root, 1 to 7 are views with
        // expressions, and 8 to 13 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHouseMemberManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals, which is the single member slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.torrezo.lib_ui.widget.CommonActionBar) bindings[8]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[12]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[13]
            , (com.torrezo.lib_ui.widget.MainButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that were located through layout tags, now that each one is
        // held in a field.
        this.clInfo.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rbOwner.setTag(null);
        this.rbRenter.setTag(null);
        this.rgIdentity.setTag(null);
        this.tvName.setTag(null);
        // Links root back to this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the member mask 0x3 and the background test 0x2 in
                // executeBindings, so assigning it rather than OR-ing loses nothing that 0x1 would
                // have triggered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the member variable is recognised; any other id returns false, so a generic caller
        // can tell the value was ignored.
        if (BR.member == variableId) {
            setMember((cn.daltalin.android.rn.ld_common.data.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable cn.daltalin.android.rn.ld_common.data.MemberInfo Member) {
        // Moves the observer for slot 0 from the previous member to this one, so notifications
        // from the new member reach onFieldChange.
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized(this) {
            // Bit 0x1 refreshes only the member-driven views; the background drawables under 0x2
            // are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        // Only schedules executeBindings; call executePendingBindings when the new member must be
        // applied at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMember((cn.daltalin.android.rn.ld_common.data.MemberInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMember(cn.daltalin.android.rn.ld_common.data.MemberInfo Member, int fieldId) {
        // Only a whole-object notification marks the member dirty; a notification for a single
        // property returns false and triggers no rebind.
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
        // Reads and clears the flags in one locked step, so a setMember that runs during this pass
        // leaves its bit set for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mMember once, so every view below is filled from the same member even if setMember
        // runs meanwhile.
        cn.daltalin.android.rn.ld_common.data.MemberInfo member = mMember;
        // These defaults stay in effect for a null member: sex 0, both radio flags false, null
        // texts and a null image URL.
        int memberUserSex = 0;
        boolean memberIsRenter = false;
        java.lang.String memberUserPhone = null;
        java.lang.String memberShowName = null;
        boolean memberIsOwner = false;
        java.lang.String memberUserHeadImg = null;
        android.graphics.drawable.Drawable androidXAppcompatContentResResourcesGetDrawableIvAvatarGetContextMemberUserSexCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarFemaleCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarMale = null;
        boolean memberUserSexEqualsInt1 = false;
        java.lang.String phoneColonMemberUserPhone = null;

        // 0x3 covers both a new member (0x1) and a full invalidation (0x2); for example, after
        // setMember alone dirtyFlags is 0x1, so this block runs but the 0x2 background block below
        // does not.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null member leaves the defaults in place, and sex 0 is not 1, so the male
                // placeholder is chosen.
                if (member != null) {
                    // read member.userSex
                    memberUserSex = member.getUserSex();
                    // read member.isRenter()
                    memberIsRenter = member.isRenter();
                    // read member.userPhone
                    memberUserPhone = member.getUserPhone();
                    // read member.showName
                    memberShowName = member.getShowName();
                    // read member.isOwner()
                    memberIsOwner = member.isOwner();
                    // read member.userHeadImg
                    memberUserHeadImg = member.getUserHeadImg();
                }


                // read member.userSex == 1
                memberUserSexEqualsInt1 = (memberUserSex) == (ViewDataBinding.safeUnbox(((java.lang.Integer) (1))));
            // Records which placeholder branch was taken in the local copy only; these bits are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(memberUserSexEqualsInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // placeholder avatar chosen by the member's sex
                androidXAppcompatContentResResourcesGetDrawableIvAvatarGetContextMemberUserSexCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarFemaleCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarMale = (memberUserSexEqualsInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male));
            // Formats the phone_colon string resource with the phone value as its argument; with a
            // null member that argument is null.
            phoneColonMemberUserPhone = (mboundView4.getResources().getString(cn.daltalin.android.rn.ld_user.R.string.phone_colon, memberUserPhone));
        }
        // The backgrounds depend on nothing in member, so they are set only on a full
        // invalidation, such as the one right after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.clInfo, getColorFromResource(clInfo, android.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
            com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable(this.rgIdentity, getColorFromResource(rgIdentity, android.R.color.white), 10, 0, 0, 0, 0, null, null, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the head image URL together with the sex-based placeholder drawable to the
            // image adapter.
            com.torrezo.lib_base.bindAdapter.ImageBindingAdapter.setImageUrl(this.ivAvatar, memberUserHeadImg, null, androidXAppcompatContentResResourcesGetDrawableIvAvatarGetContextMemberUserSexCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarFemaleCnDaltalinAndroidRnLdCommonRDrawableDefaultAvatarMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, phoneColonMemberUserPhone);
            // Each radio button follows its own flag from the member; with a null member both are
            // set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOwner, memberIsOwner);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRenter, memberIsRenter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, memberShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
        flag 2 (0x4L): member.userSex == 1 ? default_avatar_female : default_avatar_male
        flag 3 (0x8L): member.userSex == 1 ? default_avatar_female : default_avatar_male
    flag mapping end*/
}
