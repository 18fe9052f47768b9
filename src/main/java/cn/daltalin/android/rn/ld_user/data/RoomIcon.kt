/*
 * Holds a name and a list of IconInfo entries. It can be built from JSON by a generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package cn.daltalin.android.rn.ld_user.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RoomIcon(
  val name: String,
  val list: MutableList<IconInfo> = ArrayList()
) : Parcelable {

  /**
   * Writes the name, then the count, then each item. createFromParcel must read them back in
   * exactly this order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeInt(list.size)
    for (item in list) {
      out.writeParcelable(item, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RoomIcon> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): RoomIcon {
      val name = parcel.readString()
      val size = parcel.readInt()
      val list = ArrayList<IconInfo?>(size)
      for (i in 0 until size) {
        // Each item is read with RoomIcon's class loader.
        list.add(parcel.readParcelable(RoomIcon::class.java.classLoader))
      }
      return RoomIcon(name!!, list as MutableList<IconInfo>)
    }

    override fun newArray(size: Int): Array<RoomIcon?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoomIcon> = Creator()
  }
}
