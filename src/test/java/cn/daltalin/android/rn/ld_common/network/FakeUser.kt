package cn.daltalin.android.rn.ld_common.network

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.service.IUser

/** A logged-in user whose token the tests set; registered for IUser in the test resources. */
class FakeUser : IUser {
    override val user = MutableLiveData<UserInfo?>()
    override val isWechatBind = MutableLiveData(false)
    override val isQQBind = MutableLiveData(false)
    override val token: String? get() = currentToken

    override fun setUserInfo(info: UserInfo?, isUpdated: Boolean) = TODO()
    override fun getUserDetailByPhone(phone: String) = TODO()
    override fun logout(callback: () -> Unit) = TODO()
    override fun showMemberAddSheet(
        member: MemberInfo, manager: FragmentManager, onDismiss: (Dialog, Boolean) -> Unit,
        onAgree: (Dialog, MemberInfo, Boolean) -> Unit, onReject: (Dialog, MemberInfo, Boolean) -> Unit,
    ) = TODO()
    override fun setJPushTags(context: Context, tags: List<String>) = TODO()
    override fun clearJPushTags(context: Context) = TODO()
    override fun saveUserJPush() = TODO()
    override fun removeUserJPush() = TODO()

    companion object {
        var currentToken: String? = null
    }
}
