/*
 * Supplies the React Native bridge with the app's native modules and the map view manager. A
 * single MapController is handed to both MapModule and MapManager, so module calls and the
 * rendered map view share state through it. The fragment is passed as a lambda, so modules fetch
 * it only when they call it.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import android.view.View
import cn.daltalin.android.rn.ld_hybrid.rn_modules.map.MapController
import cn.daltalin.android.rn.ld_hybrid.rn_modules.map.MapManager
import cn.daltalin.android.rn.ld_hybrid.rn_modules.map.MapModule
import com.torrezo.lib_rn.RnFragment
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class CommonPackage(private val getFragment: () -> RnFragment) : ReactPackage {
    private val controller = MapController()

    /**
     * Lazy and kept in a property, so every createNativeModules call returns the same
     * UserBridgeModule, which outside code can also reach; the other modules are new on each call.
     */
    val userModule: UserBridgeModule by lazy {
        UserBridgeModule(getFragment)
    }

    override fun createNativeModules(context: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(
            CommonBridgeModule(getFragment),
            userModule,
            DeviceBridgeModule(),
            ThirdBridgeModule(getFragment),
            SceneBridgeModule(),
            MapModule(context, controller),
            LDLogFileModule()
        )
    }

    override fun createViewManagers(context: ReactApplicationContext): MutableList<ViewManager<out View, out ReactShadowNode<*>>> {
        return mutableListOf(
            MapManager(context, controller)
        )
    }
}
