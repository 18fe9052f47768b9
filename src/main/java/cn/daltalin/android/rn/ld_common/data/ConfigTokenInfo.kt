/*
 * Holds a token plus a list of server entries and turns both into an Android Parcel and back,
 * while the JSON annotation lets Moshi read the same shape. A Parcel carries no field names, so
 * each writeToParcel and its matching Parcel constructor must keep the same field order. The outer
 * object writes the token, then the list count, then each entry in turn through the nested type's
 * own writeToParcel.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigTokenInfo(
    val token: String = "",
    val linkServerInfoVo: MutableList<LinkServerInfoVo> = mutableListOf(),
) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote: the token, then a count, then that many entries. A
     * count of 0 gives an empty list, and a null token string fails at the !! check.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt().let { size ->
            ArrayList<LinkServerInfoVo>(size).apply {
                for (i in 1..size) add(LinkServerInfoVo.CREATOR.createFromParcel(source))
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeInt(linkServerInfoVo.size)
        linkServerInfoVo.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    @JsonClass(generateAdapter = true)
    data class LinkServerInfoVo(
        val domainName: String,
        val innerIp: String,
        val outNetServerIp: String?,
        val port: Int?,
    ) : Parcelable {

        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(domainName)
            dest.writeString(innerIp)
            dest.writeString(outNetServerIp)
            // The port is written as a presence flag and then the value, so 8080 becomes 1, 8080
            // and null becomes a lone 0. The Parcel constructor reads the flag first and reads a
            // second int only when the flag is not 0.
            if (port == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(port)
            }
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<LinkServerInfoVo> {
            override fun createFromParcel(source: Parcel) = LinkServerInfoVo(source)
            override fun newArray(size: Int): Array<LinkServerInfoVo?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkServerInfoVo> = LinkServerInfoVo.Creator()
        }
    }

    class Creator : Parcelable.Creator<ConfigTokenInfo> {
        override fun createFromParcel(source: Parcel): ConfigTokenInfo = ConfigTokenInfo(source)
        override fun newArray(size: Int): Array<ConfigTokenInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigTokenInfo> = ConfigTokenInfo.Creator()
    }
}
