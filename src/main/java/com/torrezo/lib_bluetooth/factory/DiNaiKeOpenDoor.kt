/*
 * Opens a door lock over Bluetooth LE GATT. startConnect stores the request, starts the shared
 * timeout timer and connects. The callback chain then finds the fff0 service, writes a
 * time-limited open code from getOpenDoorCode to the write characteristic, enables notifications
 * on the read characteristic once the write succeeds, and turns the notified reply into a
 * DoorOpenResult. The callbacks share state inherited from BaseOpenDoor: mIsFinish marks that a
 * result has been reported, so a later disconnect does not report again. Each failure branch shown
 * reports through callback and then closes the connection with disconnect.
 */
package com.torrezo.lib_bluetooth.factory

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.util.Base64
import android.util.Log
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.helper.AjbDoorHelper
import com.torrezo.lib_bluetooth.helper.DnkHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * desc: 迪耐克门锁
 */
class DiNaiKeOpenDoor : BaseOpenDoor() {
    private val TAG = "DnkOpenDoor"

    /**
     * Used twice: to pull the building value from the scan record, and to judge the lock's reply
     * in onCharacteristicChanged.
     */
    private val mAjbHelper = AjbDoorHelper()

    /**
     * Passed as the key argument to DnkHelper.getEncryptData when building the open code.
     */
    private val mKey = "PLACEHOLDER_KEY_"

    companion object {
        //服务
        private const val UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"

        //写特征（开门数据）
        private const val UUID_CHARACTER_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"

        //读取特征（开门返回结果）
        private const val UUID_CHARACTER_READ = "0000fff1-0000-1000-8000-00805f9b34fb"

        /**
         * This is the standard Client Characteristic Configuration descriptor;
         * onCharacteristicWrite writes ENABLE_NOTIFICATION_VALUE to it so the lock can push its
         * reply.
         */
        private const val UUID_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Builds the open payload: a door code valid until the hour two hours from now, encrypted with
     * the first six characters of the house code as base id, then Base64-decoded and prefixed with
     * 0x01. A decoded body of n bytes yields n+1 bytes.
     */
    private fun getOpenDoorCode(houseInfo: BluetoothHouseInfo): ByteArray {
        val time = System.currentTimeMillis()
        // 2*60*60*1000 = 7,200,000 ms fits in Int and is widened to Long when added to the current
        // time.
        val millisInFuture = time + 2 * 60 * 60 * 1000// 2小时后失效
        // The pattern keeps only the hour, so at 14:30 local time the validity string ends in 16.
        // The minutes are dropped, which makes the real window between one and two hours.
        val matter = SimpleDateFormat("yyyyMMddHH", Locale.CHINA)
        val validTime = matter.format(millisInFuture)

        val bytes = DnkHelper.GenerateDoorCode(
            houseInfo.code,
            validTime
        )
        // Throws if the house code has fewer than six characters. The exception reaches the
        // onServicesDiscovered catch and is reported as STATE_SEARCH_SERVICE_FAIL.
        val baseId = houseInfo.code.substring(0, 6)
        val data = DnkHelper.getEncryptData(
            (-128).toByte(),
            bytes,
            baseId,
            mKey
        )
        // URL_SAFE expects the '-' and '_' alphabet; a payload in standard Base64 would fail to
        // decode here.
        val decode = Base64.decode(data, Base64.URL_SAFE)

        // 首字节为 0x01，其后为解码后的开门数据
        val result = ByteArray(decode.size + 1)
        result[0] = 0x01
        System.arraycopy(decode, 0, result, 1, decode.size)
        return result
    }

    override fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    ) {
        // These fields are kept so release can report a manual disconnect for this request later.
        mListener = listener
        mCurrentHouseInfo = currentHouseInfo
        mHavePermissionHouseInfo = havePermissionHouseInfo
        mScanResult = scanResult

        // The timer starts before connecting; disconnect and release both cancel it.
        mOpenCountDownTimer.start()

        // Read once from the advertisement; it is attached to the write-failure results and to the
        // final result.
        val building = mAjbHelper.getAjbManufacturer(scanResult.scanRecord)

        // autoConnect is false, so this is a single direct connection attempt rather than a
        // background reconnect.
        mBluetoothGatt = scanResult.device.connectGatt(DoorSdk.getContext(), false, object : BluetoothGattCallback() {
                override fun onConnectionStateChange(
                    gatt: BluetoothGatt,
                    status: Int,
                    newState: Int
                ) {
                    super.onConnectionStateChange(gatt, status, newState)
                    try {
                        Log.d(TAG, "dnk onConnectionStateChange")
                        when (newState) {
                            // Starting discovery is what leads to onServicesDiscovered; nothing
                            // else moves the flow forward.
                            BluetoothProfile.STATE_CONNECTED -> //连接成功后去查找蓝牙服务
                                gatt.discoverServices()
                            BluetoothProfile.STATE_CONNECTING -> {}
                            BluetoothProfile.STATE_DISCONNECTING -> {}
                            BluetoothProfile.STATE_DISCONNECTED -> {
                                Log.d(TAG, "onConnectionStateChange:设备已断开:$mIsFinish")
                                // A result is reported here only if none has been reported yet.
                                // The code is -7 when release(true) has set mIsManual, and 6
                                // otherwise.
                                if (!mIsFinish) {
                                    val result = DoorOpenResult(if (mIsManual) -7 else 6, currentHouseInfo, havePermissionHouseInfo, scanResult)
                                    callback(result)
                                    mIsFinish = true
                                    disconnect()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onConnectionStateChange exception:" + e.message)
                        val result = DoorOpenResult(ResultCode.STATE_CONNECT_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult)
                        callback(result)
                        disconnect()
                    }
                }

                override fun onServicesDiscovered(
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                    super.onServicesDiscovered(gatt, status)
                    try {
                        // The discovery status is not checked; only a missing service is treated
                        // as a failure here.
                        val service = gatt.getService(UUID.fromString(UUID_SERVICE))
                        if (service == null) {
                            Log.d(TAG, "onServicesDiscovered:发现服务失败2")
                            val result = DoorOpenResult(5005, currentHouseInfo, havePermissionHouseInfo, scanResult)
                            callback(result)
                            disconnect()
                            return
                        }
                        //对写入的字段赋值
                        val writeChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_WRITE))
                        // Stored before the null check, so the base field may be left null when
                        // the failure branch runs.
                        mWriteChar = writeChar
                        if (writeChar == null) {
                            Log.d(TAG, "onServicesDiscovered:发现写入特征失败")
                            val result = DoorOpenResult(ResultCode.STATE_SEARCH_CHAR_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult)
                            callback(result)
                            disconnect()
                            return
                        }
                        val readChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_READ))
                        mReadChar = readChar
                        if (readChar == null) {
                            Log.d(TAG, "onServicesDiscovered:发现读取特征失败")
                            val result = DoorOpenResult(ResultCode.STATE_SEARCH_CHAR_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult)
                            callback(result)
                            disconnect()
                            return
                        }
                        // On API 24 and above this waits one second before writing, which blocks
                        // the GATT callback thread for that time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Thread.sleep(1000)
                        }
                        val data = getOpenDoorCode(havePermissionHouseInfo)
                        // The value is set on the characteristic object, and the single-argument
                        // writeCharacteristic sends it. The outcome arrives in
                        // onCharacteristicWrite.
                        writeChar.value = data
                        Log.d(TAG, "发送开门数据16进制:" + FsEncodeUtil.bytesToHexString(writeChar.value))
                        gatt.writeCharacteristic(writeChar)
                    } catch (e: Exception) {
                        Log.e(TAG, "onServicesDiscovered exception:" + e.message)
                        val result = DoorOpenResult(ResultCode.STATE_SEARCH_SERVICE_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult)
                        callback(result)
                        disconnect()
                    }
                }

                override fun onCharacteristicWrite(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic,
                    status: Int
                ) {
                    super.onCharacteristicWrite(gatt, characteristic, status)
                    try {
                        Log.d(TAG, "dnk onCharacteristicWrite")
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            Log.d(TAG, "onCharacteristicWrite:写入失败")
                            val result = DoorOpenResult(
                                ResultCode.STATE_WRITE_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult
                            , building
                            )
                            callback(result)
                            disconnect()
                            return
                        }
                        Log.d(TAG, "onCharacteristicWrite:写入成功")
                        // Notifications are enabled only after a successful write, so the reply
                        // can arrive only after the open code has been sent. If the descriptor is
                        // missing, notification is enabled on the local side only and no
                        // descriptor write is made.
                        gatt.setCharacteristicNotification(mReadChar, true)
                        mReadChar?.getDescriptor(UUID.fromString(UUID_DESCRIPTOR))?.let {
                            it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            gatt.writeDescriptor(it)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onCharacteristicWrite exception:" + e.message)
                        val result = DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult
                            , building
                        )
                        callback(result)
                        disconnect()
                    }
                }

                override fun onCharacteristicChanged(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic
                ) {
                    super.onCharacteristicChanged(gatt, characteristic)
                    try {
                        // Set before anything else, so a disconnect that follows the reply, or an
                        // exception below, cannot produce a second report from the disconnected
                        // branch.
                        mIsFinish = true
                        // A logging failure is swallowed so it cannot change the result.
                        try {
                            Log.d(
                                TAG,
                                "dnk onCharacteristicChanged，返回结果:" + FsEncodeUtil.bytesToHexString(
                                    characteristic.value
                                )
                            )
                        } catch (e: Exception) {
                        }
                        // isSuccess judges the raw reply against the building value and the
                        // permitted house code; 0 means the door opened.
                        var errorCode =
                            mAjbHelper.isSuccess(characteristic.value, building, havePermissionHouseInfo.code)
                        Log.d(TAG, "开门结果:$errorCode")
                        // Every nonzero code is reported as 5999, so the specific failure code
                        // appears only in the log above.
                        errorCode = if (errorCode == 0) {
                            mIsSuccess = true
                            errorCode
                        } else {
                            5999
                        }
                        val result = DoorOpenResult(errorCode, currentHouseInfo, havePermissionHouseInfo, scanResult, building)
                        callback(result)
                        // Passing false closes the connection without the MANUAL_DISCONNECTED
                        // callback, since a result was just reported.
                        release(isManual = false)
                    } catch (e: Exception) {
                        mIsFinish = true
                        Log.e(TAG, "onCharacteristicChanged exception:" + e.message)
                        val result = DoorOpenResult(ResultCode.DNK_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult, building)
                        callback(result)
                        disconnect()
                    }
                }
            })
    }

    /**
     * This only cancels the timer and closes the GATT connection. It neither reports nor sets
     * mIsFinish, so callers report first.
     */
    override fun disconnect() {
        Log.d(TAG, "disconnect")
        mOpenCountDownTimer.cancel()
        mBluetoothGatt?.close()
        mBluetoothGatt = null
    }

    /**
     * Also closes the connection. When isManual is true it always reports MANUAL_DISCONNECTED,
     * whether or not mIsFinish is already set, and then marks the request finished.
     */
    override fun release(isManual: Boolean) {
        mOpenCountDownTimer.cancel()
        // Set before closing, so a disconnected callback that arrives while mIsFinish is still
        // false reports -7 instead of 6.
        mIsManual = isManual
        Log.d(TAG, "release:$isManual")
        mBluetoothGatt?.close()
        mBluetoothGatt = null
        if (isManual) {
            callback(DoorOpenResult(ResultCode.MANUAL_DISCONNECTED, mCurrentHouseInfo, mHavePermissionHouseInfo, mScanResult))
            mIsFinish = true
        }
    }

    private fun subscribe(gatt: BluetoothGatt) {
        gatt.setCharacteristicNotification(mNotifyChar, true)
    }
}
