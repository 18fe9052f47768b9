/*
 * A product record that Moshi builds from JSON through its annotated adapter and that Android
 * passes between components as a Parcelable. Computed members derive capabilities from specific
 * productId values: 5G support, the list of configuration modes and membership in a fixed GATT
 * list. writeToParcel and CREATOR must keep the same field order, because a parcel stores values
 * by position.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    val productId: Int = 0, //商品Id
    val productCode: String = "",
    val productModel: String = "",
    var productName: String = "",
    val productNameEn: String = "",
    val productPic: String = "",
    val productRandomCode: String = "",
    val category: String = "",
    var configNetModel : String = "",
    var apConfigName : String = "",
    val configNetworkType: String = "",
    val vendor: String = ""
) : Parcelable {

    /**
     * Exactly one productId reports true; every other id reports false.
     */
    val support5G : Boolean get() = productId == 12581207

    /**
     * One id gets the two modes "1" and "4"; every other product gets a one-item list holding
     * configNetModel, which may be "".
     */
    val netConfigWays: List<String> get() = if (productId == 6557608) {
        listOf("1", "4")
    } else {
        listOf(configNetModel)
    }

    /**
     * Each call allocates a new array and scans its 13 ids linearly.
     */
    fun isGatt() = productId in intArrayOf(
        11664514,
        5532733,
        7909937,
        631668,
        6183829,
        14224146,
        9069736,
        12300901,
        12380133,
        13576129,
        9229030,
        5298790,
        11249312,
    )

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order is one Int followed by eleven strings, and createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(productCode)
        parcel.writeString(productModel)
        parcel.writeString(productName)
        parcel.writeString(productNameEn)
        parcel.writeString(productPic)
        parcel.writeString(productRandomCode)
        parcel.writeString(category)
        parcel.writeString(configNetModel)
        parcel.writeString(apConfigName)
        parcel.writeString(configNetworkType)
        parcel.writeString(vendor)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * orEmpty turns a null string read from the parcel back into "", matching the non-null
         * defaults.
         */
        override fun createFromParcel(parcel: Parcel) = Product(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
        )

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
}
