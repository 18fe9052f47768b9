/*
 * Stores the current user as a Parcelable and the last login account string in the "user" MMKV
 * instance. clearUser removes only the user entry and leaves the last login account in place.
 */
package cn.daltalin.android.rn.ld_common.persistence

import cn.daltalin.android.rn.ld_common.data.UserInfo
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object UserKV: MMKVOwner {

    override val kv: MMKV = MMKV.mmkvWithID("user")

    private const val USER_KEY = "user"
    private const val LAST_LOGIN_KEY = "lastLoginAccount"

    fun save(user:UserInfo) {
        kv.encode(USER_KEY, user)
    }

    fun get(): UserInfo? = kv.decodeParcelable(USER_KEY, UserInfo::class.java)

    fun clearUser() {
        kv.remove(USER_KEY)
    }

    fun saveLastLoginAccount(account: String) {
        kv.encode(LAST_LOGIN_KEY, account)
    }

    fun getLastLoginAccount(): String? {
        return kv.decodeString(LAST_LOGIN_KEY)
    }
}
