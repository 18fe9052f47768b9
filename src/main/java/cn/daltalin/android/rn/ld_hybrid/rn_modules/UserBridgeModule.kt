/*
 * Exposes the current user to React Native JavaScript and lets it start a login. Id, phone and
 * token come from the object returned by IUser.get(). getRnUserInfo builds one map, which is
 * exported as module constants and, serialized by Gson, passed to JS callbacks. Login goes through
 * the object from IFlutter.get(): inside an RnEquipActivity it waits for a result, and on any
 * other activity it only navigates.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import android.util.Log
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import cn.daltalin.android.rn.ld_hybrid.activity.RnEquipActivity
import com.torrezo.lib_rn.RnFragment
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson

/**
 * description:用户相关
 */
class UserBridgeModule(private val getFragment: () -> RnFragment) : ReactContextBaseJavaModule() {
    private val TAG = this::class.java.simpleName
    /**
     * React Native registers the module under this name, the simple class name UserBridgeModule.
     */
    override fun getName(): String {
        return TAG
    }

    /**
     * Resolved on first use and cached by lazy, including a null result, so the lookup is never
     * retried.
     */
    private val userImpl: IUser? by lazy { IUser.get() }
    private val flutterImpl: IFlutter? by lazy { IFlutter.get() }

    // 获取用户信息常量定义
    override fun getConstants(): MutableMap<String?, Any?> {
        // A snapshot taken when React Native asks for the module's constants; requestUserInfo
        // returns current values instead.
        return getRnUserInfo();
    }

    /**
     * 获取当前用户信息
     */
    internal fun getRnUserInfo(): MutableMap<String?, Any?> {
        // Each safe-call chain yields null when any link is missing, so the map can hold null
        // values.
        val userId = userImpl?.user?.value?.customerId
        val userPhone = userImpl?.user?.value?.personalInfo?.userPhone
        val accessToken = userImpl?.token;

        return mutableMapOf(
            "userId" to userId,
            "userPhone" to userPhone,
            "accessToken" to accessToken
        )
    }

    /**
     * 提供给RN 发起登陆跳转的方法
     */
    @ReactMethod
    fun jumpToLogin(instance: String?, callback: Callback) {
        Log.d(TAG, "jumpToLogin:instance=${instance}")
        if (instance.isNullOrEmpty()) {
            var topActivity = ActivityManager.instance.topActivity();
            if (topActivity is RnEquipActivity) {
                //原生跳转与flutter打交道登陆
                flutterImpl?.getIntent(topActivity, "login")?.also { intent ->
                    topActivity.resultObserver.startForResult(intent) {
                        callback.invoke(Gson().toJson(getRnUserInfo()))
                    }
                }
            } else {
                //非RN容器页面，直接跳转登录
                flutterImpl?.navigate(topActivity, "login")
            }
        }
    }


    /**
     * 给RN提供更新用户信息的方法
     */
    @ReactMethod
    fun updateUserInfo(info: String, callback: Callback) {
        Log.d(TAG, "updateUserInfo:info=${info}")
    }


    /**
     * 给RN提供获取用户信息的方法
     */
    @ReactMethod
    fun requestUserInfo(callback: Callback) {
        callback.invoke(Gson().toJson(getRnUserInfo()));
    }


}
