/*
 * Opens a door over Bluetooth LE. It connects to the scanned device, finds a fixed service with a
 * write characteristic and a notify characteristic, and enables notifications on the notify one.
 * The door then drives a challenge-response exchange: a 4-byte notification is answered by writing
 * the command JsDoorHelper builds from it and the permitted house's jsCode, and any other
 * notification is read as the final result. Outcomes, including connection, discovery and parsing
 * errors, are reported through callback as a DoorOpenResult, and the GATT client is then closed
 * through disconnect or release. The GATT handle, characteristics, timer and mIsFinish are fields
 * inherited from BaseOpenDoor that all the callbacks share.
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
import com.torrezo.lib_bluetooth.helper.JsDoorHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil

import java.util.UUID

class JsOpenDoor : BaseOpenDoor() {

    private val TAG = "JsOpenDoor"
    /**
     * One helper serves every challenge this instance answers, turning the door's 4-byte value and
     * the house's jsCode into the reply command.
     */
    private val mHelper = JsDoorHelper()

    override fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    ) {
        // The inputs are also kept in fields because release builds its MANUAL_DISCONNECTED result
        // from them and has no parameters of its own.
        mListener = listener
        mCurrentHouseInfo = currentHouseInfo
        mHavePermissionHouseInfo = havePermissionHouseInfo
        mScanResult = scanResult
        // The timer starts before the connection attempt, and both disconnect and release cancel
        // it, so the success and failure paths below end by stopping it.
        mOpenCountDownTimer.start()
        // autoConnect is false, so Android makes one direct connection attempt rather than waiting
        // for the device to reappear; the returned handle is stored so disconnect and release can
        // close it.
        mBluetoothGatt = scanResult.device.connectGatt(DoorSdk.getContext(), false, object :
            BluetoothGattCallback() {

            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                try {
                    Log.d(TAG, "js onConnectionStateChange")
                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        Log.d(TAG, "onConnectionStateChange:设备已断开")
                        // The result branch sets mIsFinish before its callback, so the
                        // disconnection that follows a finished exchange is not reported again as
                        // STATE_CONNECT_FAIL.
                        if (!mIsFinish) {
                            val result = DoorOpenResult(
                                ResultCode.STATE_CONNECT_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                            callback(result)
                            mIsFinish = true
                            disconnect()
                        }
                    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                        Log.d(TAG, "onConnectionStateChange:设备已连上")
                        // A null gatt leaves nothing to run discovery on, so the attempt is
                        // reported as a connection failure.
                        if (null == gatt) {
                            val result = DoorOpenResult(
                                ResultCode.STATE_CONNECT_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                            callback(result)
                            disconnect()
                            return
                        }
                        // Only the request is made here, and its boolean is just logged; the work
                        // continues in onServicesDiscovered once the stack reports the services.
                        val discoverServices = gatt.discoverServices()
                        Log.d(
                            TAG,
                            "onConnectionStateChange:开始寻找服务:$discoverServices"
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onConnectionStateChange exception:" + e.message)
                    val result = DoorOpenResult(
                        ResultCode.STATE_CONNECT_FAIL,
                        currentHouseInfo,
                        havePermissionHouseInfo,
                        scanResult
                    )
                    callback(result)
                    disconnect()
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                super.onServicesDiscovered(gatt, status)
                try {
                    Log.d(TAG, "js onServicesDiscovered")
                    // The discovery status is not checked. A missing service, write characteristic
                    // or notify characteristic each ends the attempt with
                    // STATE_SEARCH_SERVICE_FAIL.
                    val service =
                        gatt.getService(UUID.fromString(UUID_SERVICE))
                    if (service == null) {
                        Log.d(TAG, "onServicesDiscovered:发现服务失败2")
                        val result = DoorOpenResult(
                            ResultCode.STATE_SEARCH_SERVICE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                        return
                    }
                    mWriteChar =
                        service.getCharacteristic(UUID.fromString(UUID_CHARACTER_DATA))
                    if (mWriteChar == null) {
                        Log.d(
                            TAG,
                            "onServicesDiscovered:发现读取特征失败"
                        )
                        val result = DoorOpenResult(
                            ResultCode.STATE_SEARCH_SERVICE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                        return
                    }
                    mNotifyChar =
                        service.getCharacteristic(UUID.fromString(UUID_CHARACTER_NOTIFY))
                    if (mNotifyChar == null) {
                        Log.d(
                            TAG,
                            "onServicesDiscovered:发现读取特征失败"
                        )
                        val result = DoorOpenResult(
                            ResultCode.STATE_SEARCH_SERVICE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                        return
                    }
                    // Enabling notification locally is not enough: the descriptor with this UUID
                    // must also be written with ENABLE_NOTIFICATION_VALUE before the device starts
                    // sending. Nothing is written to mWriteChar yet, because the exchange begins
                    // only when the device sends its first notification.
                    gatt.setCharacteristicNotification(mNotifyChar, true)
                    for (descriptor in mNotifyChar!!.getDescriptors()) {
                        if (descriptor.uuid != UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) continue
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gatt.writeDescriptor(descriptor)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onServicesDiscovered exception:" + e.message)
                    val result = DoorOpenResult(
                        ResultCode.STATE_SEARCH_SERVICE_FAIL,
                        currentHouseInfo,
                        havePermissionHouseInfo,
                        scanResult
                    )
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
                // This callback only logs and does not inspect the write status; the outcome
                // arrives as the next notification in onCharacteristicChanged.
                try {
                    Log.d(TAG, "js onCharacteristicWrite")
                } catch (e: Exception) {
                    Log.e(TAG, "onCharacteristicWrite exception:" + e.message)
                    val result = DoorOpenResult(
                        ResultCode.STATE_WRITE_FAIL,
                        currentHouseInfo,
                        havePermissionHouseInfo,
                        scanResult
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
                    Log.d(TAG, "js onCharacteristicChanged")
                    // A 4-byte value is treated as the door's challenge and answered at once; a
                    // value of any other length is taken as the final result.
                    if (characteristic.getValue().size == 4) {
                        //根据加密规则返回
                        mWriteChar?.value = mHelper.getCommand(
                            characteristic.getValue(),
                            havePermissionHouseInfo.jsCode
                        )
                        gatt.writeCharacteristic(mWriteChar)
                    } else {
                        // mIsFinish is set before parsing, so the close that follows, or an
                        // exception below, leaves it true and the later disconnection event
                        // reports nothing.
                        mIsFinish = true
                        // The bytes are turned into their hex-string form and parsed as a decimal
                        // integer: a string that parses to 1 means success and one that parses to
                        // 0 means failure. A string containing other characters makes toInt throw,
                        // and the catch reports JS_FAIL. Any other number produces no callback.
                        val result = FsEncodeUtil.bytesToHexString(characteristic.getValue()).toInt()
                        if (result == 1) {
                            Log.d(TAG, "onCharacteristicChanged:开门成功")
                            val result = DoorOpenResult(
                                ResultCode.STATE_SUCCESS,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                            callback(result)
                            // release(false) closes the link without adding a MANUAL_DISCONNECTED
                            // result.
                            release(false)
                        } else  if (result == 0) {
                            Log.d(TAG, "onCharacteristicChanged:失败")
                            val result = DoorOpenResult(
                                ResultCode.JS_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                            callback(result)
                            disconnect()
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onCharacteristicChanged exception:" + e.message)
                    val result = DoorOpenResult(
                        ResultCode.JS_FAIL,
                        currentHouseInfo,
                        havePermissionHouseInfo,
                        scanResult
                    )
                    callback(result)
                    disconnect()
                }
            }
        })
    }

    /**
     * Cancels the timer and closes the GATT client; setting the field to null makes repeated calls
     * do nothing. It neither calls back nor sets mIsFinish, so callers report their own result
     * first.
     */
    override fun disconnect() {
        mOpenCountDownTimer.cancel()
        mBluetoothGatt?.close()
        mBluetoothGatt = null
    }

    /**
     * Closes the connection like disconnect but also records isManual. For a manual release it
     * reports MANUAL_DISCONNECTED using the fields saved in startConnect and sets mIsFinish, so a
     * later disconnection event adds no STATE_CONNECT_FAIL. With false it reports nothing, as
     * after a successful open.
     */
    override fun release(isManual: Boolean) {
        mOpenCountDownTimer.cancel()
        mIsManual = isManual
        Log.d(TAG, "release:$isManual")
        mBluetoothGatt?.close()
        mBluetoothGatt = null
        if (isManual) {
            callback(
                DoorOpenResult(
                    ResultCode.MANUAL_DISCONNECTED,
                    mCurrentHouseInfo,
                    mHavePermissionHouseInfo,
                    mScanResult
                )
            )
            mIsFinish = true
        }
    }

    /**
     * Fixed UUIDs looked up in onServicesDiscovered: the service, the characteristic that replies
     * are written to, and the characteristic that notifies challenges and results.
     */
    companion object {
        private const val UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb"
        private const val UUID_CHARACTER_DATA = "0000ffe7-0000-1000-8000-00805f9b34fb"
        private const val UUID_CHARACTER_NOTIFY = "0000ffe8-0000-1000-8000-00805f9b34fb"
    }
}
