/*
 * Uploads a base64 JPEG image and stores the returned addresses on the request and the response;
 * on failure it hides loading, shows the error and changes neither.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.data.rsp.SpaceUpdateRsp
import rxhttp.tryAwait

internal class UploadSpaceBackgroundAction(
    private val base64: String,
    private val req: SpaceReq,
    private val rsp: SpaceUpdateRsp,
    private val vm: SpacesVM
) {
    suspend fun execute() {
        val upload = CommonApi.uploadBase64(base64, 11, "jpg").tryAwait({
            vm.dismissLoading()
            show(it)
        }) ?: return

        // The request takes the upload's uri, while the response takes its url.
        req.url = upload.uri
        rsp.bgUrl = upload.url
    }
}
