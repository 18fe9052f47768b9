/*
 * Wraps one device id string for Moshi JSON and for Android Parcel transfer; the parcel carries
 * only that string.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Did(val did: String) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(did)
	}

	class Creator : Parcelable.Creator<Did> {
		override fun createFromParcel(parcel: Parcel): Did {
			// If the parcel holds a null string, this throws a NullPointerException.
			return Did(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<Did?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Did> = Creator()
	}
}
