/*
 * Keeps a cached scene list in LiveData in step with the server: each network call goes through
 * SceneApi, and on success the same list object is changed in place and posted again so observers
 * refresh. Logout empties the cache without a network call.
 */
package com.daltalin.android.rn.ld_scene.persistence

import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.service.IScene
import com.daltalin.android.rn.ld_scene.api.SceneApi

class SceneImpl : IScene {
    private val TAG: String = "SceneImpl"

    /**
     * Starts as an empty list, and the list object is never replaced, so observers always get the
     * same instance back.
     */
    override val scenes: MutableLiveData<MutableList<CreateSceneReq>> = MutableLiveData(mutableListOf())

    override suspend fun requestSceneList(
        userId: String?,
        loading: Boolean,
    ): List<CreateSceneReq> {
        val result = SceneApi.requestSceneList(userId, loading)
        // Clearing and then adding replaces the contents, so an empty result leaves the cache
        // empty.
        scenes.value?.clear()
        scenes.value?.addAll(result)
        // postValue can be called from a non-main thread; it hands the same mutated list to
        // observers.
        scenes.postValue(scenes.value)
        return result
    }

    override suspend fun deleteScene(sceneId: Int?): Boolean {
        val result = SceneApi.deleteScene(sceneId)
        if (result) {
            scenes.value?.apply {
                // Removes only the first scene whose id matches; with no match nothing is removed,
                // but the list is still posted.
                find { scene ->
                    scene.id == sceneId
                }?.let {
                    remove(it)
                }
            }
            scenes.postValue(scenes.value)
        }
        return result
    }

    override suspend fun runScene(sceneId: Int?, userId: String?): Boolean {
        return SceneApi.runScene(sceneId, userId)
    }

    override fun logout() {
        scenes.value?.clear()
        scenes.postValue(scenes.value)
    }
}
