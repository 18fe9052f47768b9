/*
 * Holds a label's id and name and can be passed between Android components as a Parcelable, with
 * Moshi generating its JSON adapter.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelVO(
    val labelId: Long,
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelVO> = Creator()
    }

    class Creator : Parcelable.Creator<LabelVO> {
        override fun createFromParcel(parcel: Parcel) = LabelVO(parcel.readLong(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LabelVO>(size)
    }

    override fun describeContents() = 0
    /**
     * The write order must mirror createFromParcel, so the long goes first and the string second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(labelId)
        out.writeString(name)
    }
}
