/*
 * Room record whose five fields all default, so partial JSON still builds one.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomInfo(
    val roomId: Long = 0,
    val roomName: String = "",
    val roomNumber: String = "",
    val roomUid: String = "",
    val roomCode: String = "",
)
