/*
 * Opens a door lock over Bluetooth LE. startConnect checks the house code, starts the base class's
 * timeout and connects. The GATT callback then discovers services, subscribes to the notify
 * characteristic, writes the frame built by getOpenDoorCode, and passes the door's reply to
 * AjbDoorHelper.isSuccess. Outcomes reach the listener through callback, and mIsFinish, shared
 * with the timeout timer, gates the disconnect and timeout reports.
 */
package com.torrezo.lib_bluetooth.factory

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.helper.AjbDoorHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil
import java.util.UUID

/**
 * desc: 安居宝门锁
 * 服务 fff0，写特征 fff2，通知特征 fff1（与迪耐克相同）。
 * 开门帧：0x8F、0x01、房屋 code 的 7 字节、校验和（前面各字节之和的低 8 位）。
 * 门的回复由 AjbDoorHelper.isSuccess 判断：0 成功，1998 开门码过期，1999 失败。
 */
class AjbOpenDoor : BaseOpenDoor() {
    private val TAG = "AjbOpenDoor"

    /**
     * One helper is kept per instance and used both for the scan record's manufacturer data and
     * for the reply check.
     */
    private val mAjbHelper = AjbDoorHelper()

    companion object {
        private const val UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
        private const val UUID_CHARACTER_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
        private const val UUID_CHARACTER_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb"
        private const val UUID_DESCRIPTOR_CCCD = "00002902-0000-1000-8000-00805f9b34fb"
    }

    /**
     * For code "01020304050607", the frame is 8F 01 01 02 03 04 05 06 07 followed by the checksum.
     * The bytes add to 143 + 1 + 28 = 172, so the last byte is 0xAC. A sum over 255 keeps only its
     * low 8 bits.
     */
    private fun getOpenDoorCode(houseInfo: BluetoothHouseInfo): ByteArray {
        val code = FsEncodeUtil.hexStringToBytes(houseInfo.code)
        val frame = ByteArray(code.size + 3)
        frame[0] = 0x8F.toByte()
        frame[1] = 0x01
        System.arraycopy(code, 0, frame, 2, code.size)
        var sum = 0
        for (i in 0 until frame.size - 1) {
            sum += frame[i].toInt() and 0xFF
        }
        frame[frame.size - 1] = sum.toByte()
        return frame
    }

    override fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    ) {
        // The fields are stored before the code check so that release and the timeout report this
        // attempt's data.
        mListener = listener
        mCurrentHouseInfo = currentHouseInfo
        mHavePermissionHouseInfo = havePermissionHouseInfo
        mScanResult = scanResult
        // 14 hex characters give the 7 code bytes the frame expects. Any other length reports
        // AJB_HOUSEINFO without connecting or starting the timer.
        if (havePermissionHouseInfo.code.length != 14) {
            //房屋code长度异常
            callback(DoorOpenResult(ResultCode.AJB_HOUSEINFO, currentHouseInfo, havePermissionHouseInfo, scanResult))
            return
        }
        // The timer starts before connecting, so a connection that never completes still ends in
        // the timeout result.
        mOpenCountDownTimer.start()
        val building = mAjbHelper.getAjbManufacturer(scanResult.getScanRecord())
        // autoConnect false asks for a direct connection now, rather than waiting for the device
        // to appear.
        mBluetoothGatt = scanResult.getDevice().connectGatt(DoorSdk.getContext(), false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                Log.d(TAG, "ajb onConnectionStateChange:$newState")
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        if (!mIsFinish) {
                            // A drop before any result is reported as a failure, and then the
                            // attempt is closed.
                            callback(DoorOpenResult(if (mIsManual) -7 else 6, currentHouseInfo, havePermissionHouseInfo, scanResult))
                            mIsFinish = true
                            disconnect()
                        }
                    }
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                super.onServicesDiscovered(gatt, status)
                try {
                    // A missing service or characteristic is reported and closes the connection.
                    val service = gatt.getService(UUID.fromString(UUID_SERVICE))
                    if (service == null) {
                        callback(DoorOpenResult(ResultCode.STATE_SEARCH_SERVICE_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult))
                        disconnect()
                        return
                    }
                    val writeChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_WRITE))
                    val notifyChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_NOTIFY))
                    mWriteChar = writeChar
                    mNotifyChar = notifyChar
                    if (writeChar == null || notifyChar == null) {
                        callback(DoorOpenResult(ResultCode.STATE_SEARCH_CHAR_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult))
                        disconnect()
                        return
                    }
                    //先订阅回复（写入通知描述符），再写开门帧
                    gatt.setCharacteristicNotification(notifyChar, true)
                    // The value is set now, but the write itself waits until the CCCD write
                    // finishes, because Android GATT allows one pending operation per connection.
                    writeChar.value = getOpenDoorCode(havePermissionHouseInfo)
                    Log.d(TAG, "发送开门数据:" + FsEncodeUtil.bytesToHexString(writeChar.value))
                    val cccd = notifyChar.getDescriptor(UUID.fromString(UUID_DESCRIPTOR_CCCD))
                    // Without a CCCD, the frame is written at once and no subscription is written
                    // to the device.
                    if (cccd != null) {
                        cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gatt.writeDescriptor(cccd)
                        return
                    }
                    gatt.writeCharacteristic(writeChar)
                } catch (e: Exception) {
                    Log.e(TAG, "onServicesDiscovered exception:" + e.message)
                    callback(DoorOpenResult(ResultCode.AJB_KEY, currentHouseInfo, havePermissionHouseInfo, scanResult))
                    disconnect()
                }
            }

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                super.onDescriptorWrite(gatt, descriptor, status)
                // This is the second step of the subscribe-then-write order. The write
                // characteristic is looked up again, and the write goes ahead whatever the
                // descriptor status is; a missing service just ends the chain.
                val writeChar = gatt.getService(UUID.fromString(UUID_SERVICE))?.getCharacteristic(UUID.fromString(UUID_CHARACTER_WRITE)) ?: return
                gatt.writeCharacteristic(writeChar)
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                // A successful write reports nothing; the result waits for the door's notification
                // or the timeout.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    callback(DoorOpenResult(ResultCode.STATE_WRITE_FAIL, currentHouseInfo, havePermissionHouseInfo, scanResult))
                    disconnect()
                }
            }

            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                super.onCharacteristicChanged(gatt, characteristic)
                // The attempt is marked finished first, so a disconnect after release cannot
                // report a second result.
                mIsFinish = true
                // isSuccess returns 0 on success, and only that value sets mIsSuccess.
                val code = mAjbHelper.isSuccess(characteristic.value, building, havePermissionHouseInfo.code)
                Log.d(TAG, "开门结果:$code")
                mIsSuccess = code == 0
                callback(DoorOpenResult(code, currentHouseInfo, havePermissionHouseInfo, scanResult))
                release(false)
            }
        })
    }

    override fun disconnect() {
        mOpenCountDownTimer.cancel()
        mBluetoothGatt?.close()
        mBluetoothGatt = null
    }

    override fun release(isManual: Boolean) {
        mOpenCountDownTimer.cancel()
        mIsManual = isManual
        mBluetoothGatt?.close()
        mBluetoothGatt = null
        // Only a manual release reports a result. It marks the attempt finished so a late
        // disconnect stays silent.
        if (isManual) {
            callback(DoorOpenResult(ResultCode.MANUAL_DISCONNECTED, mCurrentHouseInfo, mHavePermissionHouseInfo, mScanResult))
            mIsFinish = true
        }
    }
}
