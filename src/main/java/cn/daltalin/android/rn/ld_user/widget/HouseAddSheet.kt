/*
 * Runs a bottom sheet where the user picks a project, a building unit, a room and an owner or
 * renter identity, then submits a house application. Each picker opens a child sheet, and the
 * selections cascade: changing an upstream choice clears the choices below it. If applyInfo is
 * given, the selections are prefilled from that earlier application, and it is deleted before the
 * new one is submitted. On submit, save validates the input and checks the user's cached houses.
 * It then asks for confirmation, exits the old house and applies again, or makes a fresh
 * application. The registered callback runs only after a call succeeds.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.MemberCst
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.data.BuildingInfo
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.data.RoomInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseAddBinding
import com.torrezo.lib_base.base.BaseFragment
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import kotlin.math.roundToInt

/**
 * 房产绑定Sheet
 */
class HouseAddSheet(private val parent: RouterFragment<*>, private val applyInfo: ApplyingHouseInfo? = null) : BottomSheetDialogFragment() {

    /**
     * ui components
     */
    private lateinit var binding: SheetHouseAddBinding
    /**
     * Assigned only in onStart, and only when the design_bottom_sheet view is found; sheetCallback
     * reads it whenever the sheet changes state.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    /**
     * Set through setOnCallback; when null, a successful submit only dismisses the sheet.
     */
    private var callback: (() -> Unit)? = null

    /**
     * service
     */
    private val userImpl: IUser? by lazy { IUser.get() }
    /**
     * Both services may resolve to null; then the account row stays unfilled and the
     * existing-house lookup finds nothing, so save always goes to submitApply.
     */
    private val houseImpl: IHouse? by lazy { IHouse.get() }

    /**
     * data
     */
    private var project: ProjectInfo? = null
    /**
     * building depends on project and room depends on building; the pickers reset these fields
     * when an upstream choice changes.
     */
    private var building: BuildingInfo? = null
    private var room: RoomInfo? = null

    /**
     * lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetHouseAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvCancel.clickWithDebounce {
                dismiss()
            }
            tvSubmit.clickWithDebounce {
                save()
            }
            // 重新提交申请
            initApplyInfo()
            clProject.clickWithDebounce {
                selectCommunity()
            }
            clBuilding.clickWithDebounce {
                selectBuilding()
            }
            clRoom.clickWithDebounce {
                selectRoom()
            }
            clAccount.clickWithDebounce {
                // The sheet is dismissed before navigating, so it does not stay over the user info
                // screen.
                dismiss()
                parent.navigate(Router.USER_INFO)
            }
            userImpl?.user?.value?.personalInfo?.let { personalInfo ->
                binding.clAccount.setTrailing(personalInfo.encryptPhone)
                // The name falls back from userName to userNickname, then to the unset string.
                binding.tvName.text = personalInfo.userName ?: personalInfo.userNickname
                        ?: getString(cn.daltalin.android.rn.ld_common.R.string.unset)
                binding.tvContact.text = personalInfo.userPhone
            }
        }
    }

    /**
     * Rebuilds the three selections from a previous application; only ids, names and roomCode are
     * known, so roomName is left empty.
     */
    private fun initApplyInfo() {
        applyInfo?.apply {
            project = ProjectInfo(projectId = projectId, projectUid = projectUid, projectName = projectName)
            binding.clProject.setTrailing(project?.projectName)
            building = BuildingInfo(
                buildingNumber = if (roomCode.length >= 8) roomCode.substring(6, 8) else "",
                projectUid = projectUid,
                unitName = unitName,
                unitNumber = if (roomCode.length >= 10) roomCode.substring(8, 10) else "",
            )
            binding.clBuilding.setTrailing(building?.unitName)
            room = RoomInfo(
                roomId = roomId,
                roomNumber = roomNumber,
                roomName = "",
                roomCode = roomCode
            )
            binding.clRoom.setTrailing(room?.roomNumber)
            // owner identities: 1, 4; renter identities: 3, 5
            when (userType) {
                MemberCst.OWNER, MemberCst.OWNER_BY_ADD -> {
                    binding.rbOwner.isChecked = true
                }
                MemberCst.RENTER, MemberCst.RENTER_BY_ADD -> {
                    binding.rbRenter.isChecked = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // init peek height
        (binding.root.parent as View).background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val params = it.layoutParams
            // Fixes the sheet at 90% of the screen height, e.g. a 2000 px screen gives 1800 px.
            // Setting peekHeight to the same value makes the collapsed and expanded heights equal.
            params.height = (0.9 * screenHeight(it.context)).roundToInt()
            behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(sheetCallback)
            behavior.isHideable = false
            behavior.peekHeight = it.layoutParams.height
        }
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Forces every state change back to expanded; together with isHideable = false, this
            // stops dragging from collapsing or hiding the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    /**
     * logic
     */
    private fun selectCommunity() {
        CommunitySheet().also {
            it.setOnSelected { r ->
                if (r.projectId != project?.projectId) {
                    building = null
                    binding.clBuilding.setTrailing("")
                    room = null
                    binding.clRoom.setTrailing("")
                }
                project = r
                binding.clProject.setTrailing(r.projectName)
            }
        }.show(parentFragmentManager, null)
    }

    private fun selectBuilding() {
        project?.let {
            BuildingSheet(it).also { buildingSheet ->
                buildingSheet.setOnSelected { building ->
                    if (building.buildingNumber != this.building?.buildingNumber || building.unitNumber != this.building?.unitNumber) {
                        room = null
                        binding.clRoom.setTrailing("")
                    }
                    this.building = building
                    binding.clBuilding.setTrailing(building.unitName)
                }
            }.show(parentFragmentManager, null)
        } ?: run {
            // Building choices are loaded per project, so a project must be chosen first.
            showWarning("请先选择小区")
        }
    }

    private fun selectRoom() {
        building?.let {
            RoomSheet(it).also { roomSheet ->
                roomSheet.setOnSelected { room ->
                    this.room = room
                    // Here the label shows roomName, while initApplyInfo shows roomNumber.
                    binding.clRoom.setTrailing(room.roomName)
                }
            }.show(parentFragmentManager, null)
        } ?: run {
            showWarning("请先选择楼栋")
        }
    }

    /**
     * 提交表单
     */
    private fun save() {
        val roomId = room?.roomId
        // Owner is checked first; only OWNER or RENTER is submitted, never the BY_ADD variants.
        val userType = when {
            binding.rbOwner.isChecked -> {
                MemberCst.OWNER
            }
            binding.rbRenter.isChecked -> {
                MemberCst.RENTER
            }
            else -> null
        }
        if (!checkInputValid(roomId, userType)) return
        // check if current user has bonded the house
        val existHouse = houseImpl?.houses?.value?.find { it.roomId == roomId }
        lifecycleScope.launch {
            // An existing, unconfirmed house with the same identity is confirmed; e.g. existing
            // OWNER_BY_ADD plus a chosen OWNER leads to submitVerify, while a chosen RENTER leads
            // to exitApply. With no match, or an already confirmed house, a fresh application is
            // made. The `!!` cannot throw here, because checkInputValid rejected null values.
            if (existHouse != null && !existHouse.isSelfConfirm) {
                when (userType) {
                    MemberCst.OWNER -> {
                        if (existHouse.userType == MemberCst.OWNER || existHouse.userType == MemberCst.OWNER_BY_ADD) {
                            // same identity: request confirmation
                            submitVerify(existHouse)
                        } else {
                            // identity changed: exit and apply again
                            exitApply(existHouse, MemberCst.OWNER)
                        }
                    }
                    MemberCst.RENTER -> {
                        if (existHouse.userType == MemberCst.RENTER || existHouse.userType == MemberCst.RENTER_BY_ADD) {
                            // same identity: request confirmation
                            submitVerify(existHouse)
                        } else {
                            // identity changed: exit and apply again
                            exitApply(existHouse, MemberCst.RENTER)
                        }
                    }
                }
            } else {
                // submit apply
                submitApply(roomId!!, userType!!)
            }
        }
    }

    /**
     * The room is checked before the identity, so at most one warning is shown per tap.
     */
    private fun checkInputValid(roomId: Long?, userType: Int?): Boolean {
        if (roomId == null) {
            showWarning("请先选择房屋地址")
            return false
        }
        if (userType == null) {
            showWarning("请先选择认证身份")
            return false
        }
        return true
    }

    private suspend fun submitApply(roomId: Long, userType: Int) {
        (parent as BaseFragment<*>).showLoading()
        applyInfo?.also {
            // When resubmitting, the old application must be deleted first. Any result other than
            // true, including null after an error, stops here without applying.
            val deleted = delete(it.id).tryAwait({ error ->
                error.show()
            })
            if (deleted != true) {
                parent.dismissLoading()
                return
            }
        }
        // tryAwait shows the error and yields null, so only an explicit true closes the sheet.
        val result = HouseApi.applyHouse(roomId, userType).tryAwait({ error ->
            error.show()
        })
        parent.dismissLoading()
        if (result == true) {
            dismiss()
            showSuccess()
            callback?.invoke()
        }
    }

    /**
     * 重新录入，删除错误申请
     */
    private fun delete(applyId: Long) = HouseApi.deleteApply(listOf(applyId.toString()))

    /**
     * exit previous apply
     * submit new apply
     */
    private suspend fun exitApply(house: HouseInfo, userType: Int) {
        (parent as BaseFragment<*>).showLoading()
        // The old house must be exited before reapplying; if the exit fails, nothing else is sent.
        val exitResult = HouseApi.exitHouse(house.addressId).tryAwait({ error ->
            error.show()
        })
        if (exitResult != true) {
            parent.dismissLoading()
            return
        }
        val applyResult = HouseApi.applyHouse(house.roomId, userType).tryAwait({ error ->
            error.show()
        })
        parent.dismissLoading()
        if (applyResult != true) return
        // The cached house is removed only after both the exit and the new application succeed.
        houseImpl?.removeFromLocal(house)
        dismiss()
        showSuccess()
        callback?.invoke()
    }

    private fun showSuccess() {
        // The dialog uses parentFragmentManager, so it stays on screen after this sheet is
        // dismissed.
        TorrezoDialog(requireContext())
            .requireTitle("认证信息已提交审核")
            .requireMessage("审核结果将以短信及APP通知形式\n发送给您")
            .requirePositive("好的") {
                it?.dismiss()
            }.show(parentFragmentManager, null)
    }

    private suspend fun submitVerify(house: HouseInfo) {
        // The `!!` throws if the user service or its customerId is null.
        val confirm = HouseApi.userRoomConfirm(userImpl?.customerId!!, house.roomId, "Y", "Y")
        // show the global loading while the confirmation is running
        val result = object : Await<Boolean> {
            override suspend fun await(): Boolean {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val awaited = runCatching { confirm.await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                return awaited.getOrThrow()
            }
        }.tryAwait({ error ->
            error.show()
        })
        if (result == true) {
            // Marks the cached house as confirmed; unlike the other paths, no success dialog is
            // shown.
            house.selfConfirm = "Y"
            dismiss()
            callback?.invoke()
        }
    }

    /**
     * Returns the sheet so the call can be chained before show.
     */
    fun setOnCallback(callback: () -> Unit): HouseAddSheet {
        this.callback = callback
        return this
    }

}
