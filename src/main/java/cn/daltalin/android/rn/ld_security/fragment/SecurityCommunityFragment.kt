/*
 * A fragment that shows one house's community access-control details and opens that community's
 * doors over Bluetooth. The UI starts either verified or unverified, and checkVerify guards the
 * member, feedback and exit actions behind house verification. Tapping the access card runs the
 * permission request; the result goes to PermissionResultHandler. openDoor asks ISecurity for the
 * user's door houses, passes them to DoorSdk and opens one. It stores mStartTime so that postLog
 * can later report the elapsed time with mEndTime and mScanList, which are internal fields shared
 * with the listener and handler objects.
 */
package cn.daltalin.android.rn.ld_security.fragment

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.ISecurity
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.data.ProjectService
import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.PostLogInfo
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_request.helper.PostLogHelper
import cn.daltalin.android.rn.ld_common.network.withLoading
import com.torrezo.lib_request.model.RequestHouseInfo
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import rxhttp.filter
import rxhttp.tryAwait

/**
 * 门禁小区详情
 */
class SecurityCommunityFragment(private val house: HouseInfo?) :
    RouterFragment<FragmentSecurityCommunityBinding>() {

    private val TAG = "SecurityCommunityFragment"

    /**
     * Each service is looked up through ServiceManager on first use and may be null. Every call site goes
     * through ?. so a missing provider silently skips that work.
     */
    private val houseImplLazy: Lazy<IHouse?> = lazy { IHouse.get() }
    private val userImplLazy: Lazy<IUser?> = lazy(UserImplProvider)
    private val securityImpLazy: Lazy<ISecurity?> = lazy(SecurityImpProvider)

    /**
     * Each getter resolves its service on the first call and reuses that value afterwards,
     * including a null value.
     */
    private fun getHouseImpl() = houseImplLazy.value
    private fun getUserImpl() = userImplLazy.value
    private fun getSecurityImp() = securityImpLazy.value

    /**
     * A null house never needs verification, so checkVerify runs its block straight away. With an
     * unconfirmed house (isSelfConfirm false) it shows the verify flow instead.
     */
    private fun getNeedVerify(): Boolean {
        return house != null && house.isSelfConfirm.not()
    }

    override fun initView() {
        // The click lambdas below capture this local reference to the binding.
        val binding = binding
        if (getNeedVerify()) {
            showNoConfirmUi()
        } else {
            showConfirmUi()
        }
        binding.ivAccessCard.clickWithDebounce {
            // 开门操作
            checkPermission { granted, denied, doNotAskAgain ->
                if (!granted || isSupportBluetooth()) {
                    PermissionResultHandler(this, binding)(granted, denied, doNotAskAgain)
                }
            }
        }
        binding.tvName.text = house?.projectName
        // The service list is a three-column grid with scrolling off. Every ProjectService row
        // uses item_project_service, and taps on item_root go to the click handler.
        binding.rvService.grid(3, scrollEnabled = false).setup {
            addType<ProjectService>(R.layout.item_project_service)
            onClick(R.id.item_root, ServiceItemClickHandler(this@SecurityCommunityFragment))
        }
        binding.clMember.apply {
            // The member entry is hidden unless the house exists and isOwner() is true.
            setVisible(house?.isOwner() == true)
            clickWithDebounce {
                // 成员列表
                checkVerify(NavigateToHouseMemberAction(this@SecurityCommunityFragment))
            }
        }
        binding.tvFeedback.clickWithDebounce {
            // 问题反馈
            checkVerify(NavigateToFeedbackAction(this))
        }
        binding.btnExit.clickWithDebounce {
            // 退出房屋
            checkVerify(ConfirmExitAction(this))
        }
    }

    /**
     * Set once the first load finishes, whether the request succeeded, failed or returned nothing.
     * Later onResume calls therefore never fetch again.
     */
    private var hasLoaded = false

    override fun onResume() {
        super.onResume()
        loadServices()
    }

    /**
     * 加载小区服务
     */
    private fun loadServices() {
        if (hasLoaded.not() && house != null) {
            lifecycleScope.launch {
                val list = SecurityApi.getProjectService(house.projectUid)
                    .filter { true }.tryAwait { it.printStackTrace() }
                // The function group is shown only for a non-empty list; otherwise the views stay
                // as they are.
                if (list.isNullOrEmpty().not()) {
                    binding.groupFunction.setVisible(true)
                    binding.rvService.models = list
                }
                hasLoaded = true
            }
        }
    }

    /**
     * Set just before DoorSdk.openDoor. postLog computes the cost as mEndTime minus this value, so
     * mEndTime must be written after the attempt or the cost comes out negative.
     */
    private var mStartTime: Long = 0

    /**
     * Passed as is into every PostLogInfo; nothing in this class adds to it or clears it.
     */
    internal val mScanList: MutableList<ScanResult> = mutableListOf()

    internal var mEndTime: Long = 0

    /**
     * 开门
     */
    internal fun openDoor(callback: (doorOpenResult: DoorOpenResult) -> Unit) {
        getSecurityImp()?.apply {
            // With no user service the lookup is made with an empty phone string.
            val userPhone = getUserImpl()?.userPhone ?: ""
            getOpenDoorHouseList(userPhone,true, this@SecurityCommunityFragment) { list ->
                val houseInfo = mutableListOf<BluetoothHouseInfo>()
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        // This is an unchecked cast, so any element that is not a RequestHouseInfo
                        // throws ClassCastException.
                        val info = it as RequestHouseInfo
                        houseInfo.add(
                            BluetoothHouseInfo(
                                info.buildingId,
                                info.fsDevs,
                                info.fsPwd,
                                info.addressId,
                                info.code,
                                info.name,
                                info.jsCode,
                                info.jsDevs
                            )
                        )
                    }
                    // The SDK receives the whole list before one entry is chosen to open.
                    DoorSdk.setHouseList(houseInfo)
                    // The target is matched by addressId against IHouse's current house, not
                    // against this fragment's house, and falls back to the first entry. first()
                    // cannot throw here because the list was checked as non-empty.
                    val house =
                        houseInfo.find { it.addressId == getHouseImpl()?.currentHouse?.value?.addressId }
                            ?: houseInfo.first()
                    mStartTime = System.currentTimeMillis()
                    DoorSdk.openDoor(house, DoorOpenListenerImpl(this@SecurityCommunityFragment, callback))
                } else {
                    val result = DoorOpenResult().apply {
                        this.code = ResultCode.NO_HOUSE
                    }
                    callback.invoke(result)
                }
            }
        }
    }

    /**
     * 申请蓝牙权限
     */
    private fun checkPermission(callback: (granted: Boolean, msgList: List<String>?, forwardToSetting: Boolean) -> Unit) {
        // PermissionX can invoke both the settings hook and the request result. This flag makes
        // the caller's callback fire only once, for whichever comes first.
        var isCallback = false
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // Android 12 and later require the Bluetooth scan, advertise and connect runtime
        // permissions in addition to location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        PermissionX.init(this)
            .permissions(permissionList)
            .onForwardToSettings { _, deniedList ->
                if (isCallback.not()) {
                    isCallback = true
                    val nameSet = HashSet<String>()
                    deniedList.map { nameSet.add(permissionName(it)) }
                    // Permanently denied permissions are reported with the third flag set to true,
                    // marking a case that needs the system settings.
                    callback.invoke(false, deniedList, true)
                }
            }
            .request { allGranted, _, deniedList ->
                if (isCallback.not()) {
                    isCallback = true
                    if (allGranted) {
                        callback.invoke(true, null, false)
                    } else {
                        callback.invoke(false, deniedList, false)
                    }
                }
            }
    }

    /**
     * 确认退出房屋
     */
    internal fun confirmExit() {
        // If house is null, the positive button does nothing and the dialog stays open.
        TorrezoDialog(requireContext()).requireTitle("确认退出房屋？")
            .requireNegative(onClick = DismissDialogAction)
            .requirePositive { dialog ->
                house?.let {
                    exitHouse(dialog, it)
                }
            }.show(parentFragmentManager, null)
    }

    /**
     * 退出房屋
     */
    private fun exitHouse(dialog: Dialog?, house: HouseInfo) {
        lifecycleScope.launch {
            // A missing house service, a null step in the chain or a failed request all give
            // false. In that case the dialog stays open and the local data is left untouched.
            val res = getHouseImpl()?.exitHouse(house.addressId)?.withLoading()
                ?.tryAwait { it.printStackTrace() } ?: false
            if (res) {
                dialog?.dismiss()
                // The house is removed locally only after the server confirms the exit.
                getHouseImpl()?.removeFromLocal(house)
            }
        }
    }

    /**
     * 房屋未认证时弹出认证，否则执行 block
     */
    internal fun checkVerify(block: () -> Unit) {
        // While verification is needed, the block is not run, not even after verification
        // succeeds. A true result only switches the screen to the verified UI.
        if (getNeedVerify()) {
            house?.let {
                getHouseImpl()?.showHouseVerify(parentFragmentManager, it, {  interlayer ->
                    if (interlayer) {
                        showConfirmUi()
                    }
                })
            }
        } else {
            block()
        }
    }

    /**
     * 未认证状态的UI
     */
    private fun showNoConfirmUi() {
        binding.apply {
            // The exit button is disabled and labelled as pending, and the room name is masked.
            btnExit.text = "待认证"
            tvRoomName.text = "***  ***"
            maskRvService.setVisible(true)
            maskLlSetting.setVisible(true)
            btnExit.isEnabled = false
            // A negative Z of 10 dp, converted by getDp, draws the service grid beneath
            // maskRvService so the mask covers it.
            rvService.translationZ = -1f * getDp(10)
        }
    }

    /**
     * 已认证状态的UI
     */
    private fun showConfirmUi() {
        binding.apply {
            btnExit.text = "退出房屋"
            tvRoomName.text = house?.roomName
            maskRvService.setVisible(false)
            maskLlSetting.setVisible(false)
            btnExit.isEnabled = true
            // Resets the elevation so the grid draws normally once the masks are hidden.
            rvService.translationZ = 0f
        }
    }

    /**
     * 提示
     */
    internal fun showOpenDoorDialog(title: String, message: String, positive: String, positiveCallback: () -> Unit) {
        // The negative button only dismisses the dialog; the positive button's label and action
        // come from the caller.
        TorrezoDialog(requireContext())
            .requireTitle(title)
            .requireMessage(message)
            .requireNegative(onClick = DismissDialogAction)
            .requirePositive(positive, onClick = DismissAndConfirmAction(positiveCallback))
            .show(parentFragmentManager, null)
    }

    /**
     * 蓝牙SDK相关
     */
    /**
     * 判断是否支持蓝牙
     */
    private fun isSupportBluetooth(): Boolean {
        // Support is checked through DoorSdk's context using the BLE feature flag, not plain
        // Bluetooth.
        return DoorSdk.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    /**
     * 获取蓝牙适配器
     */
    internal fun getBluetoothAdapter(): BluetoothAdapter {
        val bluetoothManager =
            DoorSdk.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter
    }

    /**
     * 判断是否打开了蓝牙
     */
    private fun isOpenBluetooth(): Boolean {
        // Reports whether the system Bluetooth adapter is currently switched on.
        val mBluetoothAdapter = getBluetoothAdapter()
        return mBluetoothAdapter.isEnabled
    }

    /**
     * 权限对应的显示名称
     */
    private fun permissionName(permission: String): String {
        // Both location permissions map to the same label. Scan, advertise, connect and any other
        // permission fall to the generic label.
        return when (permission) {
            Manifest.permission.BLUETOOTH_SCAN -> {
                "扫描附近的设备"
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                "位置信息"
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                "位置信息"
            }
            else -> {
                "等权限"
            }
        }
    }

    /**
     * 判断是否有相应权限
     */
    private fun hasPermission(context: Context, vararg perms: String): Boolean {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 permissions are granted at install, so the check passes.
            return true
        }
        for (perm in perms) {
            // Returns false at the first permission that is not granted; an empty perms list
            // returns true.
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 上传开门日志
     */
    internal fun postLog(doorOpenResult: DoorOpenResult) {
        // For example, a start of 1000 ms and an end of 3500 ms give a cost of 2500 ms.
        val costTime = mEndTime - mStartTime
        val postLogInfo = PostLogInfo(doorOpenResult, costTime, mScanList)
        // The SDK's phone is set before posting, using an empty string when no user service
        // exists.
        DoorSdk.setUsePhone(getUserImpl()?.userPhone ?: "")
        PostLogHelper.postLog(postLogInfo.createJson())
    }
}
