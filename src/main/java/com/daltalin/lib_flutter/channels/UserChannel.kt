/*
 * Lets Dart code on the Flutter engine push the signed-in user and push-notification tags into
 * native code. The channel registers itself as the host handler on the engine's messenger when
 * attached and unregisters on detach, so calls arrive only between those two events. A null or
 * empty user JSON counts as sign-out and clears user, push, home, house and message state. Any
 * other JSON is parsed into UserInfo and handed to IUser.
 */
package com.daltalin.lib_flutter.channels

import cn.jpush.android.api.JPushInterface
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import com.torrezo.lib_base.utils.Global
import com.daltalin.lib_flutter.pigeons.UserBridge
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 用户相关
 */
class UserChannel(engine: FlutterEngine) : FlutterPlugin, UserBridge.UserHostApi {
    /**
     * IUser.get() is nullable, so every call below uses ?. and does nothing when no implementation
     * is returned.
     */
    private val userImpl by lazy { IUser.get() }
    val flutterApi by lazy { UserBridge.UserFlutterApi(engine.dartExecutor.binaryMessenger) }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        UserBridge.UserHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        UserBridge.UserHostApi.setup(binding.binaryMessenger, null)
    }

    override fun updateUser(json: String?) {
        if (json.isNullOrEmpty()) {
            userImpl?.removeUserJPush()
            userImpl?.setUserInfo(null, false)
            JPushInterface.clearAllNotifications(Global.context)
            HomeKV.clear()
            IHouse.get()?.clear()
            MsgCenter.clear()
        } else {
            val userInfo = MoshiUtils.instance.fromJson<UserInfo>(json, UserInfo::class.java)
            // The second argument is true only when IUser already held a user value before this
            // update, e.g. a refresh while signed in.
            userImpl?.setUserInfo(
                userInfo,
                userImpl?.user?.value != null
            )
        }
    }

    override fun setJPushTags(tags: MutableList<String>) {
        userImpl?.setJPushTags(Global.context, tags)
    }

    override fun clearJPushTags() {
        userImpl?.clearJPushTags(Global.context)
    }

}
