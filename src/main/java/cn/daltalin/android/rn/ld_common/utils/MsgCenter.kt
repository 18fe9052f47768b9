package cn.daltalin.android.rn.ld_common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IUser
import com.torrezo.lib_base.utils.UIHandler
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The user's unread messages, counted per message type. unread is their sum; the counts also go
 * to the Flutter pages.
 */
object MsgCenter {
    private const val NOT_READ_COUNT = "/IntelligentHome/message/notReadCount"

    private val counts = mutableMapOf<String, Long>()
    private val _unread = MutableLiveData(0)
    val unread: LiveData<Int> = _unread

    /** Replaces the counts with the server's, for the logged-in user only. */
    suspend fun requestNotReadCount() {
        if (IUser.get()?.isLogin() != true) return
        val counts = RxHttp.postJson(NOT_READ_COUNT)
            .toParser(object : RspParser<Map<String, Long>>() {})
            .tryAwait() ?: return
        update { it.clear(); it.putAll(counts) }
    }

    /** One more unread message of this type, as a push announces it. */
    fun increase(messageType: String) = update { it[messageType] = (it[messageType] ?: 0L) + 1 }

    fun clear() = update { it.clear() }

    private fun update(change: (MutableMap<String, Long>) -> Unit) {
        val snapshot = synchronized(counts) {
            change(counts)
            counts.toMap()
        }
        UIHandler.runOnUiThread {
            _unread.value = snapshot.values.sum().toInt()
            IFlutter.get()?.updateMsgUnread(snapshot)
        }
    }
}
