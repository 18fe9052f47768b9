/*
 * Applies a space update to the local model. On success it copies the requested fields from req
 * into info.data and takes the server's icon and background URLs only when they are non-empty. It
 * then runs onSuccess and closes the dialog.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.app.Dialog

import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.data.rsp.SpaceUpdateRsp

internal class EditSuccessHandler(
    private val info: EditableSpaceInfo,
    private val onSuccess: () -> Unit,
    private val dialog: Dialog?,
    private val req: SpaceReq,
) : (SpaceUpdateRsp) -> Unit {
    override fun invoke(rsp: SpaceUpdateRsp) {
        // On failure nothing is changed, and the dialog stays open.
        if (!rsp.success) {
            return
        }
        info.data.apply {
            this.area = req.area
            this.name = req.name
            this.address = req.address
            this.cityCode = req.cityCode
            if (rsp.iconUrl.isNotEmpty()) {
                this.icon = rsp.iconUrl
            }
            if (rsp.bgUrl.isNotEmpty()) {
                this.url = rsp.bgUrl
            }
        }

        onSuccess()
        dialog?.dismiss()
    }
}
