package com.torrezo.lib_bluetooth

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import backend.addCommunity
import backend.addResident
import backend.addRoom
import backend.requestLogs
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_device.signIn
import cn.daltalin.android.rn.ld_security.fragment.bluetooth.DoorOpenFragment
import cn.daltalin.android.rn.ld_security.fragment.bluetooth.DoorOpenSettingFragment
import cn.daltalin.android.rn.ld_security.fragment.bluetooth.FastWidgetProvider
import cn.daltalin.android.rn.ld_security.fragment.bluetooth.ScreenOnDoorServices
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tap
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import door.DoorDevice
import door.DoorDevice.Vendor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DoorTest {
    private val host = AppHost()
    private val phone = "13800000031"
    private val doors = mutableListOf<DoorDevice>()

    /** The user's room at the backend, which main makes the current house once the user signs in. */
    private val room = host.backend.addRoom(host.backend.addCommunity("西湖小区", "330000", "330100"), "01", "01", "1栋", "101")
        .also { host.backend.addResident(it, phone) }

    /** Its door house, with a 14-char code (estate 112233, unit 0305) that the doors below open for. */
    private val home = BluetoothHouseInfo(buildingId = "B-1", addressId = room.roomUid, code = "11223303050102", name = "1栋101",
        fsDevs = "00:0E:00:00:00:02", fsPwd = "FFFFFFFFFFFF", jsDevs = "AA:00:00:00:00:03", jsCode = "a1b2c3d4")

    init {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(host.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        host.signIn(phone)
        host.waitUntil { IHouse.get()!!.currentHouse.value?.addressId == room.roomUid }
        DoorSdk.setUsePhone(phone)
        DoorSdk.setHouseList(listOf(home))
        // Each test gets a new Bluetooth adapter, while DoorSdk's helper outlives the test: it forgets the old
        // adapter and the old test's scan, as a fresh app process would have neither.
        val helper = DoorSdk::class.java.getDeclaredField("DOOR_HELPER").apply { isAccessible = true }.get(null)
        helper.javaClass.getDeclaredField("mAdapter").apply { isAccessible = true }.set(helper, null)
        (helper.javaClass.getDeclaredField("mLastScanList").apply { isAccessible = true }.get(helper) as MutableList<*>).clear()
    }

    @After
    fun tearDown() {
        doors.forEach { it.remove() }
        DoorSdk.release()
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    private fun door(vendor: Vendor, mac: String, secret: String) = DoorDevice(vendor, mac, secret).install().also { doors += it }

    /** Runs the clock on until the condition holds (scans and GATT answers run on the main looper's clock). */
    private fun runUntil(condition: () -> Boolean) = host.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Opens through DoorSdk as the app's pages do, and returns the first result. */
    private fun open(house: BluetoothHouseInfo = home): DoorOpenResult {
        var result: DoorOpenResult? = null
        DoorSdk.openDoor(house, object : DoorSdk.DoorOpenListener {
            override fun onResult(r: DoorOpenResult) {
                if (result == null) result = r
            }

            override fun onScanList(list: List<ScanResult>) {}
        })
        runUntil { result != null }
        return result!!
    }

    @Test
    fun door_page_opens_by_tap_and_shake_logs_and_shows_refusal() {
        val sensors = host.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val dnk = door(Vendor.DNK, "AA:00:00:00:00:05", "112233")
        val page = host.open(Router.SECURITY_BLUETOOTH) as DoorOpenFragment
        val binding = page.binding
        // With the permissions held and Bluetooth on, the page opens at once; a tap opens again.
        runUntil { dnk.opened == 1 && binding.mTvTip.text == "开门成功" }
        binding.mIvDoor.tap()
        runUntil { dnk.opened == 2 && binding.mTvTip.text == "开门成功" }
        runUntil { host.backend.requestLogs().size == 2 }
        with(host.backend.requestLogs().last()) {
            assertEquals(phone, this["context_telephone"])
            val record = (this["DataList"] as List<*>).single() as Map<*, *>
            assertEquals(0, (record["openStatus"] as Number).toInt())
            assertEquals(room.roomUid, record["addressId"])
            assertEquals("AA:00:00:00:00:05", record["door"])
        }

        // A shake at a Jieshun door holding another dynamic code: the door refuses, and the page says so.
        dnk.remove()
        val js = door(Vendor.JS, "AA:00:00:00:00:03", "00000000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(20f, -20f, 20f)).build())
        runUntil { binding.mTvTip.text == "开门失败" }
        assertEquals("捷顺开门失败", binding.mTvErrorTip.text.toString())
        assertEquals(0, js.opened)
    }

    @Test
    fun screen_on_setting_starts_the_service_which_opens_at_screen_on_and_widget_opens_the_app() {
        val dnk = door(Vendor.DNK, "AA:00:00:00:00:05", "112233")
        val page = host.open(Router.SECURITY_BLUETOOTH) as DoorOpenFragment
        runUntil { dnk.opened == 1 }
        page.binding.mTitle.findViewById<TextView>(com.torrezo.lib_ui.R.id.tv_action).tap()
        host.waitUntil { host.shown() is DoorOpenSettingFragment }
        val setting = (host.shown() as DoorOpenSettingFragment).binding

        setting.mSbScreenOnDoor.tap()
        runUntil { setting.mSbScreenOnDoor.isChecked }
        assertTrue(SecurityKV.lightScreenOpenDoor)
        assertEquals(ScreenOnDoorServices::class.java.name, shadowOf(host.app).nextStartedService.component!!.className)

        // The service, once running, opens the current house's door when the screen comes on.
        Robolectric.buildService(ScreenOnDoorServices::class.java).create()
        host.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        runUntil { dnk.opened == 2 }
        runUntil { "SUCCESS 开门成功" in host.toasts }

        // Each widget button (the broadcast its PendingIntent sends) brings the app's main screen up.
        val tasks = host.app.getSystemService(ActivityManager::class.java)
        shadowOf(tasks).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName("cn.daltalin.android.rn.ldapp", "cn.daltalin.android.rn.ldapp.MainActivity")
        }))
        for (action in listOf(FastWidgetProvider.GOTO_DOOR, FastWidgetProvider.GOTO_FAST, FastWidgetProvider.GOTO_CAMERA, FastWidgetProvider.GOTO_DOOR_SETTING)) {
            host.app.sendBroadcast(Intent(host.app, FastWidgetProvider::class.java).setAction(action))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("cn.daltalin.android.rn.ldapp.MainActivity", shadowOf(host.app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun each_vendor_is_told_by_its_advert_and_opened_by_its_protocol() {
        val cases = listOf(
            Triple(Vendor.AJB, "AA:00:00:00:00:01", "112233") to DoorOpenResult.DEV_TYPE_AJB,
            Triple(Vendor.FS, "00:0E:00:00:00:02", "FFFFFFFFFFFF") to DoorOpenResult.DEV_TYPE_FS,
            Triple(Vendor.JS, "AA:00:00:00:00:03", "a1b2c3d4") to DoorOpenResult.DEV_TYPE_JS,
            Triple(Vendor.HK, "AA:00:00:00:00:04", "112233") to DoorOpenResult.DEV_TYPE_HK,
            Triple(Vendor.DNK, "AA:00:00:00:00:05", "112233") to DoorOpenResult.DEV_TYPE_DNK,
        )
        for ((door, devType) in cases) {
            val device = door(door.first, door.second, door.third)
            val result = open()
            assertEquals("${door.first}", 0, result.code)
            assertEquals(devType, result.devType)
            assertEquals(1, device.opened)
            device.remove()
        }
        // FS keyed otherwise: the door refuses the 3DES frame.
        val fs = door(Vendor.FS, "00:0E:00:00:00:02", "0123456789ABCDEF")
        assertEquals(2999, open().code)
        assertEquals(0, fs.opened)
    }

    @Test
    fun permission_rules_pick_the_house_or_name_the_vendor_that_refuses() {
        // A house of another estate: each vendor's "no permission" code, without connecting.
        val stranger = BluetoothHouseInfo(addressId = "A-9", code = "99887701010101", name = "other")
        DoorSdk.setHouseList(listOf(stranger))
        for ((vendor, code) in listOf(Vendor.FS to 2003, Vendor.JS to 3003, Vendor.HK to 4003)) {
            val device = door(vendor, if (vendor == Vendor.FS) "00:0E:00:00:00:02" else "AA:00:00:00:00:0${vendor.ordinal}", "112233")
            assertEquals("$vendor", code, open(stranger).code)
            assertTrue(device.frames.isEmpty())
            device.remove()
        }
        // The current house has no right at this Jieshun door, another listed house has: that house's code is answered.
        DoorSdk.setHouseList(listOf(stranger, home))
        door(Vendor.JS, "AA:00:00:00:00:03", "a1b2c3d4")
        val result = open(stranger)
        assertEquals(0, result.code)
        assertEquals(stranger, result.currentHouseInfo)
        assertEquals(home, result.havePermissionHouseInfo)
    }
}
