/*
 * Uploads the photo as base64 and stores the returned uri in the request's url field.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import rxhttp.tryAwait

internal class AddSpaceUrlUpload(
    private val base64: String,
    private val req: SpaceReq,
    private val vm: SpacesVM,
) {
    suspend operator fun invoke() {
        // On failure the handler runs, tryAwait yields null, and the early return leaves url
        // unchanged.
        val rsp = CommonApi.uploadBase64(base64, 11, "jpg")
            .tryAwait(UploadRspErrorHandler(vm)) ?: return
        req.url = rsp.uri
    }
}
