/*
 * Implements ISceneInfo as an expandable list item with an optional CreateSceneReq and a name that
 * starts empty.
 */
package com.daltalin.android.rn.ld_scene.data

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import com.drake.brv.item.ItemExpand

class SceneAutoInfo: ISceneInfo, ItemExpand {
    private val TAG = "AutoSceneInfo"
    override var req: CreateSceneReq? = null
    override var itemExpand: Boolean=true

    override var itemGroupPosition: Int=0

    /**
     * When this is null the entry has no child rows to expand.
     */
    override var itemSublist: List<Any?>?=null

    var sceneName:String=""

}
