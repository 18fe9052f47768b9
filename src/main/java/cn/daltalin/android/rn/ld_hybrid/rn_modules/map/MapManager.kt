/*
 * Supplies a React Native view manager that hands out one shared LdMapView, taking it off any
 * earlier parent before passing it to the map controller and starting the controller's location
 * step. The single view is kept in a field and built lazily, so each createViewInstance call
 * returns the same object. A separate check runs on the main thread: it reads whether the network
 * or GPS provider is on and whether both location permissions are held, asks for missing
 * permissions through PermissionX, and reports a JSON string with "power" and "auth" to a
 * callback. When both providers are off, the system location settings screen opens, guarded by the
 * companion flag.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import com.torrezo.lib_base.utils.Global
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MapManager(
    private val context: ReactApplicationContext,
    private val mapController: MapController
) : SimpleViewManager<LdMapView>() {
    private val TAG: String = "TextView"
    /**
     * Name under which the view is registered with React Native; getName returns it.
     */
    private val name: String = "LDRNMapView"

    /**
     * Shared view, null until the first createContainer call; getContainer's non-null assertion
     * depends on that call having run.
     */
    private var container: LdMapView? = null

    override fun getName(): String {
        return name
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LdMapView {
        return createContainer(reactContext)
    }

    /**
     * The context parameter shadows the class field, so the view is built from the themed context
     * that createViewInstance passes in.
     */
    private fun createContainer(context: Context): LdMapView {
        if (container == null) {
            container = LdMapView(context)
        }
        // 复用同一个地图视图，先从旧的父布局中移除
        if (getContainer().parent != null) {
            (getContainer().parent as? ViewGroup)?.removeView(getContainer())
        }

        // Runs on every creation, not just the first, so the controller gets the view again before
        // doLocation is called.
        mapController.setLayout(getContainer())
        mapController.doLocation()
        return getContainer()
    }


    private fun getContainer(): LdMapView {
        return container!!
    }

    private fun isLocationAvaliable(callback: Callback?) {
        // Launched on the main thread; when permissions are missing, the callback only fires after
        // the user answers the dialog.
        GlobalScope.launch(Dispatchers.Main) {
            val systemService = Global.context.getSystemService(Context.LOCATION_SERVICE)
            val manager = systemService as LocationManager
            // True if either provider is enabled.
            val power = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // True only when both fine and coarse location are granted.
            var auth = ContextCompat.checkSelfPermission(
                Global.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                Global.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val jsonObject = JSONObject().apply {
                put("power", power)
            }

            if (!auth) {
                // The unchecked cast requires the top activity to be an AppCompatActivity.
                PermissionX.init(ActivityManager.instance
                    .topActivity() as AppCompatActivity)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request { allGranted, grantedList, deniedList ->
                        auth = allGranted
                        // Example result: power true, request denied gives
                        // {"power":true,"auth":false}.
                        jsonObject.put("auth", auth)
                        callback?.invoke(jsonObject.toString())
                    }
            } else {
                jsonObject.put("auth", auth)
                callback?.invoke(jsonObject.toString())
            }

            // Runs right after the permission request starts, without waiting for its answer.
            if (!power) {
                if (!isOpenGps) {
                    // Sets the flag to true before opening, so later checks skip the settings
                    // screen while it stays set.
                    isOpenGps = !isOpenGps
                    openLocationSetting()
                }
            }

        }
    }

    companion object {
        /**
         * 是否已打开过系统定位设置页面
         */
        var isOpenGps = false
    }

    /**
     * 打开系统定位设置页面
     */
    internal fun openLocationSetting() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Global.context need not be an Activity, and starting an activity from a non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Global.context.startActivity(intent)
    }
}
