/*
 * Declares the user service: the user and the bind flags as observable state, plus account, member
 * sheet and push tag operations. Several properties are computed from the current user value.
 */
package cn.daltalin.android.rn.ld_common.service

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import com.torrezo.lib_base.service.ServiceManager
import rxhttp.wrapper.coroutines.Await

/**
 * @功能描述 用户 服务
 */
interface IUser {
    val user: LiveData<UserInfo?>
    val isWechatBind: MutableLiveData<Boolean>
    val isQQBind: MutableLiveData<Boolean>

    fun setUserInfo(info: UserInfo?, isUpdated: Boolean)

    /**
     * Reads user.value at call time, so it is null while no user value is held.
     */
    val customerId: String?
        get() = user.value?.customerId

    val token: String?
        get() = user.value?.accessToken

    val userPhone: String?
        get() = user.value?.personalInfo?.userPhone

    /**
     * Login depends only on the access token, so a user held without a token counts as logged out.
     */
    fun isLogin(): Boolean {
        return token != null
    }

    fun getUserDetailByPhone(phone: String?): Await<Map<String, Any?>>

    fun logout(callback: () -> Unit)

    fun showMemberAddSheet(
        member: MemberInfo?,
        manager: FragmentManager,
        onDismiss: ((Dialog?, ackNow: Boolean) -> Unit)?,
        onAgree: ((Dialog?, MemberInfo?, ackNow: Boolean) -> Unit)?,
        onReject: ((Dialog?, MemberInfo?, ackNow: Boolean) -> Unit)?,
    )

    fun setJPushTags(context: Context, tags: List<String>)
    fun clearJPushTags(context: Context)
    fun saveUserJPush()
    fun removeUserJPush()
    companion object {
        fun get() = ServiceManager.load(IUser::class.java)
    }
}
