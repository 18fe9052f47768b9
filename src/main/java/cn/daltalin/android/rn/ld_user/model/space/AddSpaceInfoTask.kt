/*
 * Prepares a new space before it is submitted. The photo and then the icon drawable, when present,
 * are encoded to base64 and uploaded one after the other, and each upload writes its uri into the
 * shared request. Only after both steps does the request go to the view model, with a handler that
 * passes the created SpaceInfo to onSuccess.
 */
package cn.daltalin.android.rn.ld_user.model.space

import android.graphics.drawable.BitmapDrawable

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddSpaceInfoTask(
    private val req: SpaceReq,
    private val vm: SpacesVM,
    private val onSuccess: (SpaceInfo) -> Unit
) {
    suspend operator fun invoke() {
        // Each drawable must be a BitmapDrawable, or the cast throws.
        req.photoDrawable?.let {
            val base64 = ImageUtils.bitmapToBase64(
                (it as BitmapDrawable).bitmap,
                100
            )
            withContext(Dispatchers.Main) {
                AddSpaceUrlUpload(base64, req, vm).invoke()
            }
        }

        req.iconDrawable?.let {
            val base64 = ImageUtils.bitmapToBase64(
                (it as BitmapDrawable).bitmap
            )
            withContext(Dispatchers.Main) {
                AddSpaceIconUpload(base64, req, vm).invoke()
            }
        }

        // This runs even if an upload failed, so url or icon may keep their earlier values.
        vm.sendAppSpaceReq(req, AddSpaceSuccessHandler(onSuccess))
    }
}
