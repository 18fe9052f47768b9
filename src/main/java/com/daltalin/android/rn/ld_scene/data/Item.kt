/*
 * Pairs a description string with a value of any type T.
 */
package com.daltalin.android.rn.ld_scene.data

data class Item<T>(val desc:String,val value:T) {
}
