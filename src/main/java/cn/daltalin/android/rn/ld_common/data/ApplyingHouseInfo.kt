/*
 * Holds one housing application record that Moshi builds from JSON through a generated adapter and
 * that Android passes between components as a hand-written Parcelable. Read-only properties turn
 * the raw status code and admin phone into display text. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order with the same types, or every
 * field after the first mismatch is read wrongly.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyingHouseInfo(
    val id: Long,
    val status: String = "",
    val projectId: String = "",
    val projectName: String = "",
    val projectUid: String = "",
    val unitName: String = "",
    val roomId: Long = 0,
    val roomName: String = "",
    val roomNumber: String = "",
    val roomCode: String = "",
    val userType: Int = 0,
    val adminId: String?,
    val adminName: String?,
    val adminNickname: String?,
    val adminPhone: String?
) : Parcelable {
    /**
     * 审批状态  CONFIRMED 通过  WAIT 待审核 ABANDON被拒绝
     */
    val statusStr: String
        get() = when (status) {
            // Any other status, including the empty default, falls to the else branch and shows no
            // text.
            CONFIRMED -> "通过认证"
            WAIT -> "审核中"
            ABANDON -> "未通过认证"
            else -> ""
        }


    /**
     * 手机号中间四位以 * 遮挡，不足 11 位时原样返回
     */
    val encryptPhoneStr: String?
        get() = if (adminPhone.isNullOrEmpty() || adminPhone.length < 11) adminPhone
        else adminPhone.substring(0..2) + "****" + adminPhone.substring(7 until adminPhone.length)


    /**
     * Puts the project name and room name on two lines; a string template never yields null, so
     * the nullable return type is never used.
     */
    fun getShowName(): String? = "$projectName\n$roomName"

    companion object {
        /**
         * 审批状态码 通过
         */
        const val CONFIRMED = "CONFIRMED"

        /**
         * 审批状态码 审核中
         */
        const val WAIT = "WAIT"

        /**
         * 审批状态码 拒绝
         */
        const val ABANDON = "ABANDON"

        @JvmField
        val CREATOR: Parcelable.Creator<ApplyingHouseInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ApplyingHouseInfo> {
        override fun createFromParcel(parcel: Parcel): ApplyingHouseInfo {
            // Reads back in writeToParcel's order; the !! on the first nine strings relies on
            // those non-null properties having been written, while the four admin strings may be
            // null.
            return ApplyingHouseInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ApplyingHouseInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a property here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(status)
        parcel.writeString(projectId)
        parcel.writeString(projectName)
        parcel.writeString(projectUid)
        parcel.writeString(unitName)
        parcel.writeLong(roomId)
        parcel.writeString(roomName)
        parcel.writeString(roomNumber)
        parcel.writeString(roomCode)
        parcel.writeInt(userType)
        parcel.writeString(adminId)
        parcel.writeString(adminName)
        parcel.writeString(adminNickname)
        parcel.writeString(adminPhone)
    }
}
