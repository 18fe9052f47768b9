/*
 * Implements ISceneInfo as an expandable list item with an optional CreateSceneReq, a name and
 * device icons.
 */
package com.daltalin.android.rn.ld_scene.data

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import com.drake.brv.item.ItemExpand

class SceneManualInfo : ISceneInfo,ItemExpand {
    private val TAG = "ManualSceneInfo"
    override var req: CreateSceneReq? = null

    override var itemExpand: Boolean=true

    override var itemGroupPosition: Int=0

    override var itemSublist: List<Any?>?=null

    var sceneName:String=""

    /**
     * The reference is fixed and the list starts empty, so callers add icons to it in place.
     */
    val deviceIconList:MutableList<String> = mutableListOf()

}
