/*
 * Sets up Umeng analytics in two stages. In create, which androidx.startup calls, SDK logging is
 * turned off, the SDK is pre-initialised with APP_KEY and CHANNEL, and page tracking is switched
 * to manual. The companion's init, called separately, then sets up BuryPointUtils and runs the
 * full UMConfigure.init.
 */
package cn.daltalin.android.rn.lib_umeng.initializer

import android.content.Context

import androidx.startup.Initializer

import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils

import com.torrezo.lib_base.utils.Global
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * @desc: umeng 友盟初始化器
 *
 */
class UmengInitializer : Initializer<Unit> {
    private val TAG = "UmengInitialzer"

    companion object {
        private const val APP_KEY = "YOUR_UMENG_APP_KEY"
        const val CHANNEL = "official"
        /**
         * UMConfigure.init gets Global.context; the context parameter reaches only
         * BuryPointUtils.init. The empty last argument fills the push-secret slot of
         * UMConfigure.init.
         */
        fun init(context: Context) {
            BuryPointUtils.init(context)
            // 在此调用友盟统计组件初始化函数。
            UMConfigure.init(
                Global.context,  // context
                "YOUR_UMENG_APP_KEY",  // appkey
                CHANNEL,  // channel
                UMConfigure.DEVICE_TYPE_PHONE,  // deviceType，应用类型
                ""
            )
        }
    }


    /**
     * @description 初始化友盟相关组件
     */
    override fun create(context: Context) {
        // 控制在用户已同意隐私协议前禁用日志输出。如果开发者想关闭日志(仅想要关闭控制台的日志输出，基础库会根据DEBUG编译开关自动控制LOG输出)，请务必在调用预初始化函数前先将SDK中的日志功能关闭，以保证在预初始化阶段的日志不会输出。
        UMConfigure.setLogEnabled(false)

        // 1、预初始化;参数：应用程序上下文、友盟 AppKey、渠道名称。
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
        //手动统计页面(通常用于 Activity) ，开发者需要在 Activity 或 Fragment 的生命周期函数中手动插入函数调用代码进行统计...
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

    }


    /**
     * With an empty list, startup does not need to run any other initializer before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
