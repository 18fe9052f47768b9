/*
 * Serves device and space lists to React Native as JSON through callbacks, exposes device id,
 * memory and model as constants, and forwards device, room and refresh notices to the IFlutter
 * service. The three services are resolved lazily and may be null. The list methods then fall back
 * to an empty list, and the notice methods skip the call. Notices are posted through
 * UIHandler.runOnUiThread instead of being run during the bridge call.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import android.os.Build
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.NewRoomByRn
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.getPathByDid
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.ISpace
import com.torrezo.lib_base.utils.MemoryUtil
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_base.utils.UniqueKV
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import kotlin.math.roundToInt

/**
 *  描述：为RN提供设备、空间数据，并将RN的通知转发给Flutter
 */
class DeviceBridgeModule : ReactContextBaseJavaModule() {
    private val TAG = javaClass.simpleName

    /**
     * Resolved once, on first access. If ISpace.get() yields null, that null is cached too.
     */
    private val spaceImpl: ISpace? by lazy {
        ISpace.get()
    }
    private val deviceImpl: IDevice? by lazy {
        IDevice.get()
    }
    internal val flutterImpl: IFlutter? by lazy {
        IFlutter.get()
    }

    /**
     * JavaScript sees the module under the class's simple name, so renaming the class changes the
     * name scripts must use.
     */
    override fun getName(): String {
        return TAG
    }

    /**
     * 获取rn使用的常量
     */
    override fun getConstants(): MutableMap<String, Any> {
        // deviceMemory is rounded to the nearest whole number, so 3.6 becomes 4.
        return mutableMapOf(
                "deviceId" to UniqueKV.get().toString(),
                "deviceMemory" to MemoryUtil.getTotalMemory().roundToInt(),
                "deviceModel" to Build.MODEL
        )
    }

    /**
     * RN获取消息中心的设备列表，每个设备附带以空格连接的空间路径，以JSON回传
     */
    @ReactMethod
    fun getMessageCenterDeviceList(callback: Callback?) {
        val list: List<DeviceInfo> = deviceImpl?.devices ?: emptyList()
        
        list.forEach {
            // Sets the path on each DeviceInfo in place. The value is the space names from
            // getPathByDid, in the order returned, joined by single spaces: Home then Kitchen
            // gives "Home Kitchen". It stays null when there is no space service or no path for
            // the did.
            it.rnSpacePath = spaceImpl?.spaces?.let { spaceList ->
                spaceList.getPathByDid(it.did)?.joinToString(" ") { spaceInfo ->
                    spaceInfo.name
                }
            }
        }

        // Passing MutableList with the element type tells Moshi how to serialize each item. The
        // result goes to the callback unchanged.
        val deviceList = MoshiUtils.getInstance().toJson(
            list,
            MutableList::class.java,
            DeviceInfo::class.java
        )
        callback?.invoke(deviceList)
    }

    /*
     * RN获取消息中心的空间列表，以JSON回传
     */
    @ReactMethod
    fun getMessageCenterSpaceList(callback: Callback?) {
        val list: List<SpaceInfo> = spaceImpl?.spaces ?: emptyList()

        val spaceList = MoshiUtils.getInstance().toJson(
            list,
            MutableList::class.java,
            SpaceInfo::class.java
        )
        callback?.invoke(spaceList)
    }

    /**
     * RN通知原生刷新设备数据
     */
    @ReactMethod
    fun updateNativeSpaceAndDeviceData() {
        UIHandler.runOnUiThread {
            flutterImpl?.refreshDevices()
        }
    }

    /**
     * RN通知Flutter更新某个设备
     */
    @ReactMethod
    fun notiFlutterUpdateDeviceInfo(info: String) {
        UIHandler.runOnUiThread {
            flutterImpl?.updateDevice(info)
        }
    }

    /**
     * RN通知Flutter创建新的房间
     */
    @ReactMethod
    fun notiFlutterCreateNewRooms(newRooms: ReadableArray, houseId: Int) {
        UIHandler.runOnUiThread {
            // The array is read inside the posted block, so it is read when the block runs rather
            // than during the bridge call.
            val rooms = mutableListOf<NewRoomByRn>().apply {
                for (i in 0 until newRooms.size()) {
                    val rn = newRooms.getMap(i)
                    // A missing name or code becomes an empty string, while roomId has no
                    // fallback.
                    val name = rn.getString("name") ?: ""
                    val code = rn.getString("code") ?: ""
                    val id = rn.getInt("roomId")
                    add(NewRoomByRn(name, code, id))
                }
            }

            // An empty array still reaches Flutter as an empty list with the houseId.
            flutterImpl?.createNewRooms(rooms, houseId)
        }
    }
}
