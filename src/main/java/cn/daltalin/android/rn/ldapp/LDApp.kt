/*
 * Application that first passes false to JCollectionAuth.setAuth with the base context. On
 * creation it registers ActivityManager.instance and its own lifecycle callbacks. The own
 * callbacks count started activities to detect the app returning to the foreground. They send an
 * "app_run"/"recover" event only after the first launch and only once hasAgreed is true. They also
 * keep topAct pointing at the resumed activity, which is shared through the companion object.
 */
package cn.daltalin.android.rn.ldapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import cn.jiguang.api.utils.JCollectionAuth
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils

class LDApp : Application() {

    companion object {
        var hasAgreed = false // 是否点击同意隐私政策
        var topAct: Activity? = null // 顶部Activity
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // 极光采集设备信息授权
        JCollectionAuth.setAuth(base, false)
    }

    // 后台返回到前台标识
    private var activityCount = 0
    private var isFirst = true

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityManager.instance)
        // 初始化hook
        initPrivacyHook()
        // 监听Activity生命周期
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Started/stopped counting: launch gives 1, which is the first launch and is
                // skipped. Switching from A to B goes to 2 and then back to 1, so it never reaches
                // 1 from 0. Pressing Home drops the count to 0, and returning makes it 1 again,
                // which counts as a recovery.
                activityCount++
                if (activityCount == 1) {// 应用进入前台
                    if (isFirst) {
                        isFirst = false
                    } else {
                        if (hasAgreed) {
                            BuryPointUtils.bury("app_run", "run_type", "recover")
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                topAct = activity
            }

            override fun onActivityPaused(activity: Activity) {
                topAct = null
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun initPrivacyHook() {
    }
}
