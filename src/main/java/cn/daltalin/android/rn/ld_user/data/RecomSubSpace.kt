/*
 * Holds one node of a tree of sub-spaces, marked for a generated Moshi JSON adapter and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must write and
 * read fields in the same order. Children are written as a count followed by each child, which
 * recurses through the same pair.
 */
package cn.daltalin.android.rn.ld_user.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RecomSubSpace(
    val id: Long,
    val modelId: Long,
    val pid: Long?,
    val name: String,
    val icon: String?,
    val level: Int,
    var type: Int = 0,
    val childList: MutableList<RecomSubSpace> = mutableListOf(),
) : Parcelable {
    /**
     * Neither checked nor url is written to the parcel, so a copy read back has checked false and
     * url null.
     */
    var checked = false
    var url: String? = null
        private set

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(modelId)
        // This is a presence flag for the nullable pid: a null pid writes 0 and nothing else,
        // while pid 7 writes 1 then 7; createFromParcel reads the flag first.
        parcel.writeInt(pid.let { if (it == null) 0 else 1 })
        pid?.let { parcel.writeLong(it) }
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(level)
        parcel.writeInt(type)
        parcel.writeInt(childList.size)

        for (parcelable in childList)
            parcel.writeParcelable(parcelable, flags)
    }

    companion object CREATOR : Parcelable.Creator<RecomSubSpace> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RecomSubSpace {
            val id = parcel.readLong()
            val modelId = parcel.readLong()
            val pid = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()!!
            val icon = parcel.readString()
            val level = parcel.readInt()
            val type = parcel.readInt()

            val size = parcel.readInt()
            val childList = ArrayList<RecomSubSpace?>(size)
            for (i in 0 until size)
                childList.add(parcel.readParcelable<RecomSubSpace>(RecomSubSpace::class.java.classLoader))

            return RecomSubSpace(id, modelId, pid, name, icon, level, type, childList as MutableList<RecomSubSpace>)
        }

        override fun newArray(size: Int): Array<RecomSubSpace?> {
            return arrayOfNulls(size)
        }
    }
}
