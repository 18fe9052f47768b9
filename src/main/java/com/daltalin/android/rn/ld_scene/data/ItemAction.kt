/*
 * Holds one device action where only value can change later. unbind defaults to false and online
 * defaults to true.
 */
package com.daltalin.android.rn.ld_scene.data

class ItemAction(
    val url:String?,
    val title:String,
    val subText:String,
    val did:String,
    val siid:Int,
    val piid:Int,
    var value:Int,
    val unbind:Boolean=false,
    val online:Boolean=true
) {
}
