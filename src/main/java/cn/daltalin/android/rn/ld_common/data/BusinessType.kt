/*
 * Holds one business type and its labels, which Moshi reads through a generated adapter and
 * Android passes between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, with the label list written as a count followed by
 * each LabelVO.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Because labelVOS defaults to an empty list, JSON without that key still produces an object.
 */
@JsonClass(generateAdapter = true)
data class BusinessType(
  val businessTypeId: Int,
  val name: String,
  val source: String,
  val icon: String?,
  val type: Int,
  val status: Int,
  val labelVOS: List<LabelVO> = emptyList()
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(businessTypeId)
    out.writeString(name)
    out.writeString(source)
    out.writeString(icon)
    out.writeInt(type)
    out.writeInt(status)
    // The count goes first so createFromParcel knows how many LabelVO records follow.
    out.writeInt(labelVOS.size)
    for (label in labelVOS) {
      label.writeToParcel(out, flags)
    }
  }

  class Creator : Parcelable.Creator<BusinessType> {
    override fun createFromParcel(parcel: Parcel): BusinessType {
      val businessTypeId = parcel.readInt()
      // !! throws if the parcel holds null here; writeToParcel only ever puts the non-null name
      // and source in these two slots.
      val name = parcel.readString()!!
      val source = parcel.readString()!!
      val icon = parcel.readString()
      val type = parcel.readInt()
      val status = parcel.readInt()
      val labelsSize = parcel.readInt()
      val labels = ArrayList<LabelVO>(labelsSize)
      for (i in 0 until labelsSize) {
        labels.add(LabelVO.CREATOR.createFromParcel(parcel))
      }
      return BusinessType(businessTypeId, name, source, icon, type, status, labels)
    }

    override fun newArray(size: Int): Array<BusinessType?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BusinessType> = Creator()
  }
}
