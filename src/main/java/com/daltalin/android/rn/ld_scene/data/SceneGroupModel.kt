/*
 * Builds an expandable group whose sub-items are its scenes, shown under a title.
 */
package com.daltalin.android.rn.ld_scene.data

import com.drake.brv.item.ItemExpand

//场景分组
class SceneGroupModel(val scenes: List<ISceneInfo>, val title:String): ItemExpand {
    private val TAG = "SceneGroupModel"
    override var itemExpand: Boolean=true

    override var itemGroupPosition: Int=0

    /**
     * Starts as the same scenes list object.
     */
    override var itemSublist: List<Any?>? =scenes
}
