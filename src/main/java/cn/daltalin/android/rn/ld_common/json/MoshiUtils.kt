package cn.daltalin.android.rn.ld_common.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The app's Moshi. Types with @JsonClass(generateAdapter = true) use their generated adapters.
 * rawType with typeArguments names a generic type, e.g. (List::class.java, DeviceInfo::class.java).
 */
class MoshiUtils private constructor() {
    val moshi: Moshi = Moshi.Builder().build()

    fun <T> toJson(value: T, rawType: Class<*>, vararg typeArguments: Type): String =
        moshi.adapter<T>(type(rawType, typeArguments)).toJson(value)

    fun <T> fromJson(json: String, rawType: Class<*>, vararg typeArguments: Type): T? =
        moshi.adapter<T>(type(rawType, typeArguments)).fromJson(json)

    private fun type(rawType: Class<*>, typeArguments: Array<out Type>): Type =
        if (typeArguments.isEmpty()) rawType else Types.newParameterizedType(rawType, *typeArguments)

    companion object {
        val instance: MoshiUtils by lazy { MoshiUtils() }

        @JvmName("obtainInstance")
        fun getInstance(): MoshiUtils = instance
    }
}
