/*
 * Pairs a member with its optional face binding and carries the pair through an Android Parcel.
 * writeToParcel and createFromParcel must mirror each other: first the member parcelable, then an
 * int flag, then the FaceInfo fields only when the flag is 1.
 */
package cn.daltalin.android.rn.ld_security.data

import android.os.Parcel
import android.os.Parcelable
import cn.daltalin.android.rn.ld_common.data.MemberInfo

/**
 * 成员信息和人脸绑定信息
 */
data class MemberFace(
    val member: MemberInfo,
    val face: FaceInfo?
) : Parcelable {

    val isMe get() = member.isMe

    companion object CREATOR : Parcelable.Creator<MemberFace> {
        /**
         * Reads in exactly the order writeToParcel writes. The !! throws if the parcel holds a
         * null member.
         */
        override fun createFromParcel(parcel: Parcel) = MemberFace(
            member = parcel.readParcelable(MemberFace::class.java.classLoader)!!,
            face = if (parcel.readInt() == 0) null else FaceInfo.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<MemberFace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(member, flags)
        // The 0/1 flag tells the reader whether FaceInfo fields follow. Face is written inline
        // rather than with writeParcelable, which matches the direct FaceInfo.CREATOR read.
        if (face == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            face.writeToParcel(parcel, flags)
        }
    }
}
