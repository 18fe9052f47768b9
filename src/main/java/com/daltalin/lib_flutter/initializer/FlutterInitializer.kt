/*
 * Sets up FlutterBoost once at app startup through AndroidX App Startup, with no other initializer
 * required first. The delegate decides where route pushes from Flutter go: native routes use the
 * router when the top activity is a RouterActivity and an implicit Intent otherwise, while Flutter
 * routes open a new FlutterActivity on the shared cached engine. The engine callback adds
 * ChannelManager's plugins to each engine it is given. The same call also sets the RxJava error
 * handler and preloads EasyPhotos.
 */
package com.daltalin.lib_flutter.initializer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.startup.Initializer
import cn.daltalin.android.rn.ld_common.router.Router
import com.torrezo.lib_base.base.RouterActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.daltalin.lib_flutter.activity.FlutterActivity
import com.daltalin.lib_flutter.channels.ChannelManager
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.plugins.RxJavaPlugins

class FlutterInitializer : Initializer<Unit> {

    private companion object{
        private const val TAG = "FlutterInitializer"
    }

    override fun create(context: Context) {
        Log.d("Initializer", "FlutterInitializer onCreate")
        val options = FlutterBoostSetupOptions.Builder().build()
        // The cast relies on App Startup passing the application context to create.
        FlutterBoost.instance().setup(context as Application, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                val currentActivity = FlutterBoost.instance().currentActivity()
                // The path depends on FlutterBoost's current activity: a RouterActivity navigates
                // by string tag, any other activity by Intent.
                if (currentActivity is RouterActivity<*>) {
                    navByRouter(currentActivity, options)
                } else {
                    navByIntent(currentActivity!!, options)
                }
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                // destroyEngineWithActivity(false) keeps the cached engine running after this
                // activity finishes, since other containers share it.
                val newIntent = FlutterBoostActivity.CachedEngineIntentBuilder(
                    FlutterActivity::class.java
                ).destroyEngineWithActivity(false)
                    .uniqueId(options.uniqueId())
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url(options.pageName())
                    .urlParams(options.arguments())
                    .build(FlutterBoost.instance().currentActivity())
                FlutterBoost.instance().currentActivity().startActivity(newIntent)
            }
        }, { engine ->
            engine.plugins.add(ChannelManager.plugins(engine))
        }, options)
        // 忽略未处理的 Rx 异常，避免崩溃
        RxJavaPlugins.setErrorHandler { throwable ->
        }
        EasyPhotos.preLoad(context)
    }

    /**
     * An empty list lets App Startup run this without waiting on any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }


    /**
     * Maps a page name to a Router string resource used as the tag; unknown names are only logged,
     * so that push does nothing.
     */
    private fun navByRouter(activity: RouterActivity<*>, options: FlutterBoostRouteOptions) {
        when (options.pageName()) {
            "native/login" -> {
                val tag = activity.getString(Router.LOGIN_CODE.res)
                activity.navigate(tag)
            }

            "native/RN" -> {
                val tag = activity.getString(Router.RN_EQUIP.res)
                val bundle = Bundle()
                bundle.putString("did", options.arguments()["did"] as String?)
                // Bundle.putInt needs a non-null Int, so arguments without shareId store -1.
                bundle.putInt("shareId",
                    (options.arguments()["shareId"] as Int?) ?: -1
                )
                bundle.putString("moduleName", options.arguments()["moduleName"] as String?)
                bundle.putString("url", options.arguments()["url"] as String?)
                activity.navigate(tag, bundle)
            }

            else -> {
                Log.e(TAG, "navByRouter: 不支持该路由地址-"+options.pageName())
            }
        }
    }

    /**
     * Handles only native/RN, launched through an implicit Intent action; other page names are
     * logged and dropped.
     */
    private fun navByIntent(activity: Activity, options: FlutterBoostRouteOptions) {
        when (options.pageName()) {
            "native/RN" -> {
                val intent =
                    Intent("cn.daltalin.android.rn.RnEquipActivity")
                intent.putExtra("did", options.arguments()["did"] as String?)
                // Unlike the router path, a missing shareId is passed as a null extra rather than
                // -1, so getIntExtra on the receiver returns its own default.
                intent.putExtra("shareId", options.arguments()["shareId"] as Int?)
                intent.putExtra("moduleName", options.arguments()["moduleName"] as String?)
                intent.putExtra("url", options.arguments()["url"] as String?)
                activity.startActivity(intent)
            }

            else -> {
                Log.e(TAG, "navByIntent:不支持该路由地址-"+options.pageName())
            }
        }
    }
}
