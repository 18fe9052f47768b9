/*
 * Presents one service and its property items as an expandable list group that starts expanded.
 */
package com.daltalin.android.rn.ld_scene.data

import com.drake.brv.item.ItemExpand

class ItemDeviceService(
    val service: Instance.Service,
    val list:MutableList<ItemDeviceServiceProperty>,
    val serviceName:String
    ): ItemExpand {
    private val TAG = "ItemDeviceServiceGroup"
    override var itemExpand: Boolean=true

    override var itemGroupPosition: Int=0

    /**
     * Starts as the same list object passed in, so changes to list show here until this field is
     * reassigned.
     */
    override var itemSublist: List<Any?>?=list
}
