/*
 * Updates a space: each bitmap photo or icon in the request is Base64-encoded and uploaded on the
 * main dispatcher first, so the returned uris are in req before the update request is built; the
 * update then runs while a sticky loading event is shown, and the response goes to onSuccess.
 */
package cn.daltalin.android.rn.ld_user.model.space

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.data.rsp.SpaceUpdateRsp
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

/**
 * 房间信息更新处理
 * 先处理图片，最后更新房间信息
 */
suspend fun runSpaceInfoUpdate(
    vm: SpacesVM,
    req: SpaceReq,
    originalSpaceInfo: EditableSpaceInfo,
    onSuccess: (SpaceUpdateRsp) -> Unit
) {
    val rsp = SpaceUpdateRsp()
    if (req.photoDrawable is BitmapDrawable) {
        // The photo passes 100 as the second argument, while the icon below uses the default.
        val photoBase64 = ImageUtils.bitmapToBase64((req.photoDrawable as BitmapDrawable).bitmap, 100)
        withContext(Dispatchers.Main) {
            UploadSpaceBackgroundAction(photoBase64, req, rsp, vm).execute()
        }
    }
    if (req.iconDrawable is BitmapDrawable) {
        val iconBase64 = ImageUtils.bitmapToBase64((req.iconDrawable as BitmapDrawable).bitmap)
        withContext(Dispatchers.Main) {
            // A failed upload gives null from tryAwait, so req.icon and rsp.iconUrl stay unchanged
            // and the update still goes ahead.
            CommonApi.uploadBase64(iconBase64, 11, "jpg")
                .tryAwait(UploadErrorHandler(vm))?.let {
                    req.icon = it.uri
                    rsp.iconUrl = it.url
                }
        }
    }
    val updateAwait = SpaceApi.updateSpaceInfo(originalSpaceInfo, req)
    // 请求期间显示加载框，结束后无论成功失败都关闭
    rsp.success =
        object : Await<Boolean> {
            override suspend fun await(): Boolean {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                // Catching here makes sure the loading event is turned off before any failure is
                // rethrown.
                val result = runCatching { updateAwait.await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                return result.getOrThrow()
            }
        }.tryAwait {
            // Any update failure is shown here, and rsp.success becomes false.
            show(it)
        } ?: false
    // onSuccess runs even when success is false.
    vm.viewModelScope.launch(Dispatchers.Main) {
        onSuccess(rsp)
    }
}
