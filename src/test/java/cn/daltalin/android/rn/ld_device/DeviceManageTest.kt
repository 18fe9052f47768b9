/*
 * Checks device management against the fake backend in four ways: renaming and moving a device
 * from its RN plugin, IDevice lookups, shadow reads and adaptation, unbinding, and the name checks
 * on the update page. signedInHome seeds 我的家 with two rooms and one device each, signs in, opens
 * the home, and keeps the two room ids for later asserts. roomOf confirms placement by walking the
 * backend's space tree rather than trusting the app's cache.
 */
package cn.daltalin.android.rn.ld_device

import android.view.View
import androidx.core.os.bundleOf
import backend.addAccount
import backend.addDevice
import backend.addSpace
import backend.device
import backend.publishPlugin
import backend.reportShadow
import backend.spaceTree
import cn.daltalin.android.rn.ld_common.data.req.UnBindDeviceReq
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceUpdateBinding
import cn.daltalin.android.rn.ld_device.fragment.device_manager.DeviceUpdateFragment
import cn.daltalin.android.rn.ld_hybrid.fragment.RNEquipFragment
import cn.daltalin.android.rn.ld_hybrid.rn_modules.CommonBridgeModule
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.tapText
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torrezo.lib_ui.widget.DynamicLevelSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceManageTest {
    private val host = AppHost()
    private val backend = host.backend
    private val phone = "13900000011"
    /**
     * The service is looked up on each access; the !! fails if no IDevice is registered.
     */
    private val device get() = IDevice.get()!!

    @After
    fun tearDown() = host.close()

    /**
     * Both ids stay 0 until signedInHome fills them.
     */
    private var living = 0L
    private var bedroom = 0L

    /** 我的家 (客厅 with a lamp, 卧室 with a fan), signed in, home loaded. */
    private fun signedInHome() {
        backend.addAccount(phone, "abc123")
        val home = backend.addSpace(phone, "我的家")
        living = backend.addSpace(phone, "客厅", home)
        bedroom = backend.addSpace(phone, "卧室", home)
        backend.addDevice(phone, "lamp-1", "台灯", living)
        backend.addDevice(phone, "fan-1", "风扇", bedroom)
        host.signIn(phone)
        host.openHome()
        // Page -1 is the all-spaces page. Waiting for both devices ensures the home has loaded
        // before any test acts.
        host.waitUntil { host.page(-1L).models.size == 2 }
    }

    /**
     * Searches the tree depth first and returns the name of the first node whose deviceList holds
     * the did. Otherwise it descends into childList, and it returns null when no node has the did.
     * Each node must carry both lists for the casts to pass.
     */
    private fun roomOf(did: String): String? {
        fun find(nodes: List<*>): String? = nodes.firstNotNullOfOrNull { node ->
            node as Map<*, *>
            if ((node["deviceList"] as List<*>).any { (it as Map<*, *>)["did"] == did }) node["name"] as String
            else find(node["childList"] as List<*>)
        }
        return find(backend.spaceTree(phone))
    }

    @Test
    fun renaming_a_device_and_moving_it_to_another_room_from_its_plugin_saves_both_and_answers_the_plugin() {
        // The plugin is published first, so the RN_EQUIP page for lamp-1 has a bundle to load.
        backend.publishPlugin("LDLight", "1", product = "1")
        signedInHome()
        val plugin = host.open(Router.RN_EQUIP, bundleOf("did" to "lamp-1")) as RNEquipFragment
        // openPage needs the React context, and the context exists only once the instance manager
        // has started.
        host.waitUntil { plugin.instanceManager?.currentReactContext != null }
        val answers = mutableListOf<Any?>()
        ((plugin.instanceManager!!.currentReactContext as ReactApplicationContext).getNativeModule("CommonBridgeModule") as CommonBridgeModule)
            .openPage("https://app.vendor.example/n/UpdateZonePage?did=lamp-1", Callback { answers += it.single() })
        host.waitUntil { host.shown() is DeviceUpdateFragment }
        val page = host.shown() as DeviceUpdateFragment
        val binding = page.binding as FragmentDeviceUpdateBinding
        assertEquals("台灯", binding.etName.text.toString())
        // The space field shows the path from the home to the room, joined by " | ".
        assertEquals("我的家 | 客厅", binding.tvSpace.text.toString())

        binding.etName.setText("床头灯")
        binding.tvSpace.tap()
        val sheet = host.dialog<DynamicLevelSheet<*>>()
        sheet.tapText("卧室")
        // The sheet changes the field only after 确定 is tapped.
        sheet.tapText("确定")
        assertEquals("我的家 | 卧室", binding.tvSpace.text.toString())
        binding.btnSave.tap()

        host.waitUntil { host.shown() is RNEquipFragment && answers.isNotEmpty() }
        // The plugin receives code 1 together with the new name and the path joined by "/". The
        // page itself showed " | " instead.
        assertEquals(mapOf("code" to 1, "data" to mapOf("deviceName" to "床头灯", "location" to "我的家/卧室")),
            (answers.single() as ReadableMap).toHashMap())
        assertEquals("床头灯", backend.device("lamp-1")!!.name)
        assertEquals("卧室", roomOf("lamp-1"))
        assertTrue("SUCCESS 保存成功" in host.toasts)
        // The service's cached list is also updated, not only the backend.
        assertEquals("床头灯", device.devices.first { it.did == "lamp-1" }.deviceName)
    }

    @Test
    fun other_parts_look_devices_up_read_shadows_check_plugin_adaptation_and_unbind() {
        signedInHome()
        // Marks fan-1 online and gives it one property under siid 2, so the adaptation's
        // shadowData has content to check.
        backend.reportShadow("fan-1", online = true, siids = mapOf(2 to mapOf("1" to true)))
        runBlocking {
            assertEquals(listOf("fan-1"), device.requestDevicesNotReplaceLocal(listOf("fan-1")).await().list.map { it.did })
            // requestDevicesNotReplaceLocal returns only the requested device but leaves the
            // cached list at both devices.
            assertEquals(2, device.devices.size)
            assertEquals("风扇", device.requestDeviceByDid("fan-1").await()!!.deviceName)

            val adaptation = device.requestDeviceAdaptation("fan-1").await()!!
            assertEquals("卧室", adaptation.room!!.roomName)
            val props = adaptation.toRNInitialProperties()
            assertEquals("fan-1", props.getString("did"))
            assertTrue(props.getString("shadowData")!!.contains("\"online\":true"))

            assertTrue(device.unBindDevice(UnBindDeviceReq("fan-1", null, null)))
            assertNull(backend.device("fan-1"))
            assertNull(roomOf("fan-1"))
            // requestDevicesByDid drops the unbound did from its result, and on the next line it
            // has replaced the cache with that result.
            assertEquals(listOf("lamp-1"), device.requestDevicesByDid(listOf("lamp-1", "fan-1")).await().list.map { it.did })
            assertEquals(listOf("lamp-1"), device.devices.map { it.did })
        }
    }

    @Test
    fun an_empty_name_or_one_with_an_emoji_is_refused_by_the_page() {
        signedInHome()
        val page = host.open(Router.DEVICES_UPDATE, bundleOf("did" to "lamp-1")) as DeviceUpdateFragment
        val binding = page.binding as FragmentDeviceUpdateBinding
        // A name of only a space counts as empty.
        binding.etName.setText(" ")
        binding.btnSave.tap()
        assertEquals("WARNING 设备名称不可为空", host.toasts.last())
        // A surrogate pair, which the page treats as an emoji.
        binding.etName.setText("灯\uD83D\uDE00")
        binding.btnSave.tap()
        assertEquals("WARNING 设备名称不可包含表情", host.toasts.last())
        // The button stays visible after each refusal, and nothing reaches the backend.
        assertEquals(View.VISIBLE, binding.btnSave.visibility)
        assertEquals("台灯", backend.device("lamp-1")!!.name)
    }
}
