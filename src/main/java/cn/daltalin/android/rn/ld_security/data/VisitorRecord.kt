/*
 * Holds one visitor pass, read from JSON by Moshi and passed between Android components as a
 * Parcelable. The init block can change visitStatus from passable to expired, and the status and
 * colour helpers read that adjusted value. writeToParcel and Creator move the eleven fields in the
 * same order. Because rebuilding from a parcel calls the constructor, the expiry check runs again
 * then.
 */
package cn.daltalin.android.rn.ld_security.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class VisitorRecord(
        val id: Int, // 通行证id
        val authRange: String, // 访问部门
        val carNo: String?, // 车牌号
        val deptName: String, // 取货地
        val faceAuditStatus: Int, // 审核状态 0:待审核 2:已通过 3:已驳回
        val faceUrl: String, // 头像
        val planLeaveDate: String, // 取货截止时间
        val visitDate: String, // 来访时间
        var visitStatus: Int, // 通行状态 0:可通行 3:已过期 4:已撤回
        val visitorName: String, // 取货人姓名
        val visitorPhone: String // 取货人电话手机
) : Parcelable {
    /**
     * Both dates are cut to midnight in the default time zone, so a visit dated today stays 0 and
     * only earlier days become 3. Other statuses are left unchanged.
     */
    init {
        // A passable visit dated before today is treated as expired.
        if (visitStatus == 0) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = format.format(Date(System.currentTimeMillis()))
            // Dots become dashes so that a yyyy.MM.dd value parses like yyyy-MM-dd. A visitDate
            // that does not start with a date makes parse throw ParseException, so construction
            // fails.
            val visitTime = format.parse(visitDate.replace(".", "-"))?.time ?: 0L
            // Formatting today and parsing it back removes the current time of day.
            if (visitTime < format.parse(today)!!.time) {
                visitStatus = 3
            }
        }
    }

    /**
     * Any other status, including ones not listed in the field comment, gives an empty label.
     */
    fun getStatusStr(): String = when (visitStatus) {
        0 -> "可通行"
        3 -> "已过期"
        4 -> "已撤回"
        else -> ""
    }

    /**
     * An unknown status gets the same colour as status 0.
     */
    fun getStatusColor(): Int = when (visitStatus) {
        0 -> Color.parseColor("#408ce2")
        3 -> Color.parseColor("#ff5e48")
        4 -> Color.parseColor("#ffc567")
        else -> Color.parseColor("#408ce2")
    }

    class Creator : Parcelable.Creator<VisitorRecord> {
        /**
         * The reads must follow writeToParcel's order exactly. Only carNo may be null; any other
         * null string throws here.
         */
        override fun createFromParcel(source: Parcel): VisitorRecord = VisitorRecord(
                source.readInt(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<VisitorRecord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorRecord> = Creator()
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes visitStatus after any init adjustment, so an expired status survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(this@VisitorRecord.id)
            writeString(this@VisitorRecord.authRange)
            writeString(this@VisitorRecord.carNo)
            writeString(this@VisitorRecord.deptName)
            writeInt(this@VisitorRecord.faceAuditStatus)
            writeString(this@VisitorRecord.faceUrl)
            writeString(this@VisitorRecord.planLeaveDate)
            writeString(this@VisitorRecord.visitDate)
            writeInt(this@VisitorRecord.visitStatus)
            writeString(this@VisitorRecord.visitorName)
            writeString(this@VisitorRecord.visitorPhone)
        }
    }
}
