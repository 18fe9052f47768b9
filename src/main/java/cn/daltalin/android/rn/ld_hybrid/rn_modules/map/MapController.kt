/*
 * Drives an LdMapView's camera and tracks the coordinate at its center for React Native. setLayout
 * must run first, because every camera operation uses the lateinit ldMapView. The camera is moved
 * by setCoordinate JSON, by doLocation's one-shot device fix or fallback point, and by the user
 * lifting a finger. Each path ends in updatePosition, which reads the camera target, notifies the
 * listener, refreshes the view text and stores the point in center for getCoordinate.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.torrezo.lib_base.utils.Global
import com.facebook.react.bridge.Callback
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.json.JSONException
import org.json.JSONObject

class MapController : IMap, View.OnTouchListener {
    private val TAG = "MapController"

    private lateinit var ldMapView: LdMapView
    private var mapListener: IMap.MapListener? = null
    /**
     * Holds the last camera target recorded by updatePosition; until then its latitude and
     * longitude are 0.0.
     */
    private val center = Location("")

    @Throws(JSONException::class)
    override fun getCoordinate(callback: Callback) {
        val result = JSONObject()
        result.put("latitude", center.latitude)
        result.put("longitude", center.longitude)
        callback.invoke(result.toString())
    }

    @Throws(JSONException::class)
    override fun setCoordinate(str: String) {

        // Expects an object like {"latitude":39.9,"longitude":116.7}. getDouble throws
        // JSONException when a key is missing or not numeric, and the values are passed on
        // longitude first.
        val jsonObject = JSONObject(str)
        val latitude = jsonObject.getDouble("latitude")
        animateToLocation(jsonObject.getDouble("longitude"), latitude);
    }

    override fun setLayout(container: View){
        // Throws ClassCastException for any view other than LdMapView.
        this.ldMapView = container as LdMapView;
        ldMapView.getMapView().setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> updatePosition()
        }
        // Returning false leaves the event to the map, so dragging still works; the position is
        // read only once the finger lifts.
        return false
    }

    fun setMapListener(listener: IMap.MapListener) {
        this.mapListener = listener
    }

    /**
     * 定位到当前位置，无定位权限或服务时移动到默认位置
     */
    fun doLocation() {
        if (isOpenPermissionAndService) {
            val locationManager =
                TencentLocationManager.getInstance(Global.context)
            // Asks for one fresh fix with no request options and delivers it on the main looper,
            // so the camera moves on the UI thread; a null location is ignored.
            locationManager.requestSingleFreshLocation(
                null, object : TencentLocationListener {
                    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                        Log.d(TAG, "onLocationChanged")
                        if (location != null) {
                            animateToLocation(location.longitude, location.latitude)
                        }
                    }

                    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
                }, Looper.getMainLooper()
            )
        } else {
            // Fixed fallback coordinates, given longitude first.
            animateToLocation(116.724477, 39.905033)
        }

    }

    private fun animateToLocation(longitude: Double, latitude: Double) {
        val update = CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
        ldMapView.getMapView().getMap().moveCamera(update)
        updatePosition()
    }

    private fun updatePosition() {
        val longitude = ldMapView.getMapView().getMap().getCameraPosition().target.longitude
        val latitude = ldMapView.getMapView().getMap().getCameraPosition().target.latitude
        if (mapListener != null) {
            mapListener!!.onPositionChange(longitude, latitude)
        }
        ldMapView.updatePosition(longitude, latitude)
        center.longitude = longitude
        center.latitude = latitude
    }

    /**
     * True only when the network or GPS provider is enabled and both fine and coarse location
     * permissions are granted.
     */
    private val isOpenPermissionAndService: Boolean
        get() {
            val locationService = Global.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isOpenService = (locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || locationService.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return isOpenService && (ContextCompat.checkSelfPermission(
                Global.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(
                Global.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED))
        }
}
