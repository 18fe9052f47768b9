/*
 * Exposes native operations to React Native JavaScript as a bridge module: constants about the app
 * and bundle, page navigation decoded from URLs, back and pop-to-root navigation, location and
 * notification checks, permission prompts, a single location fix and analytics events. Calls that
 * touch the fragment resolve it through the getFragment supplier. Most UI work is moved onto the
 * main thread, either through the private launch helper (the fragment's lifecycle scope) or
 * through UIHandler.runOnUiThread. Method results reach JavaScript only through Callback
 * arguments, usually as JSON strings or WritableNativeMaps carrying a numeric code. Two companion
 * flags record whether the location settings page or the permission flow was opened, and
 * isLocationAvailable reports them back.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph

import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.router.navigateWithResult
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import cn.daltalin.android.rn.ld_common.utils.PermissionUtils
import cn.daltalin.android.rn.ld_hybrid.activity.RnEquipActivity

import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_rn.RnFragment
import com.torrezo.lib_ui.utils.statusBarHeight
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.permissionx.guolindev.PermissionX
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.umeng.analytics.MobclickAgent

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class CommonBridgeModule(private val getFragment: () -> RnFragment) :
    ReactContextBaseJavaModule() {
    /**
     * TAG is the class's simple name and is also returned by getName, so it is the name JavaScript
     * uses to find this module; renaming the class changes that name.
     */
    internal val TAG = javaClass.simpleName

    /**
     * Both services are resolved lazily on first use. Every call site reaches them through ?., so
     * when an implementation is null the matching bridge call does nothing.
     */
    private val deviceImpl by lazy { IDevice.get() }
    private val flutterImpl by lazy { IFlutter.get() }

    /**
     * The flags are kept in the companion, so all instances of the module share them. They are set
     * to true by openLocationSetting, authLocation and openAppSetting, and nothing here sets them
     * back to false.
     */
    companion object {
        internal var isUseAuth = false
        internal var isUsePower = false
    }

    override fun getName() = TAG

    /**
     * The fragment is read when React asks for the constants. statusBarHeight falls back to 0 when
     * the fragment has no context, and osVersion is the integer API level rather than a release
     * name.
     */
    override fun getConstants() = getFragment().run {
        // A null path is treated as empty. bundlePath is the directory part, so
        // "/a/b/index.bundle" gives "/a/b", and a path with no slash gives "".
        val path = path ?: ""
        mutableMapOf(
            "appName" to "DaltaLin",
            "bundlePath" to path.substringBeforeLast("/", ""),
            "userAgent" to "",
            "osName" to "Android",
            "osVersion" to Build.VERSION.SDK_INT,
            "appVersion" to AppUtils.getVersionName(),
            "rnEngineVersion" to "0.68.2",
            "statusBarHeight" to (context?.statusBarHeight() ?: 0),
            "baseUrl" to NetCst.HOST_URL,
            "pushClientId" to NetCst.PUSH_CLIENT_ID,
            "envState" to NetCst.flavor.str
        )
    }

    @ReactMethod
    fun setCookie(name: String, value: String, domain: String) {
        Log.d(TAG, "setCookie:name=$name,value=$value,domain=$domain")
    }

    @ReactMethod
    fun getCookie(name: String, value: String, callback: Callback) {
        Log.d(TAG, "getCookie:name=$name,value=$value")
    }

    @ReactMethod
    fun removeCookie(name: String, domain: String) {
        Log.d(TAG, "removeCookie:name=$name,domain=$domain")
    }

    @ReactMethod
    fun removeAllCookies() {
        Log.d(TAG, "removeAllCookies")
    }

    @ReactMethod
    fun openPage(url: String, callback: Callback?) {
        Log.d(TAG, "openPage:url=$url")
        if (url.contains("daltalin://")) {
            val deeplink = url.substring(url.indexOf("daltalin://"))
            launch { _, _ ->
                flutterImpl?.openDeeplink(deeplink)
            }
            return
        }
        val uri = Uri.parse(url)
        // A URI whose path is null, or whose path does not start with "/n", returns without
        // navigating and without invoking the callback.
        uri.path?.let { path ->
            if (!path.startsWith("/n")) return

            // The branches are tested in order with contains, so a path that names two pages is
            // handled by whichever branch comes first.
            when {
                path.contains("LDRNPageContainer") -> {
                    val did = uri.getQueryParameter("did")
                    val shareId = uri.getQueryParameter("shareId")
                    Log.d(TAG, "open LDRNPageContainer: did = $did , shareId = $shareId")
                    // A missing or empty did stops with a warning before anything is launched.
                    // shareId is added to the bundle only when it is non-empty.
                    if (did.isNullOrEmpty()) {
                        showWarning("did为空")
                        return
                    }
                    launch { fragment, _ ->
                        val bundle = Bundle().also {
                            it.putString("did", did)
                            if (!shareId.isNullOrEmpty()) {
                                it.putString("shareId", shareId)
                            }
                        }
                        fragment.navigate(Router.RN_EQUIP, bundle)
                    }
                }
                path.contains("ResetConnectionPage") -> {
                    // A productId that does not parse as an Int becomes null and stops this
                    // branch. A null did or gatewayDid is still passed into the argument map as
                    // is.
                    val pid = uri.getQueryParameter("productId")?.toIntOrNull()
                    val did = uri.getQueryParameter("did")
                    val gatewayDid = uri.getQueryParameter("gatewayDid")

                    Log.d(
                        TAG,
                        "ResetConnectionPage: pid = $pid, did = $did, gatewayDid = $gatewayDid"
                    )

                    if (pid == null) {
                        showWarning("产品id为空")
                        return
                    }
                    launch { fragment, _ ->
                        flutterImpl?.let { flutter ->
                            flutter.navigate(
                                fragment.requireContext(),
                                "config/guide",
                                mapOf(
                                    "pid" to pid,
                                    "did" to did,
                                    "gatewayId" to gatewayDid
                                )
                            )
                        }
                    }
                }
                path.contains("BindZonePage") -> {
                    val pid = uri.getQueryParameter("productId")?.toIntOrNull()
                    val did = uri.getQueryParameter("did")
                    Log.d(TAG, "open BindZonePage: pid = $pid, did = $did")

                    // Both early exits answer the callback with code 0, so JavaScript sees a
                    // failure. did is checked only for null, so an empty did still goes on to
                    // navigation.
                    if (pid == null) {
                        showWarning("产品id为空")
                        callback?.invoke(WritableNativeMap().apply {
                            putInt("code", 0)
                        })
                        return
                    }
                    if (did == null) {
                        showWarning("设备ID为空")
                        callback?.invoke(WritableNativeMap().apply {
                            putInt("code", 0)
                        })
                        return
                    }
                    launch { fragment, _ ->
                        deviceImpl?.navigateOnlyForRn(
                            pid, did, fragment, "config"
                        ) { _, data ->
                            callback?.invoke(WritableNativeMap().apply {
                                // The result bundle's "success" boolean becomes code 1 or 0, and
                                // its "name" is passed back under data.
                                val isSuccess = data.getBoolean("success")
                                putInt(
                                    "code",
                                    if (isSuccess) 1
                                    else 0
                                )
                                putMap("data", WritableNativeMap().apply {
                                    putString("name", data.getString("name"))
                                })
                            })
                        }
                    }
                }
                path.contains("UpdateZonePage") -> {
                    val did = uri.getQueryParameter("did")
                    if (did == null) {
                        showWarning("设备ID为空")
                        callback?.invoke(WritableNativeMap().apply {
                            putInt("code", 0)
                        })
                        return
                    }

                    // Once the update page returns a result, the callback always gets code 1, with
                    // the returned "name" reported as deviceName together with location.
                    launch { fragment, _ ->
                        fragment.navigateWithResult(
                            Router.DEVICES_UPDATE, "update", bundleOf("did" to did),
                        ) { _, data ->
                            callback?.invoke(WritableNativeMap().apply {
                                putInt("code", 1)
                                putMap("data", WritableNativeMap().apply {
                                    putString("deviceName", data.getString("name"))
                                    putString("location", data.getString("location"))
                                })
                            })
                        }
                    }
                }
                path.contains("HomeTabPage") ||
                        path.contains("SecurityTabPage") ||
                        path.contains("MineTabPage") -> {
                    // Starting the main action with FLAG_ACTIVITY_CLEAR_TOP brings an existing
                    // main activity forward and clears the activities above it, instead of
                    // stacking a new copy. The backToMain extra names the tab to show.
                    val intent = Intent("cn.daltalin.android.rn.ldapp.MAIN").apply {
                        // SecurityTabPage is tested first, so a path that contains both tab names
                        // selects "Security".
                        val tabName = when {
                            path.contains("SecurityTabPage") -> "Security"
                            path.contains("HomeTabPage") -> "Home"
                            path.contains("MineTabPage") -> "Mine"
                            else -> ""
                        }
                        putExtra("backToMain", tabName)
                        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                    launch { fragment, _ ->
                        fragment.startActivity(intent)
                        // After the activity starts, devices and scenes are refreshed only when
                        // the target is the home tab.
                        if (path.contains("HomeTabPage")) {
                            flutterImpl?.refreshDevices()
                            flutterImpl?.refreshScenes()
                        }
                    }
                }
                path.contains("HelpFeedbackPage") -> {
                    launch { fragment, _ ->
                        fragment.navigate(Router.FEEDBACK)
                    }
                }
                path.contains("SystemNotification") -> {
                    launch { fragment, _ ->
                        fragment.requireContext().gotoNotificationSetting()
                    }
                }
                path.contains("ShopMain") -> {
                    // This builder shadows the outer path and builds the shop route from the query
                    // string. For name=cart&a=1&b=2 it builds "cart?a=1&b=2": the trailing "&" is
                    // removed, and the "?" is added only when some parameter other than name
                    // exists.
                    val path = StringBuilder()
                    path.append(uri.getQueryParameter("name"))
                    uri.queryParameterNames.filter {
                        it != "name"
                    }.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        path.append("?")
                        it.forEach {
                            path.append("${it}=${uri.getQueryParameter(it)}&")
                        }
                        path.deleteCharAt(path.lastIndex)
                    }

                    launch { fragment, _ ->
                        val bundle = Bundle().also {
                            it.putString("moduleName", "LDShopMain")
                            // The route from RnRouter.shopPage is URL-encoded as UTF-8 before it
                            // is stored, so its own query characters survive inside the bundle's
                            // url value.
                            it.putString(
                                "url",
                                URLEncoder.encode(RnRouter.shopPage(path.toString()), "UTF-8")
                            )
                        }
                        fragment.navigate(Router.RN_EQUIP, bundle)
                    }
                }
                path.contains("FlutterPage") -> {
                    // page defaults to an empty string. para must be a JSON object text; otherwise
                    // the JSONObject constructor throws before anything is launched.
                    val page = uri.getQueryParameter("page") ?: ""
                    val para = uri.getQueryParameter("para")
                    val argument = mutableMapOf<String, Any>()
                    para?.let {
                        val json = JSONObject(it)
                        json.keys().forEach { key ->
                            val value = json.get(key).let { v ->
                                if (v is JSONObject) v.toString() else v
                            }
                            argument[key] = value
                        }
                    }
                    launch { fragment, _ ->
                        flutterImpl?.let { flutter ->
                            flutter.getIntent(
                                fragment.requireContext(),
                                page,
                                argument
                            )?.let {
                                (fragment.activity as? RnEquipActivity)
                                    ?.resultObserver
                                    ?.startForResult(it) {
                                        callback?.invoke()
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    @ReactMethod
    fun back(url: String?, callback: Callback?) {
        Log.d(TAG, "back:url=$url")

        // Back-stack entries are counted without NavGraph destinations, which act only as
        // containers. With [graph, A] the count is 1 and the whole activity finishes; with [graph,
        // A, B] the count is 2 and only B is popped.
        UIHandler.runOnUiThread {
            getFragment().also {
                it.mActivity.navController.run {
                    if (currentBackStack.value.count { one ->
                            one.destination !is NavGraph
                        } <= 1) it.mActivity.finish()
                    else it.popBackStack()
                }
            }
        }
    }

    @ReactMethod
    fun popToRoot(url: String?, callback: Callback?) {
        // This uses the same main-activity intent as the tab branches but sets no backToMain
        // extra, so no tab is named.
        launch { fragment, _ ->
            Intent("cn.daltalin.android.rn.ldapp.MAIN").apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.let {
                fragment.startActivity(it)
            }
        }
    }

    @ReactMethod
    fun showAuthorizeDeviceSheet(userDeviceId: String?) {
        // A null id returns silently. The sheet is opened through the Flutter service with false
        // as its final argument.
        userDeviceId ?: return
        flutterImpl?.run {
            navigate(
                getFragment().requireContext(),
                "deviceAuthorizeBottomSheet", hashMapOf("userDeviceId" to userDeviceId), false
            )
        }
    }

    @ReactMethod
    fun showDeviceGroupSheet(groupDid: String?) {
        groupDid ?: return
        flutterImpl?.run {
            navigate(
                getFragment().requireContext(),
                "groupDevice/manage", hashMapOf("groupDid" to groupDid), false
            )
        }
    }

    @ReactMethod
    fun isNotificationsEnabled(callback: Callback?) {
        // The callback receives the raw boolean, not a JSON string like the location methods send.
        callback?.invoke(NotificationManagerCompat.from(getFragment().requireContext()).areNotificationsEnabled())
    }

    @ReactMethod
    fun isLocationEnable(callback: Callback?) {
        // Location counts as switched on when either the network provider or the GPS provider is
        // enabled.
        val locationManager = Global.context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        callback?.invoke(
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        )
    }

    @ReactMethod
    fun openLocationSetting() {
        // The flag is set before the settings screen opens. FLAG_ACTIVITY_NEW_TASK is required
        // because the activity is started from the application context, not from an activity.
        isUsePower = true

        UIHandler.runOnUiThread {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Global.context.startActivity(intent)
        }
    }

    @ReactMethod
    fun isLocationAvailable(callback: Callback?) {
        UIHandler.runOnUiThread {
            // The callback receives JSON with power, auth and the two companion flags. auth is
            // whatever PermissionUtils reports for fine location on the top activity. If any step
            // throws, the error is only logged and the callback is never invoked.
            try {

                val locationManager = Global.context.getSystemService(
                    Context.LOCATION_SERVICE
                ) as LocationManager

                val power = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                val activity = ActivityManager.instance.topActivity()
                val status = PermissionUtils.getAuthorizeStatus(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                )

                val json = JSONObject()
                json.put("power", power)
                json.put("auth", status)
                json.put("isUsePower", isUsePower)
                json.put("isUseAuth", isUseAuth)

                callback?.invoke(json.toString())

                Log.d(TAG, json.toString())
            } catch (e: Exception) {
                Log.e(TAG, "isLocationAvailable:${e.message}")
            }
        }
    }

    @ReactMethod
    fun authLocation(callback: Callback?) {
        isUseAuth = true
        UIHandler.runOnUiThread {
            // This is an unchecked cast, so it throws if the top activity is not a
            // FragmentActivity.
            val fragmentActivity = ActivityManager.instance.topActivity() as FragmentActivity

            TorrezoDialog(fragmentActivity)
                .requireTitle("定位权限")
                .requireMessage("配送地址需要定位权限，是否开启？")
                .requireNegative {
                    it?.dismiss()
                    // Declining answers the callback with an empty string instead of JSON.
                    callback?.invoke("")
                }
                .requirePositive {
                    it?.dismiss()

                    PermissionX.init(fragmentActivity)
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request { allGranted, _, _ ->
                            PermissionUtils.save(
                                ActivityManager.instance.topActivity(),
                                mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
                            )

                            val json = JSONObject()
                            json.put("auth", if (allGranted) 1 else 2)

                            callback?.invoke(json.toString())
                        }
                }.show(fragmentActivity.supportFragmentManager, null)
        }
    }

    @ReactMethod
    fun openAppSetting() {
        isUseAuth = true
        UIHandler.runOnUiThread {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI is built from the top activity's package name, so the details screen
            // opens for this app.
            intent.data = Uri.fromParts("package", ActivityManager.instance.topActivity().packageName, null)
            ActivityManager.instance.topActivity().startActivity(intent)
        }
    }

    @ReactMethod
    fun getLocation(callback: Callback?) {
        // One fresh location fix is requested, with the listener invoked on the main looper. A
        // null location sends {"success":false}; otherwise latitude and longitude are nested under
        // location.
        TencentLocationManager.getInstance(Global.context).requestSingleFreshLocation(
            null,
            object : TencentLocationListener {
                override fun onLocationChanged(location: TencentLocation?, p1: Int, p2: String?) {
                    val json = JSONObject()
                    if (location == null) {
                        json.put("success", false)
                    } else {
                        json.put("success", true)
                        val loc = JSONObject()
                        loc.put("latitude", location.latitude)
                        loc.put("longitude", location.longitude)

                        json.put("location", loc)
                    }

                    callback?.invoke(json.toString())
                }

                // Status updates are ignored; only the location callback answers JavaScript.
                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                }
            }, Looper.getMainLooper()
        )
    }

    @ReactMethod
    fun buryPoint(eventId: String, params: String?) {
        val map: HashMap<String, Any> = hashMapOf()
        // Null or empty params send the event with an empty map. Otherwise each top-level key is
        // copied with its JSON value unchanged, so nested objects stay JSONObject instances rather
        // than strings.
        if (!params.isNullOrEmpty()) {
            val json = JSONObject(params)
            json.keys().forEach {
                map[it] = json.get(it)
            }
        }

        MobclickAgent.onEventObject(
            Global.context,
            eventId,
            map
        )
    }

    @ReactMethod
    fun setCurrentHouse(houseId: Int){
        // The house id is forwarded to the Flutter service as is; the call does nothing when that
        // service is null.
        flutterImpl?.setCurrentHouse(houseId)
    }

    private fun Context.gotoNotificationSetting() {
        val applicationInfo = applicationInfo
        val pkg: String = applicationContext.packageName
        val uid = applicationInfo.uid

        try {
            val intent = Intent()
            // On API 26 and above, the app's notification settings action is used with the package
            // extra. The app_package and app_uid extras are added on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)
            }

            intent.putExtra("app_package", pkg)
            intent.putExtra("app_uid", uid)

            startActivity(intent)
        } catch (e: Exception) {
            // Any exception from building or starting the intent falls back to the general system
            // settings screen.
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }

    }

    // Runs the block in the current fragment's lifecycle scope
    private fun launch(block: suspend (fragment: RnFragment, scope: CoroutineScope) -> Unit) {
        // The fragment is resolved once, before the coroutine starts, so the block works with that
        // instance. lifecycleScope runs the block on the main thread and cancels it when the
        // fragment's lifecycle is destroyed.
        val fragment = getFragment()
        fragment.lifecycleScope.launch {
            block(fragment, this)
        }
    }
}
