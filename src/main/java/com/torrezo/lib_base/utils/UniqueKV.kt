/*
 * Keeps one UUID in the "unique" MMKV store: get creates and saves a random one when none is
 * stored, and clearAll drops it, so the next get makes a new one.
 */
package com.torrezo.lib_base.utils

import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV
import java.util.UUID

object UniqueKV : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("unique")

    private const val UNIQUE_ID_KEY: String = "uniqueId"
    fun save(uuid: UUID) {
        kv.encode(UNIQUE_ID_KEY, uuid.toString())
    }

    fun get(): UUID {
        val id = kv.decodeString(UNIQUE_ID_KEY)
        return if (id.isNullOrBlank()) {
            val uuid = UUID.randomUUID()
            save(uuid)
            uuid
        } else UUID.fromString(id)
    }

    fun clearAll() = kv.clearAll()
}
