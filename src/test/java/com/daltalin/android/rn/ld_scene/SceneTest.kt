/*
 * Robolectric tests of the scene feature. Page tests list, run, create, edit and delete manual
 * scenes; rule tests cover CreateSceneVM and IScene. Each test first calls seed(): it signs in,
 * gives the backend four devices with their product specs, and loads them into IDevice.
 * saveScene() writes scenes straight through SceneApi, so pages open onto existing data. Page
 * tests tap views and wait with settle(), which advances the main looper clock 100 ms per check,
 * since animations and delayed dismissals need time to pass. Rule tests call the view model inside
 * runBlocking.
 */
package com.daltalin.android.rn.ld_scene

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.addDevice
import backend.addSpec
import backend.sceneRuns
import backend.scenes
import backend.specProperty
import backend.specService
import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IScene
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.row
import cn.daltalin.android.rn.ld_device.signIn
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.ld_user.tap
import cn.daltalin.android.rn.ld_user.tapText
import com.daltalin.android.rn.ld_scene.api.SceneApi
import com.daltalin.android.rn.ld_scene.data.ItemAction
import com.daltalin.android.rn.ld_scene.data.ItemActionDevices
import com.daltalin.android.rn.ld_scene.data.ItemCondition
import com.daltalin.android.rn.ld_scene.data.SceneManualInfo
import com.daltalin.android.rn.ld_scene.databinding.FragmentCreateSceneBinding
import com.daltalin.android.rn.ld_scene.databinding.FragmentScenesBinding
import com.daltalin.android.rn.ld_scene.fragment.CreateSceneFragment
import com.daltalin.android.rn.ld_scene.fragment.DeviceServiceFragment
import com.daltalin.android.rn.ld_scene.fragment.ScenesFragment
import com.daltalin.android.rn.ld_scene.fragment.sheet.ActionDevicesSheet
import com.daltalin.android.rn.ld_scene.fragment.sheet.DeviceServiceSheet
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectActionTypeSheet
import com.daltalin.android.rn.ld_scene.fragment.sheet.SelectConditionTypeSheet
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM
import com.drake.brv.utils.models
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneTest {
    /**
     * Built with launch on, unlike the start tests, so pages can be opened by route at once.
     */
    private val host = AppHost()
    private val backend = host.backend
    /**
     * One phone signs in and owns every device and scene, so backend lookups such as scenes(phone)
     * all use it.
     */
    private val phone = "13900000021"

    @After
    fun tearDown() {
        // SceneImpl outlives the test: its LiveData posts nothing more while a post of this test waits unrun.
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    /**
     * A signed-in user with a two-gang switch (product 101) and a curtain (102) behind gateway gw-1, a plug with no
     * gateway (103) and a sensor whose only property is read-only (104); the app's device list loaded.
     */
    private fun seed() {
        // Signs in before adding devices, since the devices are registered under this phone.
        host.signIn(phone)
        // gatewayDid makes a device a sub-device; plug-1 has none, which later keeps it out of
        // actions.
        backend.addDevice(phone, "sw-1", "双键开关", productId = 101, productName = "开关").gatewayDid = "gw-1"
        backend.addDevice(phone, "cu-1", "窗帘", productId = 102, productName = "窗帘").gatewayDid = "gw-1"
        backend.addDevice(phone, "plug-1", "插座", productId = 103, productName = "插座")
        backend.addDevice(phone, "se-1", "温度计", productId = 104, productName = "传感器").gatewayDid = "gw-1"
        // Product 101 has two switch services; service 1's property 2 is not writable, so only
        // three writable properties exist across both.
        backend.addSpec(101, specService(1, "switch", specProperty(1), specProperty(2, write = false)),
            specService(2, "switch", specProperty(1)))
        backend.addSpec(102, specService(1, "curtain", specProperty(1, "uint8", valueRange = listOf(100, 0, 1))))
        backend.addSpec(103, specService(1, "switch", specProperty(1)))
        backend.addSpec(104, specService(1, "switch", specProperty(1, write = false)))
        // Waits for the device list so pages and view models see all four devices.
        runBlocking { IDevice.get()!!.requestDevicesByDid(listOf("sw-1", "cu-1", "plug-1", "se-1")).await() }
    }

    /** A manual scene saved through the app's API: actions as (did, siid, piid, value). The API's loading indicator
     *  comes and goes on the page underneath (its dismissal is checked again 100 ms on). */
    private fun saveScene(name: String, vararg actions: List<Any>): Int = runBlocking {
        // Each action list is read by position as did, siid, piid and value; all actions go into a
        // single rule. The call returns the new scene's id.
        SceneApi.createScene(CreateSceneReq(name = name, userId = IUser.get()!!.customerId, rules = mutableListOf(
            CreateSceneReq.Rule(actions = actions.map {
                // The did is repeated inside the cmd, matching the saved shape checked in the save
                // test.
                CreateSceneReq.Rule.Action(did = it[0] as String,
                    cmd = CreateSceneReq.Rule.Action.Cmd(did = it[0] as String, siid = it[1] as Int, piid = it[2] as Int, value = it[3] as Int))
            }.toMutableList()))))
    }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * The page's binding is typed generically, so these casts expose the concrete views.
     */
    private val ScenesFragment.views get() = binding as FragmentScenesBinding
    private val CreateSceneFragment.views get() = binding as FragmentCreateSceneBinding

    /** Waits with the clock running (the refresh header animates before it refreshes). */
    private fun settle(condition: () -> Boolean) = host.waitUntil {
        // The condition is checked after each 100 ms step of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun openScenes(count: Int): ScenesFragment {
        val page = host.open(Router.SCENES) as ScenesFragment
        // Returns only once the adapter holds the expected count of scenes, so callers can index
        // rows safely.
        settle { page.views.rv.adapter?.itemCount == count }
        return page
    }

    /** The manual scene row showing the name, once its icons and listeners are in place. */
    private fun ScenesFragment.row(name: String): View {
        // The position comes from the adapter's models by name; the row view is fetched again on
        // every pass because rebinding can replace it.
        val position = views.rv.models!!.indexOfFirst { (it as SceneManualInfo).sceneName == name }
        var row = views.rv.row(position)
        // Waits until the view at that position actually shows the name, so its listeners belong
        // to that scene.
        settle { row = views.rv.row(position); row.findViewById<TextView>(R.id.item_scene_name).text == name }
        return row
    }

    // Job 1
    @Test
    fun the_list_shows_the_user_s_manual_scenes_with_their_devices_icons_and_pull_to_refresh_brings_new_ones() {
        seed()
        saveScene("回家", listOf("sw-1", 1, 1, 1), listOf("cu-1", 1, 1, 100))
        val page = openScenes(1)
        val scene = page.views.rv.models!!.single() as SceneManualInfo
        assertEquals("回家", scene.sceneName)
        // One icon per device, in the order of the scene's actions.
        assertEquals(listOf("https://img.example/101.png", "https://img.example/102.png"), scene.deviceIconList)
        // click icon, scene icon, the two devices
        settle { page.row("回家").findViewById<android.widget.LinearLayout>(R.id.item_ll).childCount == 4 }

        saveScene("离家", listOf("sw-1", 2, 1, 0))
        // autoRefresh runs the header animation before refreshing, hence settle's running clock.
        page.views.refresh.autoRefresh()
        settle { page.views.rv.adapter?.itemCount == 2 }
        // The newer scene is listed first.
        assertEquals(listOf("离家", "回家"), page.views.rv.models!!.map { (it as SceneManualInfo).sceneName })
    }

    // Job 2
    @Test
    fun running_a_manual_scene_fires_it_on_the_backend() {
        seed()
        val id = saveScene("回家", listOf("sw-1", 1, 1, 1))
        val page = openScenes(1)
        // The row's switch view runs the scene rather than opening it.
        page.row("回家").findViewById<View>(R.id.item_tv_switch).tap()
        settle { backend.sceneRuns(phone).isNotEmpty() }
        // The backend records each run by scene id, so exactly one run of this scene is expected.
        assertEquals(listOf(id), backend.sceneRuns(phone))
        settle { "SUCCESS 执行成功" in host.toasts }
    }

    // Job 3: create
    @Test
    fun a_new_scene_gets_its_name_the_manual_condition_and_a_switch_action_then_the_list_shows_it() {
        seed()
        val page = host.open(Router.CREATE_SCENE) as CreateSceneFragment
        // A new scene starts with one placeholder condition row.
        settle { page.views.rvCondition.adapter?.itemCount == 1 }
        page.views.etName.setText("起床")

        page.views.rvCondition.row(0).findViewById<View>(R.id.item_root).tap()
        // Choosing the first condition type replaces the placeholder with an ItemCondition.
        val conditions = host.dialog<SelectConditionTypeSheet>()
        conditions.requireView().findViewById<RecyclerView>(R.id.rv).row(0).findViewById<View>(R.id.item_root).tap()
        // The placeholder is replaced, not kept, so exactly one model remains.
        settle { page.views.rvCondition.models?.singleOrNull() is ItemCondition }

        page.views.rvAction.row(0).findViewById<View>(R.id.item_root).tap()
        host.dialog<SelectActionTypeSheet>().requireView().findViewById<RecyclerView>(R.id.rv).row(0)
            .findViewById<View>(R.id.item_root).tap()
        val devices = host.dialog<ActionDevicesSheet>().requireView().findViewById<RecyclerView>(R.id.rv)
        // All four devices are listed; whether each can be used is tested separately.
        settle { devices.adapter?.itemCount == 4 }
        devices.row(devices.models!!.indexOfFirst { (it as ItemActionDevices).device.did == "sw-1" })
            .findViewById<View>(R.id.item_root).tap()
        val services = host.dialog<DeviceServiceSheet>().requireView().findViewById<RecyclerView>(R.id.rv)
        settle { services.adapter?.itemCount == 4 }
        // service 1, its writable property, service 2, its property: switch service 2 on
        services.row(3).findViewById<RadioButton>(R.id.rb_on).performClick()
        // Submit adds the chosen property as one action on the create page.
        host.dialog<DeviceServiceSheet>().requireView().findViewById<View>(R.id.tv_submit).tap()
        settle { page.views.rvAction.models?.size == 1 }
        val action = page.views.rvAction.models!!.single() as ItemAction
        // The title numbers the service: siid 2 of sw-1 gives 开关-2.
        assertEquals(listOf("sw-1", 2, 1, 1, "开关-2"), listOf(action.did, action.siid, action.piid, action.value, action.title))

        page.views.btn.tap()
        // Saving both stores the scene and leaves the create page.
        settle { backend.scenes(phone).isNotEmpty() && host.shown() !is CreateSceneFragment }
        assertEquals(listOf("起床"), IScene.get()!!.scenes.value!!.map { it.name })
        val list = openScenes(1)
        assertEquals("起床", (list.views.rv.models!!.single() as SceneManualInfo).sceneName)
    }

    // Job 3: edit from the row's deep link; a scene opened next shows only its own actions
    @Test
    fun tapping_a_scene_opens_it_for_editing_and_saving_renames_it() {
        seed()
        // Only the first scene's id is kept, to check that a rename updates the same scene.
        val id = saveScene("回家", listOf("sw-1", 2, 1, 1))
        saveScene("离家", listOf("cu-1", 1, 1, 100))
        val list = openScenes(2)
        list.row("回家").findViewById<View>(R.id.item_root).tap()
        settle { host.shown() is CreateSceneFragment }
        val page = host.shown() as CreateSceneFragment
        settle { page.views.rvAction.models?.size == 1 }
        assertEquals("回家", page.views.etName.text.toString())
        assertEquals("开关-2", (page.views.rvAction.models!!.single() as ItemAction).title)
        page.views.etName.setText("到家")
        page.views.btn.tap()
        // Saving an edited scene returns to the list.
        settle { backend.scenes(phone).any { it["name"] == "到家" } && host.shown() is ScenesFragment }
        // The renamed scene keeps the id it was created with, so it was updated, not created
        // again.
        assertEquals(id, backend.scenes(phone).single { it["name"] == "到家" }["id"])

        // Opening a second scene must show only its own actions, none left from the first edit.
        list.row("离家").findViewById<View>(R.id.item_root).tap()
        settle { (host.shown() as? CreateSceneFragment)?.views?.rvAction?.models?.any { (it as? ItemAction)?.did == "cu-1" } == true }
        assertEquals("离家", (host.shown() as CreateSceneFragment).views.etName.text.toString())
        assertEquals(listOf("cu-1"), (host.shown() as CreateSceneFragment).views.rvAction.models!!.map { (it as ItemAction).did })
    }

    // Job 4
    @Test
    fun deleting_a_scene_in_edit_mode_removes_it() {
        seed()
        saveScene("回家", listOf("sw-1", 1, 1, 1))
        saveScene("离家", listOf("sw-1", 1, 1, 0))
        val list = openScenes(2)
        list.row("回家").findViewById<View>(R.id.item_root).tap()
        settle { host.shown() is CreateSceneFragment }
        val page = host.shown() as CreateSceneFragment
        // The action bar's action icon starts deletion, which a confirm dialog guards.
        page.views.actionBar.findViewById<View>(com.torrezo.lib_ui.R.id.iv_action).tap()
        // Confirming with 确定 deletes the scene on the backend and closes the page.
        host.dialog<TorrezoDialog>().tapText("确定")
        settle { backend.scenes(phone).size == 1 && host.shown() !is CreateSceneFragment }
        assertEquals("离家", backend.scenes(phone).single()["name"])
        assertEquals(listOf("离家"), IScene.get()!!.scenes.value!!.map { it.name })
    }

    // Job 5
    @Test
    fun the_device_service_page_fetches_the_product_spec_and_leaves_when_there_is_none_and_logout_clears_scenes() {
        seed()
        host.open(Router.CREATE_SCENE)
        // Navigates straight to the service page with a product id; the page then asks the backend
        // for that product's spec instance.
        host.activity.navController.navigate(R.id.deviceServiceFragment, bundleOf("productId" to 101))
        settle { host.shown() is DeviceServiceFragment }
        // The spec request is seen on the backend, and no failure toast follows.
        settle { backend.requests.any { it.path.endsWith("getInstanceByCodeAndVersion") } }
        assertFalse(host.toasts.any { it.startsWith("FAIL") })

        // Product 999 has no spec, so the page shows a failure toast and leaves.
        host.activity.navController.navigate(R.id.deviceServiceFragment, bundleOf("productId" to 999))
        settle { "FAIL 设备信息获取失败" in host.toasts }

        saveScene("回家", listOf("sw-1", 1, 1, 1))
        runBlocking { IScene.get()!!.requestSceneList(IUser.get()!!.customerId, false) }
        settle { IScene.get()!!.scenes.value!!.isNotEmpty() }
        // Logging out of IScene empties its cached scene list.
        IScene.get()!!.logout()
        settle { IScene.get()!!.scenes.value!!.isEmpty() }
    }

    // Rules: conditions
    @Test
    fun a_scene_without_events_comes_back_with_the_manual_condition_and_one_with_events_without() = runBlocking {
        seed()
        // Without events the scene gets one condition of type 0; with any event, no condition is
        // added.
        val manual = CreateSceneVM().apply { reqChangeToItem(CreateSceneReq(name = "a")) }
        assertEquals(listOf(0), manual.itemConditionList.value!!.map { it.type })
        val automatic = CreateSceneVM().apply { reqChangeToItem(CreateSceneReq(name = "b", events = mutableListOf(CreateSceneReq.Event(1)))) }
        assertTrue(automatic.itemConditionList.value!!.isEmpty())
    }

    // Rules: the action device grid and the service lists come from the products' spec instances
    @Test
    fun only_sub_devices_with_a_writable_switch_or_curtain_property_can_take_actions() = runBlocking {
        seed()
        // This product has a writable switch behind a gateway, yet comes out unusable: the grid
        // excludes it by product id.
        backend.addDevice(phone, "hidden-1", "屏蔽", productId = 12225785).gatewayDid = "gw-1"
        backend.addSpec(12225785, specService(1, "switch", specProperty(1)))
        IDevice.get()!!.requestDevicesByDid(listOf("sw-1", "cu-1", "plug-1", "se-1", "hidden-1")).await()
        val vm = CreateSceneVM()
        // Builds the action device grid asynchronously, so its size is awaited with settle.
        vm.createActionDeviceList(null)
        settle { vm.actionDeviceList.value!!.size == 5 }
        // plug-1 is out for having no gateway, se-1 for having only a read-only property.
        assertEquals(mapOf("sw-1" to true, "cu-1" to true, "plug-1" to false, "se-1" to false, "hidden-1" to false),
            vm.actionDeviceList.value!!.associate { it.device.did to it.canUse })
    }

    @Test
    fun a_device_s_services_list_its_writable_properties_numbered_and_filled_from_the_chosen_actions() = runBlocking {
        seed()
        val vm = CreateSceneVM()
        // Pre-chooses sw-1 service 2 property 1 with value 0, which the service list must then
        // show as filled.
        vm.addAction(null, "开关-2", "", "sw-1", 2, 1, 0, false, true)
        val services = vm.createDeviceServiceList(vm.getInstance("101")!!, "sw-1")
        assertEquals(listOf("开关-1", "开关-2"), services.map { it.serviceName })
        // Service 1 lists only its writable property 1, with no value chosen; service 2's property
        // 1 shows the chosen 0.
        assertEquals(listOf(listOf(1 to null), listOf(1 to 0)), services.map { s -> s.list.map { it.property.iid to it.value } })
        // The curtain's one service is also titled 开关-1, so the title doesn't follow the product
        // name.
        assertEquals(listOf("开关-1"), vm.createDeviceServiceList(vm.getInstance("102")!!, "cu-1").map { it.serviceName })
    }

    @Test
    fun an_existing_scene_s_actions_are_titled_by_property_position_and_kept_for_devices_gone() = runBlocking {
        seed()
        val vm = CreateSceneVM()
        // gone-1 isn't among the loaded devices; its action is kept, marked unbound and offline,
        // with the untitled name 开关.
        vm.reqChangeToItem(CreateSceneReq(name = "a", rules = mutableListOf(CreateSceneReq.Rule(actions = listOf(
            "sw-1" to (2 to 1), "sw-1" to (1 to 2), "gone-1" to (1 to 1)
        ).map { (did, iid) -> CreateSceneReq.Rule.Action(did = did, cmd = CreateSceneReq.Rule.Action.Cmd(did = did, siid = iid.first, piid = iid.second, value = 1)) }
            .toMutableList()))))
        // sw-1 1/2 is read-only: dropped
        assertEquals(listOf(listOf("sw-1", "开关-2", false, true), listOf("gone-1", "开关", true, false)),
            vm.itemActionList.value!!.map { listOf(it.did, it.title, it.unbind, it.online) })
        // choosing the same property again only changes its value
        vm.addAction(null, "x", "", "sw-1", 2, 1, 0, false, true)
        // The existing sw-1 2/1 action keeps its title 开关-2; only its value changes from 1 to 0.
        assertEquals(listOf("开关-2" to 0), vm.itemActionList.value!!.filter { it.did == "sw-1" }.map { it.title to it.value })
    }

    // Rules: what is saved
    @Test
    fun saving_posts_the_name_the_user_and_one_rule_of_property_writes_and_saving_again_updates_the_same_scene() = runBlocking {
        seed()
        val vm = CreateSceneVM()
        vm.addAction(null, "开关-1", "", "sw-1", 1, 1, 1, false, true)
        vm.addAction(null, "开关-1", "", "cu-1", 1, 1, 100, false, true)
        // A null id creates a new scene; passing the returned id again later updates that scene
        // instead.
        val id = vm.createScene("晚安", null)
        val scene = backend.scenes(phone).single()
        // The description repeats the name, and tag and mode take fixed values.
        assertEquals(listOf(id, "晚安", "晚安", IUser.get()!!.customerId, "DEFAULT", "LOCAL"),
            listOf(scene["id"], scene["name"], scene["description"], scene["userId"], scene["tag"], scene["mode"]))
        // The saved scene holds one rule, whose action list is read out for comparison.
        val actions = ((scene["rules"] as List<*>).single() as Map<*, *>)["actions"] as List<*>
        // The backend hands back parsed JSON, so every number reads as a Double, such as siid 1.0
        // and value 100.0.
        assertEquals(listOf(
            mapOf("type" to "device-action", "did" to "sw-1", "delay" to 0.0, "sort" to 0.0,
                "cmd" to mapOf("type" to "property-write", "did" to "sw-1", "siid" to 1.0, "piid" to 1.0, "value" to 1.0)),
            mapOf("type" to "device-action", "did" to "cu-1", "delay" to 0.0, "sort" to 0.0,
                "cmd" to mapOf("type" to "property-write", "did" to "cu-1", "siid" to 1.0, "piid" to 1.0, "value" to 100.0))), actions)
        // Updating returns the same id and renames both on the backend and in IScene's cached
        // list.
        assertEquals(id, vm.createScene("晚安2", id))
        assertEquals(listOf("晚安2"), backend.scenes(phone).map { it["name"] })
        assertEquals(listOf("晚安2"), IScene.get()!!.scenes.value!!.map { it.name })
    }

    // Rules: the server's refusals
    @Test
    fun refused_requests_show_the_server_s_message_and_change_nothing() = runBlocking {
        seed()
        val id = saveScene("回家", listOf("sw-1", 1, 1, 1))
        IScene.get()!!.requestSceneList(IUser.get()!!.customerId, false)
        // a blank name (the page trims what was typed) is refused: no scene id, the page stays
        assertEquals(0, CreateSceneVM().createScene("", null))
        settle { "FAIL 场景名称不可为空" in host.toasts }
        // a scene that is gone can be neither run nor deleted
        assertFalse(IScene.get()!!.runScene(id + 1, IUser.get()!!.customerId))
        assertFalse(IScene.get()!!.deleteScene(id + 1))
        // Each refusal shows the server's message once: two refusals, two toasts.
        assertEquals(2, host.toasts.count { it == "FAIL 场景不存在" })
        assertEquals(listOf("回家"), IScene.get()!!.scenes.value!!.map { it.name })
        assertTrue(backend.sceneRuns(phone).isEmpty())
        // signed out, the list comes back empty
        IUser.get()!!.setUserInfo(null, false)
        assertTrue(IScene.get()!!.requestSceneList(null, false).isEmpty())
    }
}
