/*
 * Jetpack Startup initializer that sets up app-wide HTTP, pull-to-refresh and debug tooling after
 * the base and UI initializers have run. create hands the lazily built OkHttp client to RxHttp
 * with a Moshi converter and a hook that adds headers to each request. It then sets the default
 * refresh header and footer, starts DoKit and sets the theme's primary color.
 */
package cn.daltalin.android.rn.ld_common.initializer

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.startup.Initializer
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IUser
import com.torrezo.lib_base.initializer.BaseInitializer
import com.torrezo.lib_base.utils.HttpUtils
import com.torrezo.lib_ui.initializer.UIInitializer
import com.torrezo.lib_ui.widget.TorrezoTheme
import com.didichuxing.doraemonkit.DoKit
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.converter.MoshiConverter
import rxhttp.wrapper.param.Param
import java.util.concurrent.TimeUnit

class CommonInitializer : Initializer<Unit> {

    /**
     * Built on first access inside create, with 10-second connect, read and write timeouts.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }


    override fun create(context: Context) {
        Log.d("Initializer", "CommonInitializer onCreate")
        RxHttpPlugins.init(
            client
        )
            .setConverter(MoshiConverter.create(MoshiUtils.instance.moshi))
            .setDebug(false, true)
            .setOnParamAssembly { param: Param ->
                val token = IUser.get()?.token

                // The xtoken header is added only when a user service exists and has a token, so
                // anonymous requests go without it.
                token?.let {
                    it.run { param.addHeader("xtoken", it) }
                }

                // Each request gets a newly created trace ID header.
                param.addHeader("traceId", HttpUtils.createTraceId())
                param
            }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { cxt, _ ->
            MaterialHeader(cxt)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { cxt, _ ->
            ClassicsFooter(cxt)
        }

        // The cast requires the startup context to be the Application, and any other Context type
        // throws ClassCastException.
        DoKit.Builder(context as Application)
            .build()

        // 设置默认主题色
        TorrezoTheme.Color.primary = Color.BLACK
    }

    /**
     * Makes Startup run these two initializers before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseInitializer::class.java, UIInitializer::class.java)
    }
}
