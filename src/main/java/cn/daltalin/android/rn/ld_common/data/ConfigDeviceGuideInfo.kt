package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One step of a device configuration guide (scan, init or reset, see TypeGuide). The
 * GuideOf*Fragment pages show desc for each step.
 */
@JsonClass(generateAdapter = true)
data class ConfigDeviceGuideInfo(val desc: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
    }

    class Creator : Parcelable.Creator<ConfigDeviceGuideInfo> {
        override fun createFromParcel(parcel: Parcel): ConfigDeviceGuideInfo =
            ConfigDeviceGuideInfo(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<ConfigDeviceGuideInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigDeviceGuideInfo> = Creator()
    }
}
