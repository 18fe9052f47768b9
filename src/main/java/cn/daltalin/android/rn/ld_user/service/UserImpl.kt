/*
 * Holds the signed-in user as LiveData and ties that user to JPush push delivery. setUserInfo
 * keeps the LiveData and UserKV storage in step. logout first sends the push-key removal off the
 * main thread, then clears user, home, house, door-opening and message state on the main thread
 * before running its callback. saveUserJPush and removeUserJPush launch in GlobalScope, so their
 * requests outlive any screen, and tryAwait with an empty block drops their failures. Tag updates
 * depend on NetCst.pushEnabled, while member sheets and phone lookups are handed to MemberAddSheet
 * and UserApi.
 */
package cn.daltalin.android.rn.ld_user.service

import android.app.Dialog
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.persistence.UserKV
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IScene
import cn.daltalin.android.rn.ld_common.service.ISecurity
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.MsgCenter
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.widget.MemberAddSheet
import cn.daltalin.android.rn.lib_push.api.PushApi

import com.torrezo.lib_base.utils.Global

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class UserImpl : IUser {
    /**
     * Lazy lookups, so each service is resolved on first use rather than when UserImpl is built.
     */
    private val deviceImpl by lazy { IDevice.get() }
    internal val houseImpl by lazy { IHouse.get() }
    internal val securityImpl by lazy { ISecurity.get() }
    private val sceneImpl by lazy { IScene.get() }

    private val _user = MutableLiveData<UserInfo?>()
    override val user: LiveData<UserInfo?> = _user

    override val isQQBind: MutableLiveData<Boolean> = MutableLiveData(false)

    override val isWechatBind: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The flag is written onto the same UserInfo instance that is published and saved; a null info
     * publishes null and clears the stored user instead of saving.
     */
    override fun setUserInfo(info: UserInfo?, isUpdated: Boolean) {
        _user.value = info?.also { it.isUpdated = isUpdated }
        info?.also { UserKV.save(it) } ?: UserKV.clearUser()
    }

    /**
     * The push-key removal is launched before the user is wiped. All clearing and onLogout run on
     * Dispatchers.Main because LiveData.value may only be set on the main thread.
     */
    override fun logout(onLogout: () -> Unit) {
        GlobalScope.launch {
            if (customerId != null && token != null) removeUserJPush()
            withContext(Dispatchers.Main) {
                setUserInfo(null, false)
                HomeKV.clear()
                houseImpl?.clear()
                securityImpl?.cleanOpenDoorCache()
                MsgCenter.clear()
                onLogout()
            }
        }
    }

    override fun saveUserJPush() {
        GlobalScope.launch {
            val context = Global.context
            // With no signed-in customer there is nothing to bind, so the coroutine ends before
            // touching JPush.
            user.value?.customerId ?: return@launch
            var key = JPushInterface.getRegistrationID(context)
            if (key.isEmpty()) {
                // registration id not ready yet: resume push and retry once after a pause
                JPushInterface.resumePush(context)
                delay(4000)
                key = JPushInterface.getRegistrationID(context)
            }
            // The empty tryAwait block ignores a failed request, and nothing retries the save.
            PushApi.saveUserJPush(key).tryAwait { }
        }
    }

    override fun removeUserJPush() {
        // The token is read before launching, so the request uses its value at call time even if
        // it changes before the coroutine runs.
        val token = token ?: return
        GlobalScope.launch {
            val context = Global.context
            JPushInterface.getRegistrationID(context).also { key ->
                PushApi.removeUserJPush(key, token).tryAwait { }
            }
        }
    }

    override fun setJPushTags(context: Context, tags: List<String>) {
        // With push turned off, the device's tags are cleared instead, so no old tags stay set.
        if (NetCst.pushEnabled) {
            val set = JPushInterface.filterValidTags(tags.toSet())
            Log.d("IUser", "JPush setTags:$set")
            JPushInterface.setTags(context, 1, set)
        } else {
            JPushInterface.cleanTags(context, 1)
        }
    }

    override fun clearJPushTags(context: Context) {
        JPushInterface.cleanTags(context, 1)
    }

    override fun showMemberAddSheet(
        member: MemberInfo?,
        fragmentManager: FragmentManager,
        onAdd: ((Dialog?, Boolean) -> Unit)?,
        onAgree: ((Dialog?, MemberInfo?, Boolean) -> Unit)?,
        onReject: ((Dialog?, MemberInfo?, Boolean) -> Unit)?
    ) {
        // The sheet's own member argument is ignored in the agree and reject callbacks; callers
        // get the member passed in here.
        MemberAddSheet(member)
            .setOnAdded { dialog, success -> onAdd?.invoke(dialog, success) }
            .setOnAgree { dialog, _, success -> onAgree?.invoke(dialog, member, success) }
            .setOnReject { dialog, _, success -> onReject?.invoke(dialog, member, success) }
            .show(fragmentManager, null)
    }

    /**
     * Passes the request straight through; the caller decides how to await it.
     */
    override fun getUserDetailByPhone(phone: String?): Await<Map<String, Any?>> {
        return UserApi.getUserDetailByPhone(phone)
    }

}
