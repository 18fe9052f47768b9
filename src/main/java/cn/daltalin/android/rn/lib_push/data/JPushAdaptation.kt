/*
 * Declares a field-less class that Moshi reads and writes through a generated adapter.
 */
package cn.daltalin.android.rn.lib_push.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JPushAdaptation()
