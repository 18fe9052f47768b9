/*
 * An App Startup initializer that records privacy consent for the Tencent map and location SDKs
 * when it runs.
 */
package cn.daltalin.android.rn.ld_hybrid.intializer

import android.content.Context
import androidx.startup.Initializer
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

class HybridInitializer : Initializer<Unit> {
    private val TAG = "HybridInitializer"
    override fun create(context: Context) {
        // 腾讯地图SDK的隐私政策同意
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // With no dependencies, it does not wait on other initializers.
        return emptyList()
    }
}
