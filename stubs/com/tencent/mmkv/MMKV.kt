// Stand-in for Tencent MMKV (its native library is Android-only): a key-value store with the members this
// project calls, kept in one SharedPreferences file per MMKV id. Parcelables are stored marshalled.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = put { putBoolean(key, value) }
    fun encode(key: String, value: Long): Boolean = put { putLong(key, value) }
    fun encode(key: String, value: String?): Boolean = put { putString(key, value) }
    fun encode(key: String, value: Set<String>?): Boolean = put { putStringSet(key, value) }
    fun encode(key: String, value: ByteArray?): Boolean =
        put { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return encode(key, null as ByteArray?)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    /**
     * These read through SharedPreferences, so a key stored under another type throws
     * ClassCastException here (for example decodeBool on a key written with encode(key, 5L)),
     * unlike MMKV, which keeps no type per key and does not throw on such a read.
     */
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)
    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun decodeStringSet(key: String): MutableSet<String>? = prefs.getStringSet(key, null)?.toMutableSet()
    fun decodeBytes(key: String): ByteArray? = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun remove(key: String): MMKV = apply { put { remove(key) } }

    fun clearAll() {
        put { clear() }
    }

    private fun put(block: SharedPreferences.Editor.() -> Unit): Boolean = prefs.edit().apply(block).commit()

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val context = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(context.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
        }
    }
}
