/*
 * Holds one service property with an optional integer value as an observable, expandable list
 * item.
 */
package com.daltalin.android.rn.ld_scene.data

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand

class ItemDeviceServiceProperty(
    val name:String,
    val property: Instance.Service.Property,
    var value:Int?=null
): BaseObservable(), ItemExpand {
    private val TAG = "ItemDeviceService"
    override var itemExpand: Boolean=true

    override var itemGroupPosition: Int=0

    /**
     * When this is null the item has no children, so expanding it shows nothing.
     */
    override var itemSublist: List<Any?>?=null
}
