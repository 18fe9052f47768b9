/*
 * Holds one face record and its access-control devices, passes it between Android components
 * through Parcel and to and from JSON through Moshi, and builds display text from it. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with lists written as a
 * count followed by the elements, so the two must change together.
 */
package cn.daltalin.android.rn.ld_security.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceInfo(val id: Int,
                    val accessControlEqs: List<ControlEq>,
                    val auditState: Int,
                    val imageUrl: String,
                    val ownerTelephone: String,   //创建人的手机号码
                    val proposerName: String?,    //认领的申请者
                    val telephone: String?        //认领的申请者手机号码
) : Parcelable {
    /**
     * The !! on imageUrl and ownerTelephone throws if null was written for them, while the last
     * two strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { count ->
            ArrayList<ControlEq>(count).apply {
                for (i in 0 until count) {
                    add(ControlEq.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    val encryptPhoneStr: String?
        get() {
            // Falls back to the creator's number when the applicant's number is null or empty.
            val phoneStr = if (!telephone.isNullOrEmpty()) telephone else ownerTelephone
            // A value containing a comma is not masked, and a fixed label is returned instead.
            if (phoneStr.contains(",")) {
                return "创建账号"
            }
            // This check also keeps substring(7) below from failing on short input.
            if (phoneStr.length < 11) {
                return null
            }
            // For example, "12345678901" becomes "123****8901", and a 12-character value keeps its
            // last 5 characters.
            val phone1 = phoneStr.substring(0, 3)
            val phone2 = phoneStr.substring(7, phoneStr.length)
            return "$phone1****$phone2"
        }

    /**
     * Must stay in step with the Parcel constructor, and devices are written inline rather than as
     * parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(accessControlEqs.size)
        accessControlEqs.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(auditState)
        parcel.writeString(imageUrl)
        parcel.writeString(ownerTelephone)
        parcel.writeString(proposerName)
        parcel.writeString(telephone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * sendStatus holds one of the STATE_ values in the companion below, and 0 and 2 are both
     * treated as error states.
     */
    @JsonClass(generateAdapter = true)
    data class ControlEq(val id: Long,
                         val deviceName: String,
                         val sendStatus: Int
                         /*0:人工审核成功 - 设备下发异常；
                         1:人工审核成功 - 设备下发中；
                         2:人工审核成功 - 设备下发异常；
                         3:人工审核成功 - 设备下发成功*/
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(deviceName)
            parcel.writeInt(sendStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Colors the middle segment by status: 0 and 2 get the error color, 3 the success color,
         * and any other value, including 1, the in-progress color.
         */
        fun getDescStr(): SpannableString {
            val builder: StringBuilder = StringBuilder("$deviceName - ")
            when (sendStatus) {
                0, STATE_ERROR2 -> builder.append("人工审核成功 - 设备下发异常")
                STATE_SUCCESS -> builder.append("人工审核成功 - 设备下发成功")
                else -> builder.append("人工审核成功 - 设备下发中")
            }
            val spanBuilder = SpannableString(builder.toString())
            // The span starts just after the first dash and ends before the space preceding the
            // last dash, so "Gate - A - B" gives start 6 and end 8, covering " A".
            val start = builder.indexOf("-") + 1
            val end = builder.lastIndexOf("-") - 1
            var colorStr = "#408ce2"
            when (sendStatus) {
                0, STATE_ERROR2 -> colorStr = "#ff5e48"
                STATE_SUCCESS -> colorStr = "#21bf55"
            }
            val errorColor = Color.parseColor(colorStr)
            spanBuilder.setSpan(ForegroundColorSpan(errorColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanBuilder
        }

        class Creator : Parcelable.Creator<ControlEq> {
            override fun createFromParcel(parcel: Parcel): ControlEq {
                return ControlEq(parcel)
            }

            override fun newArray(size: Int): Array<ControlEq?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            const val STATE_ERROR1 = 0
            const val STATE_WAITING = 1
            const val STATE_ERROR2 = 2
            const val STATE_SUCCESS = 3
            @JvmField val CREATOR: Parcelable.Creator<ControlEq> = ControlEq.Creator()
        }
    }

    class Creator : Parcelable.Creator<FaceInfo> {
        override fun createFromParcel(parcel: Parcel): FaceInfo {
            return FaceInfo(parcel)
        }

        override fun newArray(size: Int): Array<FaceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceInfo> = FaceInfo.Creator()
    }
}
