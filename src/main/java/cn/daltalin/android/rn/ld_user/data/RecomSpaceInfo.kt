/*
 * Carries an id, a title and a list of RecomSubSpace entries that Moshi can decode and an Android
 * Parcel can carry. writeToParcel and createFromParcel must handle id, title, count, then entries
 * in the same order.
 */
package cn.daltalin.android.rn.ld_user.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RecomSpaceInfo(
  val id: Long,
  val title: String,
  val configList: MutableList<RecomSubSpace> = mutableListOf()
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeString(title)
    // The count goes first so the reader knows how many entries follow.
    out.writeInt(configList.size)
    configList.forEach { out.writeParcelable(it, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RecomSpaceInfo> {
    override fun createFromParcel(parcel: Parcel): RecomSpaceInfo {
      val id = parcel.readLong()
      // title is a non-null String, so for parcels written by writeToParcel the !! does not throw.
      val title = parcel.readString()!!
      val size = parcel.readInt()
      // Entries that read back as null are kept in the list as they are.
      val list = ArrayList<RecomSubSpace?>(size)
      for (i in 0 until size) {
        list.add(parcel.readParcelable<RecomSubSpace>(RecomSpaceInfo::class.java.classLoader))
      }
      @Suppress("UNCHECKED_CAST")
      return RecomSpaceInfo(id, title, list as MutableList<RecomSubSpace>)
    }

    override fun newArray(size: Int): Array<RecomSpaceInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecomSpaceInfo> = Creator()
  }
}
