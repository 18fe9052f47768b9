/*
 * Wraps the scene backend's HTTP endpoints as suspend functions built on RxHttp, and each response
 * is parsed through RspParser. Most calls catch failures with tryAwait, hand the error to show(),
 * and then fall back to a default: null, 0, an empty list or false. The scene fetch, delete and
 * run calls share one base path and differ only by HTTP method and suffix.
 */
package com.daltalin.android.rn.ld_scene.api

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import com.daltalin.android.rn.ld_scene.data.Instance
import com.daltalin.android.rn.ld_scene.data.InstanceScene
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object SceneApi {

    private const val INSTANCE_PREFIX = "IntelligentHome/"
    private const val GET_INSTANCE = "${INSTANCE_PREFIX}iotPlus/spec/v1/instance/getInstanceByCodeAndVersion"
    private const val GET_BATCH_INSTANCE = "${INSTANCE_PREFIX}iotPlus/spec/v1/instance/getSpecList"
    private const val CREATE_SCENE = "${INSTANCE_PREFIX}scene/exist"
    private const val GET_SCENE = "${INSTANCE_PREFIX}scene"
    private const val DELETE_SCENE = "${INSTANCE_PREFIX}scene"
    private const val RUN_SCENE = "${INSTANCE_PREFIX}scene"

    suspend fun getInstance(productId: String?): Instance? {
        return RxHttp.postJson(GET_INSTANCE)
            .add("productId", productId)
            .toParser(object : RspParser<Instance>() {})
            .tryAwait {
                it.show()
            }
    }

    /**
     * Returns a lazy Await with no error handling: the request runs only when the caller awaits
     * it, and failures reach the caller.
     */
    fun getBatchInstance(pids: List<String>): Await<Map<String, Instance>> {
        val response = RxHttp.postJson(GET_BATCH_INSTANCE)
            .add("pids", pids)
            .toParser(object : RspParser<Map<String, InstanceScene>>() {})

        // Re-key the returned scenes by their instance's product id
        return object : Await<Map<String, Instance>> {
            override suspend fun await(): Map<String, Instance> {
                return response.await().values.run {
                    associate {
                        // If two entries share a product id, associate keeps the later one.
                        it.instance.productId.toString() to it.instance
                    }
                }
            }
        }
    }

    /**
     * Yields 0 when the request fails.
     */
    suspend fun createScene(req: CreateSceneReq?): Int {
        return RxHttp.postBody(CREATE_SCENE)
            .setBody(req)
            .toParser(object : RspParser<Int>() {})
            .withLoading()
            .tryAwait {
                it.show()
            } ?: 0
    }

    /**
     * The loading flag decides whether withLoading wraps the request; a failure yields a new empty
     * list.
     */
    suspend fun requestSceneList(userId: String?, loading: Boolean): MutableList<CreateSceneReq> {
        return RxHttp.get(GET_SCENE)
            .add("userId", userId)
            .add("tag", "default")
            .toParser(object : RspParser<MutableList<CreateSceneReq>>() {})
            .run { if (loading) withLoading() else this }
            .tryAwait {
                it.show()
            } ?: mutableListOf<CreateSceneReq>()
    }

    suspend fun deleteScene(id: Int?): Boolean {
        // The id is placed straight into the path, so a null id becomes the literal segment
        // "null".
        return RxHttp.deleteJson("$DELETE_SCENE/$id")
            .toParser(object : RspParser<Any>() {})
            .withLoading()
            .let {
                // The parsed body is discarded; true means the parser accepted the response, while
                // a thrown error makes tryAwait return null, which becomes false.
                object : Await<Boolean> {
                    override suspend fun await(): Boolean {
                        it.await()
                        return true
                    }
                }
            }
            .tryAwait {
                it.show()
            } ?: false
    }

    suspend fun runScene(id: Int?, userId: String?): Boolean {
        // userId is sent as a query parameter, with the scene id and "fire" in the path.
        return RxHttp.postJson("$RUN_SCENE/$id/fire")
            .addQuery("userId", userId)
            .toParser(object : RspParser<Any>() {})
            .withLoading()
            .let {
                object : Await<Boolean> {
                    override suspend fun await(): Boolean {
                        it.await()
                        return true
                    }
                }
            }
            .tryAwait {
                it.show()
            } ?: false
    }
}
