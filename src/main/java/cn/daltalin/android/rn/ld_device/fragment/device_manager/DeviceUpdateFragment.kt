/*
 * Lets the user rename a device and move it to another space, then hands the result back to the
 * previous screen. initView fills the name field and space label from the device and space found
 * by the "did" argument, and initData seeds selectedSpace with that space. The space sheet shows a
 * folder tree under a made-up root with id -1, lets the user add a space under the highlighted
 * folder, and stores the confirmed space. save checks the name, then runs rename and bindSpace in
 * that order inside lifecycleScope. It publishes an "update" result and pops back only when both
 * calls succeed.
 */
package cn.daltalin.android.rn.ld_device.fragment.device_manager

import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.Did
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.findSpaceByDid
import cn.daltalin.android.rn.ld_common.data.pathName
import cn.daltalin.android.rn.ld_common.data.req.AddDeviceInSpaceReq
import cn.daltalin.android.rn.ld_common.data.req.RenameDeviceReq
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_device.data.SpaceFolder
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceUpdateBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.ext.minus
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.DynamicLevelSheet
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.launch
import rxhttp.tryAwait

class DeviceUpdateFragment : RouterFragment<FragmentDeviceUpdateBinding>() {

    /**
     * Set from curSpace in initData and replaced when the sheet is confirmed; bindSpace stops with
     * a warning while it is null.
     */
    private var selectedSpace: SpaceInfo? = null
    private val deviceImpl: IDevice? by lazy { IDevice.get() }
    internal val spaceImpl: ISpace? by lazy { ISpace.get() }

    /**
     * When the argument is missing, device and curSpace are null and bindSpace returns false.
     */
    private val did: String? by lazy { arguments?.getString("did") }
    /**
     * Resolved once, on first access, from the shared device cache; rename edits this same object
     * after a successful request.
     */
    private val device: DeviceInfo? by lazy {
        deviceImpl?.devices?.let { deviceList ->
            deviceList.find { it.did == did }
        }
    }
    /**
     * Found once, on first access, as the space holding the device; it is not recomputed after
     * bindSpace moves the device.
     */
    private val curSpace: SpaceInfo? by lazy {
        did?.let {
            spaceImpl?.spaces?.findSpaceByDid(it)
        }
    }

    override fun initView() {
        binding.etName.setText(device?.deviceName)
        // Shows an empty label when the space list is unavailable or the device belongs to no
        // space.
        binding.tvSpace.text = spaceImpl?.spaces?.let { spaces -> curSpace?.pathName(spaces) } ?: ""
        binding.tvSpace.clickWithDebounce {
            showSpaceSheet()
        }
        binding.btnSave.clickWithDebounce {
            save()
        }
    }

    override fun initData() {
        // Seeding here means a save without opening the sheet rebinds the device to its current
        // space.
        selectedSpace = curSpace
    }

    /** 显示多级列表切换空间 */
    private fun showSpaceSheet() {
        // All real top-level spaces are wrapped under one made-up root with id -1, so the sheet
        // starts from a single "全部空间" entry.
        val spaceList = ArrayList<SpaceInfo>().apply {
            add(
                SpaceInfo(
                    -1,
                    "全部空间"
                ).apply {
                    childList.clear()
                    childList.addAll(spaceImpl?.spaces ?: emptyList())
                }
            )
        }
        val rootFolder = SpaceFolder(null, null).apply { folderName = "请选择" }
        val folderList = SpaceFolder.fromSpaceInfo(spaceList, null)
        // Preselects the device's current space in the sheet when it can be found in the tree.
        val targetFolder = curSpace?.let { findTargetFolder(folderList, it) }
        // Tracks the last folder the user tapped; starting at the current space makes "添加空间"
        // create a child of it when nothing has been tapped.
        var curFolder: SpaceFolder? = targetFolder
        val folderSheet = DynamicLevelSheet(requireContext(), folderList, rootFolder)
        folderSheet
            .apply { targetFolder?.let { setTargetItemTab(it) } }
            .setOnSelected { _, folder, _ -> curFolder = folder }
            .requireNegative(
                text = "添加空间",
                textColor = getColor(requireContext(), R.color.color_303030),
                solidColor = getColor(requireContext(), R.color.color_ffffff),
                strokeColor = getColor(requireContext(), R.color.color_303030),
                strokeWidth = 1,
                radius = 8,
                onClick = { dialog ->
                    val parentInfo = curFolder?.spaceInfo?.let {
                        // The made-up root maps to a null parent, which means the new space is
                        // top-level.
                        if (it.id == -1L) null
                        else it
                    }
                    spaceImpl?.showAddSpaceSheet(
                        this@DeviceUpdateFragment,
                        parentInfo,
                        { showLoading() },
                        { d, newSpace ->
                            dismissLoading()
                            // With no new space, the sheet stays open and nothing is changed.
                            if (newSpace != null) {
                                d?.dismiss()
                                if (parentInfo == null) {
                                    folderList.firstOrNull()?.let {
                                        // The root folder is only extended when it already has a
                                        // sublist to hold the new folder.
                                        if (it.itemSublist == null) return@let
                                        val folder = SpaceFolder(
                                            newSpace,
                                            mutableListOf()
                                        )
                                        folder.parentFolder = folderList.firstOrNull()
                                        it.itemSublist!!.add(folder)
                                    }
                                    // Also added to the shared space list, so pathName and later
                                    // sheets can find it.
                                    spaceImpl?.spaces?.add(newSpace)
                                } else {
                                    // For a nested space, both the folder tree and
                                    // parentInfo.childList are updated so the two models stay the
                                    // same.
                                    curFolder?.let { folder ->
                                        folder.itemSublist?.let { itemSubList ->
                                            val folder = SpaceFolder(
                                                newSpace,
                                                mutableListOf()
                                            )
                                            folder.parentFolder = curFolder
                                            itemSubList.add(folder)
                                        }
                                    }
                                    parentInfo.childList.add(newSpace)
                                }
                                // Redraws the sheet so the new folder appears without reopening
                                // it.
                                folderSheet.refresh()
                            }
                        }
                    )
                }
            )
            .requirePositive(
                text = "确定",
                textColor = getColor(requireContext(), R.color.color_ffffff),
                solidColor = getColor(requireContext(), R.color.color_303030),
                strokeWidth = 1,
                radius = 8,
                onClick = { dialog, folder, fullFolderList ->
                    dialog?.dismiss()
                    if (folder == null) return@requirePositive
                    if (fullFolderList.size > 1) {
                        // The choice is kept only when the confirmed list holds more than one
                        // folder; with a single entry, selectedSpace and the label stay as they
                        // were.
                        selectedSpace = folder.spaceInfo
                        binding.tvSpace.text = createFullFolderText(fullFolderList)
                    }
                }
            )
            .show(parentFragmentManager, null)
    }

    /**
     * Depth-first search through childList that returns the first folder whose space id matches,
     * or null when no folder matches.
     */
    private fun findTargetFolder(
        folderList: List<SpaceFolder>,
        target: SpaceInfo
    ): SpaceFolder? {
        folderList.forEach { folder ->
            if (folder.spaceInfo?.id == target.id) {
                return folder
            }
            if (folder.childList != null && folder.childList!!.isNotEmpty()) {
                val result = findTargetFolder(folder.childList!!, target)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }


    /**
     * For [root(-1), Home, Bedroom] the loop builds "Home | Bedroom | ", and then minus(" | ") is
     * applied. Folders without spaceInfo count as -1 and are skipped.
     */
    private fun createFullFolderText(fullFolderList: List<SpaceFolder>): String {
        var folderNames = ""
        fullFolderList.forEach {
            val spaceName = it.spaceInfo?.name ?: ""
            val spaceId = it.spaceInfo?.id ?: -1L
            if (spaceId != -1L) {
                folderNames = "$folderNames${spaceName} | "
            }
        }
        return folderNames.minus(" | ")
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        // An empty name or one with emoji stops the save before any loading or request.
        if (!checkInputValid(name)) return
        showLoading()
        lifecycleScope.launch {
            // Rename runs first; when it fails, the device is not moved to another space.
            if (!rename(name)) {
                dismissLoading()
                return@launch
            }
            if (!bindSpace()) return@launch
            dismissLoading()
            showSuccess("保存成功")
            // The location is the selected space's path with " | " turned into "/", or an empty
            // string when no path can be built.
            setFragmentResult(
                "update", bundleOf(
                    "name" to name,
                    "location" to (spaceImpl?.spaces?.let { spaces ->
                        selectedSpace?.pathName(spaces)
                    } ?: "").replace(" | ", "/")
                )
            )
            popBackStack()
        }
    }

    private fun checkInputValid(name: String): Boolean {
        if (name.isEmpty()) {
            showWarning("设备名称不可为空")
            return false
        }
        if (TextUtils.containsEmoji(name)) {
            showWarning("设备名称不可包含表情")
            return false
        }
        return true
    }

    private suspend fun rename(name: String): Boolean {
        val req = RenameDeviceReq(name, did)
        // The error callback closes loading and shows the error. A null result from a missing
        // service or a failed await counts as false.
        val r = deviceImpl?.renameDevice(req)?.tryAwait({
            dismissLoading()
            show(it)
        }) ?: false
        if (r) {
            // Updates the cached device and notifies its observers, so other views see the new
            // name without reloading.
            device?.deviceName = name
            device?.notifyChange()
        }
        return r
    }

    private suspend fun bindSpace(): Boolean {
        val did = did ?: return false
        // Saving needs a chosen space; without one, the user is warned and the move is not sent.
        val spaceId = selectedSpace?.id ?: run {
            dismissLoading()
            showWarning("请选择空间")
            return false
        }
        val req = AddDeviceInSpaceReq(did, spaceId)
        val r = deviceImpl?.addDeviceInSpace(req)?.tryAwait({
            dismissLoading()
            show(it)
        }) ?: false
        if (r) {
            // Moves the device in the local cache. When the chosen space is the current one, the
            // entry is removed and added back to the same list.
            curSpace?.deviceList?.removeAll { it.did == did }
            selectedSpace?.deviceList?.add(Did(did))
        }
        return r
    }
}
