/*
 * Loads a user's space tree, caches it in a list and a LiveData, and adds new spaces through an
 * edit sheet. A request returns a lazy Await that, once awaited, labels every node with its
 * ancestor path, replaces the cache and picks the current space. Adding a space uploads any chosen
 * photo and icon first, then calls the add endpoint. Results go back through callbacks on the main
 * dispatcher.
 */
package cn.daltalin.android.rn.ld_user.service

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.persistence.HomeKV
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.widget.SpaceEditSheet
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class SpaceImpl : ISpace {
    /**
     * Only the top-level nodes are held here; children stay inside each node's childList.
     */
    override val spaces: MutableList<SpaceInfo> = mutableListOf()

    private val _spacesLiveData = MutableLiveData<List<SpaceInfo>>(emptyList())
    /**
     * Exposes the same list instance as spaces, not a copy.
     */
    override val spacesLiveData: LiveData<List<SpaceInfo>>
        get() = _spacesLiveData

    override val currentSpace: MutableLiveData<SpaceInfo> = MutableLiveData()

    /**
     * Building the Await does no work itself; the cache and current space change only when await()
     * is called.
     */
    override fun requestUserSpaces(userId: String, id: Long?): Await<List<SpaceInfo>> {
        val trees = SpaceApi.getTrees(userId, id)
        return object : Await<List<SpaceInfo>> {
            override suspend fun await(): List<SpaceInfo> {
                val spaces = trees.await()
                recursionParentName(spaces, "全部空间")
                this@SpaceImpl.spaces.clear()
                this@SpaceImpl.spaces.addAll(spaces)
                _spacesLiveData.value = this@SpaceImpl.spaces

                // 加载当前空间
                val currentSpace = HomeKV.getSpace()
                // Falls back to the all-spaces node when nothing is saved or the saved id is no
                // longer in the tree.
                if (currentSpace == null) {
                    this@SpaceImpl.currentSpace.value = SpaceInfo.all(spaces.toMutableList())
                } else {
                    val space = spaces.findSpace(currentSpace.id) ?: SpaceInfo.all(spaces.toMutableList())
                    this@SpaceImpl.currentSpace.value = space
                }

                return spaces
            }
        }

    }

    /**
     * For a root A with child B and grandchild C, A gets "全部空间", B gets "A" and C gets "A | B".
     */
    private fun recursionParentName(list: List<SpaceInfo>, str: String) {
        list.forEach {
            it.parentName = if (it.pid == null) {
                str
            } else {
                // Non-root nodes drop the leading all-spaces label, so child paths start at their
                // root.
                str.replace("全部空间 | ", "", false)
            }
            recursionParentName(it.childList, it.parentName + " | " + it.showName)
        }
    }

    override fun showAddSpaceSheet(
        f: Fragment,
        parent: SpaceInfo?,
        onStart: () -> Unit,
        onResult: (Dialog?, SpaceInfo?) -> Unit
    ) {
        // The dialog is passed to onResult so the caller can close the sheet after the request.
        SpaceEditSheet().setParent(parent)
            .setAction { dialog, req ->
                addSpaceInfo(f, req, onStart) { onResult(dialog, it) }
            }.show(f.parentFragmentManager, null)
    }

    private fun addSpaceInfo(
        f: Fragment,
        req: SpaceReq,
        onStart: () -> Unit,
        onResult: (SpaceInfo?) -> Unit
    ) {
        onStart()
        // Uploads run on this coroutine but switch to Main for each network await.
        f.lifecycleScope.launch(Dispatchers.IO) {

            // 照片
            req.photoDrawable?.let {
                val bitmap = (it as BitmapDrawable).bitmap
                // The photo is encoded at quality 100, while the icon uses the helper's default.
                val base64 = ImageUtils.bitmapToBase64(bitmap, 100)
                req.url = withContext(Dispatchers.Main) {
                    // If the upload fails, onResult(null) is called and the launch returns, so
                    // addSpace is never sent.
                    CommonApi.uploadBase64(base64, 11, "jpg").tryAwait { onResult(null); it.show() }
                }?.uri ?: return@launch
            }

            // icon
            req.iconDrawable?.let {
                val bitmap = (it as BitmapDrawable).bitmap
                val base64 = ImageUtils.bitmapToBase64(bitmap)
                req.icon = withContext(Dispatchers.Main) {
                    CommonApi.uploadBase64(base64, 11, "jpg").tryAwait { onResult(null); it.show() }
                }?.uri ?: return@launch
            }

            // The loading flag is emitted on a sticky bus, so subscribers that arrive later still
            // see the latest state.
            withContext(Dispatchers.Main) {
                SharedFlowBus.withSticky<LoadingEvent>(LoadingEvent::class.java)
                    .tryEmit(LoadingEvent(true))
                val rsp = try {
                    SpaceApi.addSpace(req).tryAwait { it.show() }
                } finally {
                    SharedFlowBus.withSticky<LoadingEvent>(LoadingEvent::class.java)
                        .tryEmit(LoadingEvent(false))
                }
                onResult(rsp)
            }
        }
    }
}
