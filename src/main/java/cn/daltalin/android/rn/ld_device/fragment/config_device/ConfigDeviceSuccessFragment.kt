/*
 * Shows the final step of adding a device, where the user names it and picks the space that will
 * hold it. The confirm button first renames the device, then binds it to the chosen space, then
 * updates the local space cache and hands control to ConfigDeviceNavigator. The chosen space lives
 * in spaceInfo. It starts from the current space and is replaced by picks from a multi-level
 * sheet. That sheet is built from the space tree under a synthetic root with id -1, which can also
 * create new spaces in place.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.data.Did
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.data.req.AddDeviceInSpaceReq
import cn.daltalin.android.rn.ld_common.data.req.RenameDeviceReq
import cn.daltalin.android.rn.ld_common.flow.AddDeviceFlow
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_device.data.SpaceFolder
import cn.daltalin.android.rn.ld_device.databinding.FragmentConfigDeviceSuccessBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import coil.load
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.ext.minus
import com.torrezo.lib_ui.widget.DynamicLevelSheet
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.launch
import rxhttp.tryAwait

class ConfigDeviceSuccessFragment : BaseConfigDeviceFragment<FragmentConfigDeviceSuccessBinding>() {

    private val TAG = "ConfigDeviceSuccessFragment"

    private val spaceImpl: ISpace? by lazy {
        ISpace.get()
    }
    private val curSpace: SpaceInfo? by lazy {
        spaceImpl?.currentSpace?.value
    }
    /**
     * Evaluated when the fragment is constructed, so the lazy space service is resolved then. It
     * takes the current space unless that space is the -1 placeholder, otherwise the first known
     * space, and it may stay null.
     */
    private var spaceInfo: SpaceInfo? = if (curSpace != null && curSpace!!.id != -1L) {
        curSpace
    } else {
        spaceImpl?.spaces?.firstOrNull()
    }

    private val deviceImpl: IDevice? by lazy {
        IDevice.get()
    }

    override fun initView() {
        super.initView()
        binding.etName.setText(vm.configDeviceInfo.product.productName)
        binding.ivIcon.load(vm.configDeviceInfo.product.productPic) {
            error(R.drawable.placeholder_device)
        }
        // The empty handler and the no-op back-press callback below keep the user on this screen
        // until the flow continues.
        binding.actionBar.setOnBack {

        }
        // The two requests run in order, and either one failing stops the flow. tryAwait gives
        // null on error after its handler runs, and the elvis turns that, or a missing device
        // service, into false.
        binding.mainButton.setOnClickListener {
            lifecycleScope.launch {
                val space = spaceInfo
                if (space == null) {
                    showWarning("请选择要绑定的空间")
                    return@launch
                }
                val name = binding.etName.text.toString()
                if (!checkNameValid(name)) {
                    return@launch
                }
                //设置设备名
                showLoading()
                val renamed =
                    deviceImpl?.renameDevice(RenameDeviceReq(name, vm.configDeviceInfo.did))
                        ?.tryAwait {
                            // Only the rename error path dismisses the loader here. The add
                            // request's handler leaves it up, and the dismissLoading after that
                            // call closes it.
                            dismissLoading()
                            show(it)
                        } ?: false
                if (!renamed) {
                    dismissLoading()
                    return@launch
                }
                //添加设备到空间
                val added = deviceImpl?.addDeviceInSpace(
                    AddDeviceInSpaceReq(vm.configDeviceInfo.did, space.id)
                )?.tryAwait {
                    show(it)
                } ?: false
                dismissLoading()
                if (added) {
                    //保存设备到所选的空间
                    addDeviceToSpace(vm.configDeviceInfo.did, space.id)
                    // The parent listening on key "config" gets the success flag and the final
                    // name.
                    setFragmentResult(
                        "config", bundleOf(
                            "success" to true,
                            "name" to name
                        )
                    )
                    AddDeviceFlow.notifyRefresh()
                    ConfigDeviceNavigator.navigate(
                        vm.configDeviceInfo,
                        this@ConfigDeviceSuccessFragment,
                        null
                    )
                }
            }
        }
        // Enabled only for a real space. The -1 id marks the synthetic root or an unset current
        // space.
        binding.mainButton.isEnabled = spaceInfo != null && spaceInfo!!.id != -1L
        binding.tvSpace.text = spaceInfo?.showName ?: "请选择房间"
        binding.tvSpace.setOnClickListener {
            showSpaceSheet()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // 拦截返回键，不做处理
        }
    }

    private fun showSpaceSheet() {
        val showList = arrayListOf<SpaceInfo>()
        val allSpaces = spaceImpl?.spaces
        // Assumes the service and its space list exist. A null list throws here.
        showList.addAll(allSpaces!!)

        // Wraps every top-level space under one root so the sheet always starts from a single
        // level.
        val allSpace = SpaceInfo(id = -1L, name = "全部空间").apply {
            childList.clear()
            childList.addAll(showList)
        }
        val list = arrayListOf<SpaceInfo>()
        list.add(allSpace)
        val defaultFolder = SpaceFolder(null, null).apply {
            this.folderName = "请选择"
        }
        // curFolder holds the last highlighted folder, and the add-space button reads it to decide
        // the new space's parent.
        val folders = SpaceFolder.fromSpaceInfo(list, null)
        var curFolder: SpaceFolder? = null
        val sheet = DynamicLevelSheet(requireContext(), folders, defaultFolder)
        sheet.showIndicator(true)
            .setOnSelected { dialog, folder, folderList ->
                curFolder = folder
                folder?.folderName?.showSuccess()
            }
            .requireNegative(
                "添加空间",
                textColor = getColor(requireContext(), R.color.color_303030),
                solidColor = getColor(requireContext(), R.color.color_ffffff),
                strokeColor = getColor(requireContext(), R.color.color_303030),
                strokeWidth = 1,
                radius = 50
            ) {
                // Selecting the root means "no parent", so the new space is created at top level.
                var space: SpaceInfo? = curFolder?.spaceInfo
                if (space != null && space.id == -1L) {
                    space = null
                }
                spaceImpl?.showAddSpaceSheet(this@ConfigDeviceSuccessFragment, space, { showLoading() }) { dialog, info ->
                    dismissLoading()
                    if (info != null) {
                        dialog?.dismiss()
                        // A top-level space is added under the root folder and to the service's
                        // list. Otherwise it goes under the highlighted folder and into that
                        // space's children. In both cases the sheet is refreshed so the new entry
                        // shows up.
                        if (space == null) {
                            folders.firstOrNull()?.itemSublist?.add(
                                SpaceFolder(info, arrayListOf()).apply {
                                    this.parentFolder = folders.firstOrNull()
                                }
                            )
                            spaceImpl?.spaces?.add(info)
                        } else {
                            curFolder?.itemSublist?.add(
                                SpaceFolder(info, arrayListOf()).apply {
                                    this.parentFolder = curFolder
                                }
                            )
                            space.childList.add(info)
                        }
                        sheet.refresh()
                    }
                }
            }
            .requirePositive(
                "确定",
                textColor = getColor(requireContext(), R.color.color_ffffff),
                solidColor = getColor(requireContext(), R.color.primary),
                radius = 50
            ) { dialog, folder, fullFolderList ->
                dialog?.dismiss()
                // The path list includes the root, so a size of one means only the root was
                // picked. For example, [root, Home] selects Home, while [root] changes nothing.
                if (folder != null && fullFolderList.size > 1) {
                    spaceInfo = folder.spaceInfo
                    binding.mainButton.isEnabled = true
                    val fullFolderText = createFullFolderText(fullFolderList)
                    binding.tvSpace.text = fullFolderText
                }
            }
            .show(parentFragmentManager, null)
    }

    /**
     * Rejects empty names and names that TextUtils reports as containing emoji, with a warning for
     * each.
     */
    private fun checkNameValid(name: String): Boolean {
        if (name.isEmpty()) {
            showWarning("设备名称不可为空")
            return false
        } else if (TextUtils.containsEmoji(name)) {
            showWarning("设备名称不可包含表情")
            return false
        }
        return true
    }

    /**
     * Builds the label from the selected path and skips the root by its display name. For example,
     * [root, Home, Bedroom] gives "Home | Bedroom | " before it is passed through minus with the
     * separator.
     */
    private fun createFullFolderText(fullFolderList: List<SpaceFolder>): String {
        val sb = StringBuffer()
        for (item in fullFolderList) {
            if (item.folderName != "全部空间") {
                sb.append(item.spaceInfo?.name).append(" | ")
            }
        }
        var fullFolderText = sb.toString()
        fullFolderText = fullFolderText.minus(" | ")
        return fullFolderText
    }


    /**
     * Mirrors the server-side move in the cached tree. The device is dropped from the current
     * space, or from the first space when the current one is -1, and a Did entry is added to the
     * target. If either space is not found, that step is skipped.
     */
    private fun addDeviceToSpace(did: String, targetSpace: Long) {
        var currentSpace: Long? = spaceImpl?.currentSpace?.value?.id
        if (currentSpace == -1L) {
            currentSpace = spaceImpl?.spaces?.firstOrNull()?.id
        }
        spaceImpl?.spaces?.let {
            val findCurrentSpace = it.findSpace(currentSpace)
            findCurrentSpace?.deviceList?.removeAll {
                it.did == did
            }

            val findTargetSpace = it.findSpace(targetSpace)
            findTargetSpace?.deviceList?.add(Did(did))
        }
    }
}
