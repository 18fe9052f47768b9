/*
 * Lets implementing types hold a nullable, mutable CreateSceneReq value.
 */
package com.daltalin.android.rn.ld_scene.data

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq

interface ISceneInfo {
    var req: CreateSceneReq?
}
