/*
 * Runs one Bluetooth LE door-opening attempt. openDoor checks BLE support, adapter state and
 * location permission, then starts a two-second countdown and a scan. For the first 500 ms the
 * scan callbacks collect vendor devices, one entry per MAC. The next callback that finds results,
 * or the countdown's finish, stops the scan and hands the list to dealWithStopScan. That step
 * keeps the five strongest by RSSI, splits them into permitted and unpermitted lists with the
 * per-vendor permission checks, and sends the strongest permitted device to startOpen. startOpen
 * picks the vendor's BaseOpenDoor connector and retries or moves on depending on its result code,
 * reporting outcomes through DoorSdk.DoorOpenListener.
 */
package com.torrezo.lib_bluetooth.helper

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.factory.AjbOpenDoor
import com.torrezo.lib_bluetooth.factory.BaseOpenDoor
import com.torrezo.lib_bluetooth.factory.DiNaiKeOpenDoor
import com.torrezo.lib_bluetooth.factory.FsOpenDoor
import com.torrezo.lib_bluetooth.factory.HaikangOpenDoor
import com.torrezo.lib_bluetooth.factory.JsOpenDoor
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil
import com.torrezo.lib_bluetooth.util.MyUtil
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * resetStatus clears the per-attempt flags at each openDoor. mLastScanList, mBuilding and the
 * Timer are not reset there, so they carry over between calls.
 */
class DoorHelper {
    companion object {
        //最大扫描次数
        private const val MAX_SCAN_TIMES = 5

        //最大重连次数
        private const val MAX_RECONNECT_TIMES = 3

        /**
         * Lives in the companion, so every DoorHelper instance shares one value. The countdown's
         * onFinish sets it and resetStatus clears it. While it is set, startScan reports a timeout
         * instead of scanning again.
         */
        private var mIsScanTimeOut = false
    }

    private val TAG = DoorHelper::class.java.simpleName

    //安居宝帮助类
    private val mAjbHelper = AjbDoorHelper()

    //防止重复的
    private val mDeviceMacList = mutableListOf<String>()

    //扫描到的设备结果
    private val mScanList = mutableListOf<ScanResult>()

    /**
     * Snapshot of the previous non-empty scan, taken in startScan before the lists are cleared.
     * resetStatus leaves it alone, so a scan that finds nothing can fall back on devices seen
     * during an earlier openDoor call.
     */
    private val mLastScanList = mutableListOf<ScanResult>()

    //无权限列表
    private val mNoPermissionList = mutableListOf<ScanResult>()

    //有权限的列表
    private val mHavePermissionList = mutableListOf<ScanResult>()

    //传进来的房屋列表
    private val mHouseList = mutableListOf<BluetoothHouseInfo>()

    /**
     * The vendor connector in use. release forwards to it while mOpening is true, and it is set to
     * null after a successful open.
     */
    private var mOpenDoor: BaseOpenDoor? = null

    //当前房屋信息
    private lateinit var mCurrentHouseInfo: BluetoothHouseInfo

    //重连次数
    private var mReconnectTimes = MAX_RECONNECT_TIMES

    //有权限的房屋信息，加房屋名称搜索的时候，可能匹配到其他房屋信息。
    private var mHavePermissionHouseInfo: BluetoothHouseInfo? = null

    /**
     * True between startScan and stopScan. Both scan callbacks ignore results while it is false,
     * and the countdown acts only if it is still set.
     */
    private var mScanning = false

    /**
     * Set back to MAX_SCAN_TIMES by the timer task every 30 ticks.
     */
    private var mTimes: Int = MAX_SCAN_TIMES

    //是否重试开门
    private var mRetryOpen: Boolean = false

    /**
     * True from startConnect until the connector reports a result. release uses it to decide
     * whether to release mOpenDoor.
     */
    private var mOpening = false

    //是否释放了
    private var mRelease = false

    //500毫秒是否已结束
    private var mIsTime500Finish: Boolean = false

    //是否使用了老的扫描结果
    private var mUseOldResult = false

    //当前设备的索引
    private var mCurrentDeviceIndex: Int = 0

    /**
     * Holds the value most recently returned by getAjbManufacturer. Every AJB or DNK check against
     * a 14-character house code overwrites it. handleTimeout attaches it to the result only when
     * it is not empty.
     */
    private var mBuilding: String = ""

    /**
     * The task and Timer are created once and kept until release cancels them and sets both to
     * null. mSecond counts their one-second ticks.
     */
    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    private var mSecond: Int = 0

    /**
     * Listener from the latest openDoor. handleTimeout and the scan-side paths report through it,
     * while startOpen uses the listener passed to it.
     */
    private var mListener: DoorSdk.DoorOpenListener? = null
    /**
     * Most recent connector result. startOpen re-sends it with TIME_OUT_OPEN_DOOR when it finds
     * the helper released.
     */
    private var mDoorOpenResult: DoorOpenResult? = null


    //判断当前设备是否支持蓝牙4.0
    private fun isSupportBluetooth(): Boolean {
        return DoorSdk.getContext().packageManager.hasSystemFeature("android.hardware.bluetooth_le")
    }

    //获取当前蓝牙适配器
    private fun getBluetoothAdapter(): BluetoothAdapter {
        val bluetoothManager = DoorSdk
            .getContext()
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter
    }

    //是否打开蓝牙
    private fun isOpenBluetooth(): Boolean {
        val bluetoothAdapter = getBluetoothAdapter()
        return bluetoothAdapter.isEnabled
    }

    //判断是否有定位权限
    private fun hasPermissionOfLocation(): Boolean {
        // Only fine location is checked. When it is missing, openDoor stops with
        // NO_PERMISSION_OF_LOCATION.
        val ret = ContextCompat.checkSelfPermission(DoorSdk.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        return ret == PackageManager.PERMISSION_GRANTED
    }

    //超时处理
    private fun handleTimeout() {
        // The code starts as NO_FOUND_DEVICE and changes only when three things hold: devices were
        // found, none is permitted, and an unpermitted one exists. In that case the vendor of the
        // first unpermitted device selects the matching *_AUTH code. building is added only when
        // mBuilding holds text.
        val doorOpenResult = if (mBuilding.isNotEmpty()) {
            DoorOpenResult(ResultCode.NO_FOUND_DEVICE, mCurrentHouseInfo, mHavePermissionHouseInfo, building = mBuilding)
        } else {
            DoorOpenResult(ResultCode.NO_FOUND_DEVICE, mCurrentHouseInfo, mHavePermissionHouseInfo)
        }
        if (mScanList.isEmpty()) {
            doorOpenResult.code = ResultCode.NO_FOUND_DEVICE
        } else {
            if (mHavePermissionList.isEmpty()) {
                if (mNoPermissionList.isNotEmpty()) {
                    // When reached from dealWithStopScan, this list follows the RSSI-sorted order,
                    // so the code reflects the strongest unpermitted device. Vendor tests run as
                    // AJB, FuShi, JieShun, DNK, HK. A device named door matches none of them and
                    // leaves NO_FOUND_DEVICE.
                    val fistDev = mNoPermissionList.first()

                    when {
                        isAjb(fistDev) -> {
                            doorOpenResult.code = ResultCode.AJB_AUTH
                        }
                        isFuShi(fistDev) -> {
                            doorOpenResult.code = ResultCode.FS_AUTH
                        }
                        isJieShun(fistDev) -> {
                            doorOpenResult.code = ResultCode.JS_AUTH
                        }
                        isDnk(fistDev) -> {
                            doorOpenResult.code = ResultCode.DNK_AUTH
                        }
                        isHk(fistDev) -> {
                            doorOpenResult.code = ResultCode.HK_AUTH
                        }
                        else -> {
                            doorOpenResult.code = ResultCode.NO_FOUND_DEVICE
                        }
                    }
                } else {
                    doorOpenResult.code = ResultCode.NO_FOUND_DEVICE
                }
            } else {
                doorOpenResult.code = ResultCode.NO_FOUND_DEVICE
            }
        }
        // The scan list is sent before the result on every call, even when it is empty.
        mListener?.onScanList(mScanList)
        mListener?.onResult(doorOpenResult)
    }

    //重置状态
    private fun resetStatus() {
        // Called at the start of each openDoor. Scan lists, mLastScanList and mBuilding are left
        // untouched; startScan clears the per-scan lists itself.
        mIsScanTimeOut = false
        mIsTime500Finish = false
        mUseOldResult = false
        mRetryOpen = false
        mOpening = false
        mRelease = false

        // With a starting value of 3, the budget allows the first connection plus two retries,
        // shared by every device tried in this attempt.
        mReconnectTimes = MAX_RECONNECT_TIMES
        mCurrentDeviceIndex = 0

        mDoorOpenResult = null
    }

    //是否是安居宝
    private fun isAjb(scanResult: ScanResult): Boolean {
        // Matches on the advertised name only. A null name equals neither literal and gives false.
        val name = scanResult.device.name
        val mac = scanResult.device.address

        //安居宝
        return name == "AjbBle" || name == "AjbBle-iBeacon"
    }

    //是否是富士
    private fun isFuShi(scanResult: ScanResult): Boolean {
        // Either the name or the MAC prefix is enough. Any device whose address starts with 00:0E
        // counts as FuShi, and isDeviceOurNeed tests FuShi before JieShun, HK and DNK.
        val name = scanResult.device.name
        val mac = scanResult.device.address

        //富士
        return name == "HMSoft" || mac.startsWith("00:0E")
    }

    //是否是捷顺
    private fun isJieShun(scanResult: ScanResult): Boolean {
        // The comparison ignores case. A null name gives false.
        val name = scanResult.device.name
        val mac = scanResult.device.address


        //捷顺
        return name.equals("JSST-BLE-ACS", true)
    }

    private fun isHk(scanResult: ScanResult): Boolean {
        // permissionOfHk later reads characters 3 to 12 of this same name.
        val name = scanResult.device.name

        //名字以HIK开头
        return !name.isNullOrEmpty() && name.startsWith("HIK")
    }

    //是否是迪奈克
    private fun isDnk(scanResult: ScanResult): Boolean {
        // Both conditions must hold: the exact name TORREZOBle, and the text F0FF, in any case, at
        // characters 10 to 13 of the hex form of the raw scan record.
        val name = scanResult.device.name
        if ("TORREZOBle" == name) {
            val hexString = FsEncodeUtil.bytesToHexString(scanResult.scanRecord)
            // Hex text shorter than 14 characters cannot contain that slice, so the device is
            // rejected before substring is called.
            if (hexString.length < 14) {
                return false
            }
            val substring10 = hexString.substring(10, 14)
            val flag = substring10.uppercase(Locale.getDefault())
            return flag == "F0FF"
        }
        return false
    }

    //判断是否是我们需要的设备，并按有无权限分组
    private fun isDeviceOurNeed(scanResult: ScanResult): Boolean {

        // Besides returning a Boolean, this puts the device into mHavePermissionList or
        // mNoPermissionList and may set mHavePermissionHouseInfo and mBuilding. dealWithStopScan
        // depends on those side effects.
        var havePermission = false

        val deviceName = scanResult.device.name
        val mac = scanResult.device.address

        // The first vendor test that matches decides. A device matching none, such as one named
        // door, stays without permission and goes to mNoPermissionList.
        if (isAjb(scanResult)) {
            //是安居宝
            havePermission = permissionOfAjb(scanResult)
            Log.d(TAG, "havePermission ajb:$havePermission - name:$deviceName - mac:$mac")
        } else if (isFuShi(scanResult)) {
            //是富士
            havePermission = permissionOfFs(scanResult)
            Log.d(TAG, "havePermission fs:$havePermission - name:$deviceName - mac:$mac")

        } else if (isJieShun(scanResult)) {
            //是捷顺
            havePermission = permissionOfJs(scanResult)

            Log.d(TAG, "havePermission js:$havePermission - name:$deviceName - mac:$mac")
        } else if (isHk(scanResult)) {
            //是海康
            havePermission = permissionOfHk(scanResult)

            Log.d(TAG, "havePermission hk:$havePermission - name:$deviceName - mac:$mac")
        } else if(isDnk(scanResult)){
            havePermission = permissionOfDnk(scanResult)
            Log.d(TAG, "havePermission dnk:$havePermission - name:$deviceName - mac:$mac")
        }
        Log.d(TAG, "结果是:$havePermission")

        if (havePermission) {
            mHavePermissionList.add(scanResult)
        } else {
            mNoPermissionList.add(scanResult)
        }

        return havePermission
    }

    private fun permissionOfDnk(scanResult: ScanResult): Boolean {
        // The current house is tried first, then each house from DoorSdk in list order. The first
        // match becomes mHavePermissionHouseInfo.
        if (judgeDnkPermission(mCurrentHouseInfo, scanResult)) {
            //当前房屋有权限
            mHavePermissionHouseInfo = mCurrentHouseInfo
            Log.d(TAG, "dnk当前房屋有权限")
            return true
        } else {
            mHouseList.forEach {
                if (judgeDnkPermission(it, scanResult)) {
                    mHavePermissionHouseInfo = it
                    Log.d(TAG, "dnk找到有权限的房屋")
                    return true
                }
            }
        }
        return false
    }

    private fun judgeDnkPermission(houseInfo: BluetoothHouseInfo, scanResult: ScanResult): Boolean {
        // Houses whose code is not 14 characters never match. Building example: code
        // 12345678901234 has 7890 at positions 6 to 9, which matches a device whose building value
        // starts with 7890.
        val houseCode = houseInfo.code
        if (houseCode.length == 14) {
            //房屋code是长度14的，跟安居宝、富士、海康一样
            mBuilding = mAjbHelper.getAjbManufacturer(scanResult.scanRecord)

            val scanRecord = scanResult.scanRecord
            // An iBeacon-style header at bytes 5 to 8 is accepted for any 14-character house
            // without further checks. The size test keeps index 8 in range.
            if (scanRecord.size > 8 && scanRecord[5] == 0x4C.toByte() && scanRecord[6] == 0x00.toByte() &&
                    scanRecord[7] == 0x02.toByte() && scanRecord[8] == 0x15.toByte()) {
                // 苹果
                Log.d(TAG, "dnk true1")
                return true
            }
            // Otherwise the building value decides. Empty text, or a value ending in bb in either
            // case, grants access. Any other value needs at least four characters, and those four
            // must equal the house code's building part.
            if (TextUtils.isEmpty(mBuilding)) {
                Log.d(TAG, "dnk true2")
                return true
            } else if (mBuilding.endsWith("bb", true)) {
                Log.d(TAG, "dnk true3")
                return true
            } else {
                //楼梯号相同
                if (mBuilding.length >= 4 && houseCode.substring(6, 10) == mBuilding.substring(0, 4)) {
                    Log.d(TAG, "dnk 房屋楼栋:" + houseCode.substring(6, 10) + " -- 设备楼栋:" + mBuilding)
                    return true
                }
            }
        }
        return false
    }

    //海康的权限判断，比较特殊
    private fun permissionOfHk(scanResult: ScanResult): Boolean {
        val deviceName = scanResult.device.name
        // The name slices below reach index 12, so names shorter than 13 characters are rejected
        // before any substring call.
        if (deviceName == null || deviceName.length < 13) {
            return false
        }
        // When the current house has a 14-character code, only that house is compared and the
        // house list is skipped. The list is searched only when the current code has a different
        // length.
        if (mCurrentHouseInfo.code.length == 14) {
            //房屋code是长度14的，跟安居宝、富士一样
            Log.d(TAG, "houseCode:" + mCurrentHouseInfo.code)
            Log.d(TAG, "scanResult.device.name.substring(9, 13) = " + scanResult.device.name.substring(9, 13))
            // Characters 9 to 12 equal to 0000 mark a building-level device: name HIK1234560000
            // compares 123456 with the first six code characters. Any other value compares
            // characters 3 to 12 with the first ten, so HIK1234567890 needs a code starting
            // 1234567890.
            if (scanResult.device.name.substring(9, 13) == "0000") {
                // 该例子是楼栋号

                Log.d(TAG, "scanResult.device.name.substring(3, 9) = " + scanResult.device.name.substring(3, 9))
                Log.d(TAG, "mCurrentHouseInfo.code.substring(0, 6) = " + mCurrentHouseInfo.code.substring(0, 6))
                if (mCurrentHouseInfo.code.substring(0, 6) == scanResult.device.name.substring(3, 9)) {
                    //楼栋号相同
                    mHavePermissionHouseInfo = mCurrentHouseInfo
                    return true
                }
            } else {
                // 该例子是门牌号

                Log.d(TAG, "scanResult.device.name.substring(3, 13) = " + scanResult.device.name.substring(3, 13))
                Log.d(TAG, "mCurrentHouseInfo.code.substring(0, 10) = " + mCurrentHouseInfo.code.substring(0, 10))
                if (mCurrentHouseInfo.code.substring(0, 10) == scanResult.device.name.substring(3, 13)) {
                    //门牌号相同
                    mHavePermissionHouseInfo = mCurrentHouseInfo
                    return true
                }
            }
        } else {
            // The same two rules are applied to each house with a 14-character code, and the first
            // match wins.
            for (it in mHouseList) {
                if (it.code.length == 14) {
                    //房屋code是长度14的，跟安居宝、富士一样
                    if (scanResult.device.name.substring(9, 13) == "0000") {
                        // 该例子是楼栋号-1
                        if (it.code.substring(0, 6) == scanResult.device.name.substring(3, 9)) {
                            //楼栋号相同
                            mHavePermissionHouseInfo = it
                            return true
                        }
                    } else {
                        // 该例子是门牌号-1
                        if (it.code.substring(0, 10) == scanResult.device.name.substring(3, 13)) {
                            //门牌号相同
                            mHavePermissionHouseInfo = it
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    //是否是捷顺的权限
    private fun permissionOfJs(scanResult: ScanResult): Boolean {
        // JieShun access is a plain MAC lookup in jsDevs, checking the current house first.
        if (mCurrentHouseInfo.jsDevs.contains(scanResult.device.address)) {
            //当前房屋有权限
            mHavePermissionHouseInfo = mCurrentHouseInfo
            return true
        } else {

            for (it: BluetoothHouseInfo in mHouseList) {
                if (it.jsDevs.contains(scanResult.device.address)) {
                    //找到有权限的房屋信息
                    mHavePermissionHouseInfo = it
                    return true
                }
            }
        }

        return false
    }

    //是否是富士的权限
    private fun permissionOfFs(scanResult: ScanResult): Boolean {
        // A FuShi match needs the MAC in fsDevs and a non-empty fsPwd. A current house that lists
        // the MAC but has no password falls through to the house list.
        if (mCurrentHouseInfo.fsDevs.contains(scanResult.device.address)) {

            if(mCurrentHouseInfo.fsPwd.isNotEmpty()) {
                //当前房屋有权限
                mHavePermissionHouseInfo = mCurrentHouseInfo
                return true
            }
        }
        mHouseList.forEach {
            if (it.fsDevs.contains(scanResult.device.address)) {
                if(it.fsPwd.isNotEmpty()) {
                    //找到有权限的房屋信息
                    mHavePermissionHouseInfo = it
                    return true
                }
            }
        }
        return false
    }

    //安居宝的权限处理
    private fun permissionOfAjb(scanResult: ScanResult): Boolean {
        // Uses the same search order as permissionOfDnk: the current house, then each entry of
        // mHouseList.
        if (judgeAjbPermission(mCurrentHouseInfo, scanResult)) {
            //当前房屋有权限
            mHavePermissionHouseInfo = mCurrentHouseInfo
            Log.d(TAG, "ajb当前房屋有权限")
            return true
        } else {
            Log.d(TAG, "当前房屋没有权限")

            //判断所有的房屋的uuid和major、minor
            mHouseList.forEach {
                if (judgeAjbPermission(it, scanResult)) {
                    mHavePermissionHouseInfo = it

                    Log.d(TAG, "ajb找到有权限的房屋")
                    return true
                }
            }
        }
        return false
    }

    private fun judgeAjbPermission(houseInfo: BluetoothHouseInfo, scanResult: ScanResult): Boolean {
        val houseCode = houseInfo.code
        if (houseCode.length == 14) {
            //房屋code是长度14的，跟安居宝、富士一样
            mBuilding = mAjbHelper.getAjbManufacturer(scanResult.scanRecord)
            Log.d(TAG, "ajb building:$mBuilding - houseCode:$houseCode")
            //判断UUID，major和minor是否匹配
            val scanRecord = scanResult.scanRecord
            // For an iBeacon-style record, the id, major and minor decide. A size of at least 29
            // guarantees that bytes 9 to 28 exist for the 16-byte id and the two 16-bit values.
            if (scanRecord.size > 8 && scanRecord[5].toInt() == 0x4C && scanRecord[6].toInt() == 0x00 && scanRecord[7].toInt() == 0x02 && scanRecord[8].toInt() == 0x15) {
                // iphone
                if (scanRecord.size < 29) {
                    return false
                }
                val myIBeaconId = ByteArray(16)
                System.arraycopy(scanRecord, 9, myIBeaconId, 0, 16)
                val hexString = MyUtil.BytesToHexString(myIBeaconId)
                // The hex text is grouped as 8-4-4-4-12. Only the first six characters, which come
                // before the first dash, are compared with the house code.
                val str8_4_4_4_12 = "${hexString.substring(0, 8)}-${hexString.substring(8, 12)}-${hexString.substring(12, 16)}-${hexString.substring(16, 20)}-${hexString.substring(20, 32)}"
                val mMajor = MyUtil.buildUint16(scanRecord[25], scanRecord[26])
                val mMinor = MyUtil.buildUint16(scanRecord[27], scanRecord[28])
                // Major 0 accepts any house whose prefix matches. Otherwise code characters 6 to 7
                // and 8 to 9 are parsed as decimal: code 1234560305xxxx gives major 3 and minor 5,
                // which must equal the record's values. Non-digit characters there make toInt
                // throw.
                if (str8_4_4_4_12.substring(0, 6) == houseCode.substring(0, 6)) {
                    if (mMajor == 0) {
                        Log.d(TAG, "true1")
                        return true
                    }
                    val houseMajor = houseCode.substring(6, 8).toInt()
                    val houseMinor = houseCode.substring(8, 10).toInt()
                    Log.d(TAG, "${houseMajor == mMajor && houseMinor == mMinor}2")
                    return houseMajor == mMajor && houseMinor == mMinor
                }
                return false

            } else if(TextUtils.isEmpty(mBuilding)){
                Log.d(TAG, "true3")
                return true
            } else if (mBuilding.endsWith("bb", true)) {
                //是门岗
                Log.d(TAG, "true4")
                return true
            } else {
                //楼梯号相同
                if (mBuilding.length >= 4 && houseCode.substring(6, 10) == mBuilding.substring(0, 4)) {
                    Log.d(TAG, "true5")
                    return true
                }
            }


        }

        return false
    }

    //开启扫描
    private fun startScan() {

        // A timed-out or released attempt is never rescanned. A running scan is stopped and the
        // outcome is reported as a timeout.
        if ((mIsScanTimeOut || mRelease)) {
            if (mScanning) {
                stopScan()
            }
            handleTimeout()
            return
        }

        // The last non-empty result is saved before clearing, so dealWithStopScan can fall back on
        // it. An empty scan never overwrites the saved list.
        if (mScanList.isNotEmpty()) {
            //拷贝扫描列表
            mLastScanList.clear()
            mLastScanList.addAll(mScanList)
        }

        mHavePermissionList.clear()
        mNoPermissionList.clear()

        mDeviceMacList.clear()
        mScanList.clear()

        // Cleared so a house matched in an earlier scan does not leak into this scan's permission
        // checks.
        mHavePermissionHouseInfo = null

        // The adapter is fetched once and reused for every later start and stop.
        if (mAdapter == null) {
            mAdapter = getBluetoothAdapter()
        }
        Log.d(TAG, "开始扫描==============")
        mScanning = true
        // Below API 21 the legacy startLeScan is used with mLeScanCallback; otherwise the
        // BluetoothLeScanner is used with mScanCallback. stopScan uses the same pairs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mAdapter?.startLeScan(mLeScanCallback)
        } else {
            mAdapter?.bluetoothLeScanner?.startScan(mScanCallback)
        }

        // Closes the collection window 500 ms after the scan starts. Callbacks arriving after that
        // stop collecting and trigger the hand-off instead.
        UIHandler.runOnUiThread(500) {
            mIsTime500Finish = true
        }
    }

    //停止扫描
    private fun stopScan() {
        // Guarded by mScanning, so calls from the callbacks, the countdown and release stop the
        // scan only once.
        if (mScanning) {
            Log.d(TAG, "停止扫描==============")
            mScanning = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mAdapter?.stopLeScan(mLeScanCallback)
            } else {
                mAdapter?.bluetoothLeScanner?.stopScan(mScanCallback)
            }
        }
    }

    //开始连接开门
    private fun dealWithStopScan(listener: DoorSdk.DoorOpenListener?) {
        // When this scan found nothing, the saved list from an earlier scan takes its place.
        if (mScanList.isEmpty() && mLastScanList.isNotEmpty()) {
            mScanList.addAll(mLastScanList)
        }
        if (mScanList.isEmpty()) {
            //扫描不到设备
            if (mIsScanTimeOut) {
                Log.d(TAG, "扫描已超时2")
                handleTimeout()
            } else {
                //开启重新扫描
                startScan()
            }
        } else {
            val realList = mutableListOf<ScanResult>()
            // Sorted strongest first so that only the five strongest signals go on. Example: eight
            // devices between -40 and -90 dBm leave the five closest to -40.
            if (mScanList.size > 1) {
                mScanList.sortByDescending {
                    it.rssi
                }
            }

            val mScanListSize = mScanList.size
            // Sizes 1 to 5 keep every entry; larger lists keep indices 0 to 4.
            if (mScanListSize in 1..5) {
                realList.addAll(mScanList)
            } else {
                realList.add(mScanList[0])
                realList.add(mScanList[1])
                realList.add(mScanList[2])
                realList.add(mScanList[3])
                realList.add(mScanList[4])
            }
            Log.d(TAG, "前5强:" + realList.size)

            // Each candidate goes through isDeviceOurNeed, which fills the permission lists as it
            // runs. The returned list holds only permitted devices.
            val ourDevicesList = realList.filter {
                isDeviceOurNeed(it)
            }
            realList.forEach{
                Log.d(TAG, "name:" + it.device.name)
            }

            // When none of the five is permitted, handleTimeout picks the code from the
            // unpermitted ones.
            if (ourDevicesList.isEmpty()) {
                handleTimeout()
            } else {
                if (mHavePermissionList.size > 1) {
                    mHavePermissionList.sortByDescending {
                        it.rssi
                    }
                }
                if (mNoPermissionList.size > 1) {
                    mNoPermissionList.sortByDescending {
                        it.rssi
                    }
                }
                // Opening starts with the strongest permitted device. Later devices are tried only
                // after an AJB_FAIL from a device whose building value ends in bb.
                if (mHavePermissionList.isNotEmpty()) {
                    //有权限的从第0个开始开门
                    mCurrentDeviceIndex = 0
                    mListener?.onScanList(mScanList)
                    startOpen(mHavePermissionList[mCurrentDeviceIndex], listener)
                }
            }
        }
    }

    /**
     * 开门，里面的listener只能回调成功和非重连方式的失败。
     */
    private fun startOpen(scanResult: ScanResult, listener: DoorSdk.DoorOpenListener?) {

        //已释放
        if (mRelease) {
            //如果此时已经开门了，那么返回失败的code是 201
            mDoorOpenResult?.run {
                // After release, the last connector result, if any, is re-sent with
                // TIME_OUT_OPEN_DOOR. If there is none yet, handleTimeout reports through
                // mListener instead of the listener argument.
                code = ResultCode.TIME_OUT_OPEN_DOOR
                listener?.onResult(this)
            } ?: handleTimeout()
            return
        }
        if (isAjb(scanResult)) {
            //安居宝
            Log.d(TAG, "是AJB设备")

            // Re-runs the AJB check for this device to set mHavePermissionHouseInfo. That field is
            // cleared only in startScan, so a retry keeps the house found earlier.
            permissionOfAjb(scanResult)
            val havePermissionHouseInfo = mHavePermissionHouseInfo
            if (havePermissionHouseInfo != null) {

                mOpening = true
                //安居宝开门
                val ajbOpenDoor = AjbOpenDoor()
                mOpenDoor = ajbOpenDoor
                // The connector receives both the house the user picked and the house that grants
                // permission, which may differ.
                ajbOpenDoor.startConnect(mCurrentHouseInfo, havePermissionHouseInfo, scanResult, object : BaseOpenDoor.DoorOpenListener {
                    override fun onResult(result: DoorOpenResult) {
                        mDoorOpenResult = result
                        mOpening = false
                        result.devType = DoorOpenResult.DEV_TYPE_AJB
                        // Success ends the attempt. AJB_FAIL moves to the next device only for bb
                        // devices. MANUAL_DISCONNECTED ends the attempt. Any other code counts as
                        // a connection failure and retries the same device while the reconnect
                        // budget lasts.
                        when (result.code) {
                            //成功
                            ResultCode.STATE_SUCCESS -> {
                                listener?.onResult(result)
                                mOpenDoor = null
                            }
                            ResultCode.AJB_FAIL -> {

                                // Recomputed from this device's record, because the shared
                                // mBuilding may have been overwritten by other checks since.
                                mBuilding = mAjbHelper.getAjbManufacturer(scanResult.scanRecord)
                                Log.d(TAG, "安居宝开门失败")
                                if (mBuilding.endsWith("bb", true)) {
                                    Log.d(TAG, "是门岗 - havePermission size:" + mHavePermissionList.size + " - currentIndex:" + mCurrentDeviceIndex)
                                    //是门岗
                                    mCurrentDeviceIndex += 1
                                    if (mHavePermissionList.size > mCurrentDeviceIndex) {
                                        Log.d(TAG, "开下一个")
                                        Log.d(TAG, "ajb失败，开下一个")
                                        mRetryOpen = true
                                        //门岗，开下一个
                                        startOpen(mHavePermissionList[mCurrentDeviceIndex], listener)
                                    } else {
                                        Log.d(TAG, "结束了")
                                        listener?.onResult(result)
                                    }
                                } else {
                                    Log.d(TAG, "不是门岗，结束了")
                                    listener?.onResult(result)
                                }
                            }
                            ResultCode.MANUAL_DISCONNECTED -> {
                                listener?.onResult(result)
                            }
                            else -> {
                                //重连
                                mReconnectTimes -= 1
                                if (mReconnectTimes > 0) {
                                    //重连一次
                                    Log.d(TAG, "重连，还有${mReconnectTimes}次机会")
                                    mRetryOpen = true
                                    Log.d(TAG, "ajb失败，重连")
                                    //重试
                                    startOpen(scanResult, listener)
                                } else {
                                    listener?.onResult(result)
                                }

                            }
                        }
                    }
                })

            } else {
                Log.d(TAG, "所有房屋都没有权限开这个安居宝:$mHavePermissionHouseInfo")

                // The unpermitted result carries this device's building value and the AJB_AUTH
                // code.
                val ret = mAjbHelper.getAjbManufacturer(scanResult.scanRecord)
                val doorOpenResult = DoorOpenResult(ResultCode.AJB_AUTH, mCurrentHouseInfo, scanResult = scanResult, building = ret)

                doorOpenResult.devType = DoorOpenResult.DEV_TYPE_AJB
                listener?.onResult(doorOpenResult)
            }
        } else if (isFuShi(scanResult) ||
            isJieShun(scanResult) ||
            isHk(scanResult) ||
            isDnk(scanResult)) {
            //富士或者捷顺或海康迪奈克
            var returnCode = ResultCode.FS_AUTH
            // returnCode starts as FS_AUTH and devType as DEV_TYPE_UN_KNOW. Each branch below sets
            // devType, picks the connector and refreshes mHavePermissionHouseInfo through its
            // permission check. The non-FuShi branches also replace returnCode. The branch order
            // matches isDeviceOurNeed, so a device that passes several tests gets the same vendor
            // in both places.
            var devType = DoorOpenResult.DEV_TYPE_UN_KNOW

            if (isFuShi(scanResult)) {
                //是富士
                permissionOfFs(scanResult)
                mOpenDoor = FsOpenDoor()

                devType = DoorOpenResult.DEV_TYPE_FS
            } else if (isJieShun(scanResult)) {

                permissionOfJs(scanResult)
                mOpenDoor = JsOpenDoor()

                devType = DoorOpenResult.DEV_TYPE_JS
                returnCode = ResultCode.JS_AUTH
            } else if (isHk(scanResult)) {

                permissionOfHk(scanResult)
                mOpenDoor = HaikangOpenDoor()

                devType = DoorOpenResult.DEV_TYPE_HK
                returnCode = ResultCode.HK_AUTH
            } else if (isDnk(scanResult)) {

                permissionOfDnk(scanResult)
                mOpenDoor = DiNaiKeOpenDoor()

                devType = DoorOpenResult.DEV_TYPE_DNK
                returnCode = ResultCode.DNK_AUTH

            }

            val havePermissionHouseInfo = mHavePermissionHouseInfo
            val openDoor = mOpenDoor
            // A connection needs both a permitted house and a connector. Without them, the
            // vendor's auth code is returned together with the device.
            if (havePermissionHouseInfo != null && openDoor != null) {

                mOpening = true

                //开门
                openDoor.startConnect(mCurrentHouseInfo, havePermissionHouseInfo, scanResult, object : BaseOpenDoor.DoorOpenListener {
                    override fun onResult(result: DoorOpenResult) {

                        mDoorOpenResult = result
                        mOpening = false

                        result.devType = devType
                        when (result.code) {
                            //成功
                            ResultCode.STATE_SUCCESS -> {
                                listener?.onResult(result)
                                mOpenDoor = null
                            }
                            // These vendor failure codes and a manual disconnect end the attempt
                            // at once. Unlike the AJB path, there is no move to another device
                            // here.
                            ResultCode.FS_FAIL, ResultCode.JS_FAIL, ResultCode.HK_FAIL, ResultCode.DNK_FAIL, ResultCode.MANUAL_DISCONNECTED -> {
                                Log.d(TAG, "$devType" + "结束")
                                listener?.onResult(result)
                            }
                            else -> {
                                //重连
                                mReconnectTimes -= 1
                                if (mReconnectTimes > 0) {
                                    //重连一次
                                    Log.d(TAG, "重连，还有${mReconnectTimes}次机会")
                                    Log.d(TAG, "$devType" + "失败，重连")

                                    mRetryOpen = true
                                    //重试
                                    startOpen(scanResult, listener)
                                } else {
                                    Log.d(TAG, "$devType" + "结束")

                                    listener?.onResult(result)
                                }
                            }
                        }
                    }
                })
            } else {
                Log.d(TAG, "所有房屋都没有权限开这个" + devType + "设备")

                val doorOpenResult = DoorOpenResult(returnCode, mCurrentHouseInfo, scanResult = scanResult)
                doorOpenResult.devType = devType
                listener?.onResult(doorOpenResult)
            }
        }
    }

    /**
     * 开门
     */
    fun openDoor(houseInfo: BluetoothHouseInfo, listener: DoorSdk.DoorOpenListener?) {

        Log.d(TAG, "房屋名字:${houseInfo.name}")

        // The task and Timer are built on the first call and survive resetStatus. After release
        // cancels them, the next openDoor builds new ones.
        if(mTimerTask == null) {
            mTimerTask = object : TimerTask() {
                override fun run() {
                    // Runs once per second on the Timer's own thread. Every 30th tick sets the
                    // counter back to zero and restores mTimes.
                    mSecond++
                    if (mSecond >= 30) {
                        mSecond = 0
                        mTimes = MAX_SCAN_TIMES

                    }
                }
            }
        }
        if (mTimer == null) {
            mTimer = Timer()
            mTimer?.schedule(mTimerTask, 0, 1000)
        }
        //重置状态
        resetStatus()
        mHouseList.clear()
        // The house list is reloaded from DoorSdk on every call, so the permission searches see
        // the current list.
        mHouseList.addAll(DoorSdk.getHouseList())

        // Must be set before any scan, because handleTimeout and every permission check read this
        // lateinit field.
        mCurrentHouseInfo = houseInfo

        mListener = listener

        //是否支持蓝牙
        if (!isSupportBluetooth()) {
            // Each of the three preconditions ends the call with its own code on a default
            // DoorOpenResult. Neither the countdown nor the scan is started.
            val doorOpenResult = DoorOpenResult()
            doorOpenResult.code = ResultCode.NOT_SUPPORT_BLUETOOTH
            listener?.onResult(doorOpenResult)
            return
        }

        //是否打开蓝牙
        if (!isOpenBluetooth()) {
            val doorOpenResult = DoorOpenResult()
            doorOpenResult.code = ResultCode.NOT_OPEN_BLUETOOTH

            listener?.onResult(doorOpenResult)
            return
        }

        if (!hasPermissionOfLocation()) {
            val doorOpenResult = DoorOpenResult()
            //定位权限
            doorOpenResult.code = ResultCode.NO_PERMISSION_OF_LOCATION

            listener?.onResult(doorOpenResult)
            return
        }


        //开启2秒倒计时timer
        mTimeCountDownTimer.start()

        //开始扫描
        startScan()
    }

    //蓝牙适配器
    private var mAdapter: BluetoothAdapter? = null

    //2秒倒计时
    private val mTimeCountDownTimer = object : CountDownTimer(2000, 1000) {
        // Ticks are not used; only onFinish, two seconds after start, matters.
        override fun onTick(millisUntilFinished: Long) {
        }

        // The timeout flag is set first, so startScan will refuse any later rescan. If a callback
        // already ended the scan, nothing else happens. Otherwise results from this scan or the
        // saved earlier one go to dealWithStopScan; when both are empty, a timeout is reported.
        override fun onFinish() {
            mIsScanTimeOut = true
            if (mScanning) {
                stopScan()
                mScanning = false
                if (mScanList.isEmpty() && mLastScanList.isEmpty()) {
                    //超时后没有蓝牙设备
                    handleTimeout()
                } else {
                    Log.d(TAG, "超时但是有数据")
                    //有数据
                    mUseOldResult = true

                    dealWithStopScan(mListener)
                }
            }
        }
    }

    //低于Android 5.0的扫描回调
    private val mLeScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        if (!mIsTime500Finish) {
            // During the first 500 ms, matching devices are collected once per MAC, keeping the
            // RSSI of the first sighting. After that, the first callback that sees a non-empty
            // list stops the scan and starts opening. With an empty list, scanning continues until
            // the countdown ends.
            if (mScanning) {

                val scanResult = ScanResult(device, rssi, scanRecord)

                // Devices named door are collected even though no vendor test accepts them, so
                // they end up in mNoPermissionList.
                if (isFuShi(scanResult) ||
                    isJieShun(scanResult) ||
                    isAjb(scanResult) ||
                    device.name == "door" ||
                    isHk(scanResult) ||
                    isDnk(scanResult)
                ) {
                    //去重
                    if (!mDeviceMacList.contains(device.address)) {
                        mDeviceMacList.add(device.address)
                        Log.d(TAG, "发现设备 - name:" + device.name + " - mac:" + device.address)
                        mScanList.add(ScanResult(device, rssi, scanRecord))
                    }
                }
            }
        } else if (mScanning && mScanList.isNotEmpty()) {
            Log.d(TAG, "停止扫描")
            stopScan()
            dealWithStopScan(mListener)
        }

    }


    //Android 5.0及以上的扫描回调
    private val mScanCallback = object : ScanCallback() {
        // Same logic as mLeScanCallback for API 21 and above. The platform result is wrapped in
        // the library's ScanResult model.
        override fun onScanResult(callbackType: Int, result: android.bluetooth.le.ScanResult) {
            if (!mIsTime500Finish) {
                if (mScanning) {

                    val scanResult = ScanResult(result.device, result.rssi, result.scanRecord!!.bytes)

                    if (isFuShi(scanResult) ||
                        isJieShun(scanResult) ||
                        isAjb(scanResult) ||
                        result.device.name == "door" ||
                        isHk(scanResult) ||
                        isDnk(scanResult)) {
                        //去重
                        if (!mDeviceMacList.contains(result.device.address)) {
                            mDeviceMacList.add(result.device.address)
                            Log.d(TAG, "发现设备 - name:" + result.device.name + " - mac:" + result.device.address)
                            mScanList.add(ScanResult(result.device, result.rssi, result.scanRecord!!.bytes))
                        }
                    }
                }
            } else if (mScanning && mScanList.isNotEmpty()) {
                Log.d(TAG, "停止扫描")
                stopScan()
                dealWithStopScan(mListener)
            }
        }

        // A failed scan is only logged. mScanning stays true, so the countdown's onFinish still
        // ends the attempt.
        override fun onScanFailed(errorCode: Int) {
            Log.e(TAG, "errorCode:$errorCode")
        }
    }

    /**
     * 释放资源
     */
    fun release(isManual: Boolean) {
        // Setting mRelease first makes startScan and startOpen report instead of continuing. A
        // running scan is stopped; otherwise an active connection is released, with isManual
        // passed through. The countdown is not cancelled, but its onFinish does nothing once
        // mScanning is false.
        mRelease = true
        if (mScanning) {

            stopScan()
        } else if (mOpening) {
            mOpenDoor?.release(isManual)
        }

        mTimer?.cancel()
        mTimer = null
        mTimerTask = null
    }
}
