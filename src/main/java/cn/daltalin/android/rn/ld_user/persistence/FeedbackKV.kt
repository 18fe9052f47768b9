/*
 * Keeps short text histories in a dedicated MMKV store, one byte array per key, by writing the
 * list into a pooled Android Parcel and saving its marshalled bytes. Reading reverses this. A key
 * with nothing stored gives an empty mutable list.
 */
package cn.daltalin.android.rn.ld_user.persistence

import android.os.Parcel
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

/**
 * 描述：反馈
 */
object FeedbackKV : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("feedback")

    /**
     * 保存历史记录
     */
    fun save(key: String, histories: List<String>) {
        Parcel.obtain().also {
            // 只保存前10条记录
            it.writeStringList(histories.take(10))
            // marshall() must run before recycle(), because recycling hands the parcel back to the
            // pool.
            kv.encode(key, it.marshall())
            it.recycle()
        }
    }

    /**
     * 获取历史记录
     */
    fun get(key: String) : MutableList<String> {
        val histories = mutableListOf<String>()
        kv.decodeBytes(key)?.let {
            Parcel.obtain().also { p ->
                p.unmarshall(it, 0, it.size)
                // Rewinds the parcel so reading starts at the first written byte.
                p.setDataPosition(0)
                p.readStringList(histories)
                p.recycle()
            }
        }

        return histories
    }

    /**
     * 清空历史记录
     */
    fun clear(key: String) {
        kv.remove(key)
    }

    const val FEEDBACK_KEY = "feedback"
    const val QUESTION_KEY = "problem"
}
