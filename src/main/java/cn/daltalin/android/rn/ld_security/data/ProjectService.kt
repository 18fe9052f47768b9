/*
 * Describes one service a project offers, an id plus a display name, read from JSON through Moshi.
 * The companion holds the known id strings that serviceId is compared against.
 */
package cn.daltalin.android.rn.ld_security.data

import cn.daltalin.android.rn.ld_security.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectService(
    val serviceId: String,
    val serviceName: String,
) {

    companion object {
        const val WEATHER = "service_weather"
        const val ELEVATOR = "service_elevator"
        const val CHARGER = "service_charger"
        const val CAR = "service_car"

        const val DOOR_BLE = "service_door_ble"
        const val DOOR_QRCODE = "service_door_qrcode"
        const val DOOR_FACE = "service_door_face"

        const val VISITOR = "service_visitor"
        const val PARK_SHARE = "service_park_share"

        const val CCTV = "service_cctv"
    }

    /**
     * Only the QR code, face and visitor ids map to a drawable resource; any other id, such as
     * weather or the BLE door, returns null.
     */
    fun getIcon(): Int? {
        return when (serviceId) {
            DOOR_QRCODE -> {
                R.drawable.ic_security_qr
            }
            DOOR_FACE -> {
                R.drawable.ic_security_face
            }
            VISITOR -> {
                R.drawable.ic_security_invite
            }
            else -> null
        }
    }
}
