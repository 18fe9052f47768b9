/*
 * Declares the scene service: the scene list as shared LiveData, running and deleting scenes,
 * fetching the list and logout.
 */
package cn.daltalin.android.rn.ld_common.service

import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq

import com.torrezo.lib_base.service.ServiceManager

interface IScene {
    /**
     * The LiveData is mutable and so is the list inside it, so any holder can replace or edit the
     * list.
     */
    val scenes: MutableLiveData<MutableList<CreateSceneReq>>

    suspend fun runScene(sceneId: Int?, userId: String?): Boolean

    suspend fun deleteScene(sceneId: Int?): Boolean

    fun logout()

    suspend fun requestSceneList(userId: String?, loading: Boolean = true): List<CreateSceneReq>

    companion object {
        fun get() = ServiceManager.load(IScene::class.java)
    }
}
