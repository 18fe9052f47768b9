/*
 * Holds one user's house record, parsed from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must list
 * the fields in the same order with the same types, because a Parcel stores no field names. The
 * display helpers read selfConfirm to decide whether to mask the room name and show a pending
 * label.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HouseInfo(
    val addressId: String = "",
    val id: String = "",
    val isDefault: Int = 0,
    val projectId: String = "",
    val projectName: String = "",
    val projectUid: String = "",
    val roomId: Long = 0,
    val roomName: String = "",
    val roomNumber: String?,
    val roomCode: String?,
    val unitName: String?,
    val unitUid: String?,
    val userId: String = "",
    val userType: Int = 0,
    val roomType: Int = 0,
    var selfConfirm: String = "N",      //本人认证标记，"Y" 表示已认证
    var adminConfirm: String = "N",     //管理员认证标记，"Y" 表示已认证
) : Parcelable {

    /**
     * True for either of the two MemberCst owner codes.
     */
    fun isOwner(): Boolean { //是否为业主
        return userType == MemberCst.OWNER || userType == MemberCst.OWNER_BY_ADD
    }

    fun isAdminConfirm(): Boolean { //是否为管理员认证
        return adminConfirm == "Y"
    }

    val isSelfConfirm: Boolean //是否为本人认证
        get() = selfConfirm == "Y"

    /**
     * Only the exact string "Y" counts as confirmed, so "y" or any other value still shows the
     * pending label.
     */
    fun getStatusStr(): String = if (isSelfConfirm) "" else "待认证"

    /**
     * For example, projectName "A" and roomName "101" give "A\n101" when selfConfirm is "Y", and
     * "A\n*** ***" otherwise.
     */
    fun getShowName(): String = "$projectName\n${if (isSelfConfirm) roomName else "*** ***"}"

    /**
     * Nullable fields go through writeString too, so a null is written and later read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(id)
        parcel.writeInt(isDefault)
        parcel.writeString(projectId)
        parcel.writeString(projectName)
        parcel.writeString(projectUid)
        parcel.writeLong(roomId)
        parcel.writeString(roomName)
        parcel.writeString(roomNumber)
        parcel.writeString(roomCode)
        parcel.writeString(unitName)
        parcel.writeString(unitUid)
        parcel.writeString(userId)
        parcel.writeInt(userType)
        parcel.writeInt(roomType)
        parcel.writeString(selfConfirm)
        parcel.writeString(adminConfirm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<HouseInfo> {
        /**
         * The `!!` reads match fields written from non-null values. Reading in a different order
         * than writeToParcel would put values in the wrong fields or throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = HouseInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<HouseInfo?> = arrayOfNulls(size)
    }
}
