/*
 * Carries the settings and results of configuring one device (product, token, Wi-Fi credentials,
 * three guide lists, bind status and error text) as a Moshi-adaptable data class that can also
 * travel between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The var properties let later steps record the device id, bind flags and error message on the
 * same instance.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDeviceInfo(
    val product: Product,
    var tokenInfo: ConfigTokenInfo,
    var wifiAccount: String = "",
    var wifiPassword: String = "",
    val gatewaySn: String? = null,
    var indicatorLightIsTrue: Boolean = false,
    val scanGuide: MutableList<ConfigDeviceGuideInfo> = mutableListOf(),
    val initGuide: MutableList<ConfigDeviceGuideInfo> = mutableListOf(),
    val resetGuide: MutableList<ConfigDeviceGuideInfo> = mutableListOf(),
    var configDeviceWay: Int = 0,
    var configNetworkWay: String = "",
    var did: String = "",
    var hasBind: Boolean = false,
    var bindSuccess: Boolean = false,
    var errorMsg: String = "",
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly, because moving one read shifts every value
     * after it. The !! reads rely on those strings being non-null when written; gatewaySn is the
     * only string read as nullable.
     */
    constructor(parcel: Parcel) : this(
        Product.CREATOR.createFromParcel(parcel),
        ConfigTokenInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        mutableListOf<ConfigDeviceGuideInfo>().apply {
            // The count comes first; for example, a count of 2 consumes two guide entries before
            // initGuide's count is read.
            repeat(parcel.readInt()) {
                add(ConfigDeviceGuideInfo.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ConfigDeviceGuideInfo>().apply {
            repeat(parcel.readInt()) {
                add(ConfigDeviceGuideInfo.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ConfigDeviceGuideInfo>().apply {
            repeat(parcel.readInt()) {
                add(ConfigDeviceGuideInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        tokenInfo.writeToParcel(parcel, flags)
        parcel.writeString(wifiAccount)
        parcel.writeString(wifiPassword)
        parcel.writeString(gatewaySn)
        // Booleans are stored as 1 or 0, and the constructor treats any non-zero int as true.
        parcel.writeInt(if (indicatorLightIsTrue) 1 else 0)
        // The size goes before the elements so the reader knows how many entries belong to this
        // list.
        parcel.writeInt(scanGuide.size)
        scanGuide.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(initGuide.size)
        initGuide.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(resetGuide.size)
        resetGuide.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(configDeviceWay)
        parcel.writeString(configNetworkWay)
        parcel.writeString(did)
        parcel.writeInt(if (hasBind) 1 else 0)
        parcel.writeInt(if (bindSuccess) 1 else 0)
        parcel.writeString(errorMsg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigDeviceInfo> =
            object : Parcelable.Creator<ConfigDeviceInfo> {
                override fun createFromParcel(parcel: Parcel): ConfigDeviceInfo {
                    return ConfigDeviceInfo(parcel)
                }

                override fun newArray(size: Int): Array<ConfigDeviceInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }
}
