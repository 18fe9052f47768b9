package cn.daltalin.android.rn.ld_common.data

/**
 * A room a plug-in page created, handed on to the Flutter pages.
 */
data class NewRoomByRn(val name: String, val code: String, val roomId: Int)
