/*
 * A singleton that holds only a private log tag and has no other members.
 */
package cn.daltalin.android.rn.lib_push.flow

/**
 * 推送
 *
 */
object PushFlow {

    private val TAG = "PushFlow"

}
