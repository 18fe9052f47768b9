/*
 * Bottom sheet for verifying a house: the user picks a building and a room, and submitting either
 * confirms a matching house already in the user's list or files an application for the house
 * passed in. The house argument seeds the project and, from its room code, the building.
 * selectBuilding and selectRoom fill building and room through child sheets, then submit reads
 * room, calls HouseApi through RxHttp and updates the IHouse service's local list. Follow-up
 * dialogs close this sheet when acknowledged, and onStart keeps the sheet expanded at 90% of the
 * screen height.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.data.BuildingInfo
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.data.RoomInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseVerifyBinding
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.tryAwait

class HouseVerifySheet(private val house: HouseInfo) : BottomSheetDialogFragment() {
    private val TAG = "HouseVerifySheet"

    /**
     * Resolved on first use. It can be null, so every read goes through a safe call.
     */
    private val userImpl by lazy { IUser.get() }

    private var project: ProjectInfo = ProjectInfo(
        house.projectId, house.projectUid, house.projectName
    )
    /**
     * Derived only when the house has a roomCode. The first argument is roomCode characters 6-7
     * and the last is characters 8-9, each an empty string if the code is too short. For example,
     * a 10-character code ending in "0102" gives "01" and "02". An 8-character code gives "" for
     * the last argument.
     */
    private var building: BuildingInfo? =
        house.roomCode?.let {
            BuildingInfo(
                if (it.length >= 8) it.substring(
                    6, 8
                ) else "",
                house.projectUid,
                house.unitName ?: "",
                if (it.length >= 10) it.substring(8, 10) else ""
            )
        }
    /**
     * Stays null until the user picks a room in RoomSheet. submit does nothing but warn while it
     * is null.
     */
    private var room: RoomInfo? = null

    /**
     * Assigned only in onStart when the design_bottom_sheet view is found. sheetCallback reads it,
     * which is safe only because the callback is registered after this assignment.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private lateinit var binding: SheetHouseVerifyBinding

    private var onResult: ((Boolean) -> Unit)? = null

    private var onDismiss: (() -> Unit)? = null

    /**
     * setStyle must run before the dialog is created, which is why it is in onCreate rather than
     * in a later lifecycle call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SheetHouseVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sheetTvHouse.text = (house.projectName)
        binding.clProject.setTrailing(project.projectName)
        // The building row is shown only when no building could be derived from the room code.
        binding.clBuilding.setVisible(building == null)
        binding.clBuilding.clickWithDebounce { selectBuilding() }
        binding.clRoom.clickWithDebounce { selectRoom() }
        binding.sheetTvCancel.clickWithDebounce { dismiss() }
        binding.sheetTvSubmit.clickWithDebounce {
            submit()
        }
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        val sheet: FrameLayout? =
            dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

        sheet?.let {
            // Height is 90% of the screen, so a 2000 px screen gives a 1800 px sheet. Setting
            // peekHeight to the same value and turning off hiding means the sheet opens fully and
            // cannot be collapsed.
            it.layoutParams.height = (screenHeight(it.context) * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(sheetCallback)
            behavior.isHideable = false
            behavior.peekHeight = it.layoutParams.height
        }
    }

    private fun selectBuilding() {
        BuildingSheet(project).setOnSelected {
            // Choosing a different building number invalidates the chosen room, so the room and
            // its label are cleared. Re-picking the same building keeps them.
            if (it.buildingNumber != building?.buildingNumber) {
                room = null
                binding.clRoom.setTrailing("")
            }
            building = it
            binding.clBuilding.setTrailing(it.unitName)
        }.show(parentFragmentManager, null)
    }

    private fun selectRoom() {
        // Rooms are listed per building, so without a building only a warning is shown.
        building?.let {
            RoomSheet(it).setOnSelected {
                room = it
                binding.clRoom.setTrailing(it.roomName)
            }.show(parentFragmentManager, null)
        } ?: showWarning("房屋缺少楼栋信息")
    }

    private fun submit() {
        // All the work runs in lifecycleScope, so it is cancelled if the sheet's lifecycle ends
        // mid-request. It stops silently if the IHouse service is missing.
        room?.let { r ->
            lifecycleScope.launch {
                val houseBus = IHouse.get() ?: return@launch
                val sameProjectHouses = houseBus.getTheSameProjectHouses(project.projectId)
                // Looks up the chosen room's uid among the user's houses in this project. A match
                // means the house is already in the list.
                val targetHouse = houseBus.getHouseByAddressId(r.roomUid, sameProjectHouses)
                if (targetHouse != null) {
                    Log.d(TAG, "targetHouse != null 所选房屋:${targetHouse.roomName}")
                    //所选房屋已经认证
                    if (targetHouse.isSelfConfirm) {
                        Log.d(TAG, "所选房屋已认证")
                        showTheSameProjectIsHaveOtherNoConfirmHouseDialog(targetHouse)
                    } else {//所选房屋未认证
                        //直接认证
                        Log.d(TAG, "所选房屋未认证")
                        if (verifySuccess(targetHouse)) {
                            // After a successful confirmation the house list is re-requested for
                            // the current customer. A failure is shown through show() but does not
                            // stop the success dialog.
                            IHouse.get()
                                ?.requestHouses(IUser.get()?.customerId ?: "")
                                ?.tryAwait { it.show() }
                            showConfirmHouseDialog(targetHouse)
                        }
                    }
                } else {
                    Log.d(TAG, "targetHouse == null 当前房屋:${house.roomName}")
                    //认证当前房屋
                    //当前房屋在房屋列表中是否是其他房屋
                    if (sameProjectHouses.size > 1) {
                        //同小区下存在其他房屋  删除当前房屋
                        if (deleteHouse(house)) {
                            houseBus.removeFromLocal(house)
                        }
                    }
                    //申请认证
                    if (applyHouse(house)) {
                        showApplyHouseDialog()
                    }
                }
            }
        } ?: showWarning("请填写完整的房屋信息")
    }

    /**
     * tryAwait yields null on failure after showing the error, so null and false both count as
     * failure. Only a true result marks the passed house confirmed locally. onResult is told the
     * outcome in every case.
     */
    private suspend fun verifySuccess(house: HouseInfo): Boolean {
        val result = HouseApi.userRoomConfirm(
            userImpl?.customerId!!,
            house.roomId,
            "Y",
            "Y"
        ).withLoading().tryAwait { it.show() }
        if (result == true) {
            house.selfConfirm = "Y"
        }
        onResult?.invoke(result ?: false)
        return result ?: false
    }

    private suspend fun deleteHouse(house: HouseInfo): Boolean {
        // Exits the house by its addressId and maps a failed or null response to false.
        return HouseApi.exitHouse(house.addressId).withLoading().tryAwait { it.show() } ?: false
    }

    private suspend fun applyHouse(house: HouseInfo): Boolean {
        return HouseApi.applyHouse(
            house.roomId,
            house.userType
        ).withLoading().tryAwait { it.show() } ?: false
    }

    /**
     * Returns the unconfirmed houses from the IHouse service's current list, or an empty list when
     * the service or its value is null.
     */
    fun getNotConfirmHouseList(): MutableList<HouseInfo> {
        return IHouse.get()?.houses?.value?.filter { !it.isSelfConfirm }?.toMutableList()
            ?: mutableListOf()
    }

    private fun showConfirmHouseDialog(targetHouse: HouseInfo) {
        TorrezoDialog(requireContext())
            .requireMessage("认证通过", textSize = 20f, typeface = 1)
            .requirePositive("好的") {
                // Closes the message dialog first, then this sheet.
                it?.dismiss()
                dismiss()
            }
            .onDismiss { }
            .show(parentFragmentManager, null)
    }

    private fun showApplyHouseDialog() {
        TorrezoDialog(requireContext())
            .requireTitle("认证信息已提交审核")
            .requireMessage("可在【我的】【小区房屋管理】中跟进审核结果")
            .requirePositive("好的") {
                it?.dismiss()
                dismiss()
            }
            .show(parentFragmentManager, null)
    }

    private fun showTheSameProjectIsHaveOtherNoConfirmHouseDialog(targetHouse: HouseInfo) {
        TorrezoDialog(requireContext())
            .requireTitle("同小区内是否还有其他房屋？")
            .requireMessage("${targetHouse.projectName} ${targetHouse.unitName} ${targetHouse.roomName} \n当前房屋已完成认证")
            .requireNegative("没有") {
                it?.dismiss()
                // The "no" answer exits every other unconfirmed house in the same project. The
                // target house and confirmed houses are excluded.
                lifecycleScope.launch {
                    val map = HashMap<HouseInfo, Deferred<Boolean>>()
                    val sameProjectHouses =
                        IHouse.get()?.getTheSameProjectHouses(targetHouse.projectId) ?: arrayListOf()
                    for (house in sameProjectHouses) {
                        if (house.addressId != targetHouse.addressId && !house.isSelfConfirm) {
                            // async(this) starts each exit request at once, so they run
                            // concurrently and are only awaited in the loop below.
                            val job = HouseApi.exitHouse(house.addressId).async(this)
                            map[house] = job
                        }
                    }
                    if (map.isNotEmpty()) {
                        // The loading event brackets the awaiting and is emitted only when at
                        // least one request was started.
                        SharedFlowBus.with(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                        map.forEach {
                            // Each house is removed locally only when its own request returned
                            // true. Failures are shown and skipped.
                            if (it.value.tryAwait { it.show() } == true) {
                                IHouse.get()?.removeFromLocal(it.key)
                            }
                        }
                        SharedFlowBus.with(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                    }
                    // Makes the target the current house only if unconfirmed houses still remain
                    // after the removals.
                    if (getNotConfirmHouseList().isNotEmpty()) {
                        IHouse.get()?.setCurrentHouse(targetHouse)
                    }
                    dismiss()
                }
            }
            .requirePositive("有") {
                it?.dismiss()
                dismiss()
                // The "yes" answer closes this sheet and opens a fresh verification sheet for the
                // target house through the IHouse service.
                IHouse.get()?.showHouseVerify(
                    parentFragmentManager,
                    targetHouse
                )
            }
            .show(parentFragmentManager, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal to the callback set by setOnDismiss, if one was set.
        onDismiss?.invoke()
    }

    /**
     * Both setters return this, so they can be chained before the sheet is shown.
     */
    fun setOnResult(onResult: (Boolean) -> Unit): HouseVerifySheet {
        this.onResult = onResult
        return this
    }

    fun setOnDismiss(callback: () -> Unit): HouseVerifySheet {
        this.onDismiss = callback
        return this
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state change is forced back to expanded, so dragging cannot leave the sheet
            // collapsed or settling elsewhere.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }
}
