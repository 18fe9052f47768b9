/*
 * Tracks each created, not yet destroyed Activity in creation order, and counts started activities
 * to detect returns to the foreground. It receives events only after it is registered as the
 * application's activity lifecycle callbacks.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.service.IUmeng
import java.util.Stack

/**
 * 全局 Activity 管理器: 管理当前栈顶 Activity
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    // 当前存放的所有Activity
    private val activities = Stack<Activity>()
    /**
     * Returns the live stack, not a copy, so callers see and can change the tracked activities.
     */
    val activityStack: Stack<Activity>
        get() = activities

    // 将Activity实例放到可操作的堆栈中
    private fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    // 将Activity实例从当前堆栈中去除
    private fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun topActivity(): Activity {
        // The most recently created live Activity, not necessarily the resumed one; throws
        // NoSuchElementException when the stack is empty.
        return activities.lastElement()
    }

    companion object {
        private const val TAG: String = "ActivityManager"
        private var isFirst = true
        private var activityCount = 0

        val instance: ActivityManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityManager()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
        Log.d(TAG, "onCreate - ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Started minus stopped activities. A change from 0 to 1 means the app became visible: the
        // first such change is the cold launch, which isFirst skips, and each later change back to
        // 1 after going to the background records a recover event.
        activityCount++
        if (activityCount == 1) {
            if (isFirst) {
                isFirst = false
            } else {
                IUmeng.get()?.bury(
                    NativeBuryPoint("app_run", "run_type", "recover")
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
