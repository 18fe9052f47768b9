/*
 * Builds analytics payloads and sends them through MobclickAgent.onEventObject. A shared buryData
 * map holds device and app fields: init fills all twelve keys, and each bury overload refreshes
 * date, ip, net and user_info in it before copying it over the event's own entries. Fields set by
 * init persist across calls. Calling init first therefore makes every later event also carry
 * platform, version, mac, deviceId and the rest. Without init, only the four refreshed keys are
 * sent.
 */
package cn.daltalin.android.rn.lib_umeng.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.DeviceIdUtils
import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_base.utils.Global
import com.efs.sdk.base.core.util.NetworkUtil
import com.umeng.analytics.MobclickAgent
import java.net.InetAddress
import java.net.NetworkInterface

class BuryPointUtils private constructor() {
    companion object {
        private const val TAG = "BuryPointUtils"
        /**
         * Shared by init and every bury overload and changed in place, so values written by one
         * call stay for the next.
         */
        private val buryData = HashMap<String, Any>()


        /**
         * Fills every key of the shared map and returns that same map rather than a copy, so later
         * bury calls change what the caller holds.
         */
        fun init(context: Context = Global.context): Map<String, Any> {
            val mBuryData = buryData
            mBuryData["date"] = getDate(context)
            mBuryData["platform"] = getPlatform(context)
            mBuryData["version"] = getVersion(context)
            mBuryData["ip"] = getIp(context)
            mBuryData["mac"] = getMac(context)
            mBuryData["net"] = getNet(context)
            mBuryData["deviceId"] = getDeviceId(context)
            mBuryData["user_info"] = getUserInfo(context)
            mBuryData["user_device"] = getUserDevice(context)
            mBuryData["user_system"] = getUserSystem(context)
            mBuryData["system_version"] = getSystemVersion(context)
            mBuryData["channel_id"] = getChannel(context)
            return buryData
        }

        /**
         * Sends one event whose extra entry maps type to value. If type equals a shared key such
         * as "ip", the shared value replaces it because putAll runs last.
         */
        fun bury(eventId: String, type: String, value: String) {
            val mBurData = HashMap<String, Any>()
            mBurData[type] = value
            buryData["date"] = getDate(Global.context)
            buryData["ip"] = getIp(Global.context)
            buryData["net"] = getNet(Global.context)
            buryData["user_info"] = getUserInfo(Global.context)
            mBurData.putAll(buryData)
            MobclickAgent.onEventObject(Global.context, eventId, mBurData)
        }

        fun bury(eventId: String, params: Map<String, Any>) {
            // toMutableMap makes a new map, so the caller's params stay untouched. Shared fields
            // are then written over it, so a caller key like "date" ends up holding the current
            // time.
            val mParams = params.toMutableMap()
            buryData["date"] = getDate(Global.context)
            buryData["ip"] = getIp(Global.context)
            buryData["net"] = getNet(Global.context)
            buryData["user_info"] = getUserInfo(Global.context)
            mParams.putAll(buryData)
            MobclickAgent.onEventObject(Global.context, eventId, mParams)
        }

        /**
         * Works like the type/value overload, but takes the event id, type and value from the
         * NativeBuryPoint.
         */
        fun bury(point: NativeBuryPoint) {
            val mBuryData = HashMap<String, Any>()
            mBuryData[point.eventType] = point.eventTypeValue
            buryData["date"] = getDate(Global.context)
            buryData["ip"] = getIp(Global.context)
            buryData["net"] = getNet(Global.context)
            buryData["user_info"] = getUserInfo(Global.context)
            mBuryData.putAll(buryData)
            MobclickAgent.onEventObject(Global.context, point.eventId, mBuryData)
        }


        /**
         * Returns milliseconds since the epoch; the context argument is not used.
         */
        private fun getDate(context: Context): Long {
            return System.currentTimeMillis()
        }

        private fun getVersion(context: Context): Int {
            return AppUtils.getVersionCode()
        }

        /**
         * getIp and getMac compare this string with "wifi" to choose their Wi-Fi path.
         */
        private fun getNet(context: Context): String {
            return NetworkUtil.getNetworkType(context)
        }

        //获取不到公网ip
        private fun getIp(context: Context): String {
            // On Wi-Fi the address comes from WifiManager. Otherwise the first non-loopback
            // address of any interface is returned, which may be IPv6. Any exception gives an
            // empty string.
            var ip = ""
            try {
                val netType = getNet(context)
                if (netType == "wifi") {
                    val wifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    return intIP2String(wifiInfo.ipAddress)
                } else {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        for (intf in en.nextElement().interfaceAddresses) {
                            val inetAddress = intf.address
                            if (!inetAddress.isLoopbackAddress) {
                                // Returns on the first match, whereas getMac keeps scanning and
                                // uses the last one.
                                return inetAddress?.hostAddress?.toString() ?: ip
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return ip
        }


        /**
         * On Wi-Fi the MAC comes from WifiInfo. Otherwise the interface owning the chosen host
         * address is looked up and its hardware bytes are formatted. Any exception, including a
         * null interface or a null hardware address dereferenced below, returns an empty string.
         */
        private fun getMac(context: Context): String {
            // 如果是WIFI
            try {
                val netType = getNet(context)
                val mac: String
                if (netType == "wifi") {
                    val wifiMan = context.getSystemService(
                        Context.WIFI_SERVICE
                    ) as WifiManager
                    val wifiInfo = wifiMan.connectionInfo
                    mac = wifiInfo.macAddress
                } else {
                    val buffer = StringBuffer()

                    // Uses the last non-loopback address found across all interfaces
                    val en = NetworkInterface.getNetworkInterfaces()
                    var hostAddress = ""
                    while (en.hasMoreElements()) {
                        for (intf in en.nextElement().interfaceAddresses) {
                            if (!intf.address.isLoopbackAddress) {
                                hostAddress = intf.address?.hostAddress?.toString() ?: ""
                            }
                        }
                    }
                    val ipAddr = InetAddress.getByName(hostAddress)
                    val nic = NetworkInterface.getByInetAddress(ipAddr)
                    val macAddress = nic.hardwareAddress
                    // Each byte becomes two uppercase hex digits and a colon. For example, bytes
                    // 0x0A and 0x1B give "0A:1B:" before the trailing colon is removed.
                    for (i in macAddress.indices) {
                        buffer.append(String.format("%02X:", macAddress[i]))
                    }
                    if (buffer.isNotEmpty()) {
                        buffer.deleteCharAt(buffer.length - 1)
                    }
                    mac = buffer.toString()
                }
                return mac
            } catch (e: Exception) {
                return ""
            }
        }

        //获取设备Id
        private fun getDeviceId(context: Context): String {
            return DeviceIdUtils.getDeviceId()
        }

        private fun getUserInfo(context: Context): String {
            // Returns the customer id, or an empty string when the user service, the user or the
            // id is null.
            return IUser.get()?.user?.value?.customerId ?: ""
        }


        private fun getUserDevice(context: Context): String {
            return Build.MODEL
        }

        private fun getSystemVersion(context: Context): String {
            return Build.VERSION.RELEASE
        }

        /**
         * This and the next two getters return constants whatever the device or context.
         */
        private fun getUserSystem(context: Context): String {
            return "android"
        }

        private fun getChannel(context: Context): String {
            return "official"
        }

        private fun getPlatform(context: Context): String {
            return "daltalin"
        }


        private fun intIP2String(ipInt: Int): String {
            return "${ipInt and 0xFF}" + "." + ((ipInt shr 8) and 0xFF) + "." +
                    ((ipInt shr 16) and 0xFF) + "." + (ipInt shr 24 and 0xFF)
        }

    }
}
