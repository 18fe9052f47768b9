/*
 * Opens a door lock over Bluetooth LE by driving one scanned device through a fixed GATT sequence.
 * startConnect stores the house and scan data, starts the base-class countdown timer, copies an
 * identifier out of the advertisement into the shared helper and connects. Each callback then
 * starts the next step: service discovery, enabling notifications, writing a command built from a
 * fresh key, and reading the door's reply from a notification. A failure at any step becomes a
 * DoorOpenResult with a ResultCode, and the connection is closed; the base-class flags mIsFinish
 * and mIsManual let the disconnect branch tell whether an outcome was already reported or the
 * attempt was ended by hand.
 */
package com.torrezo.lib_bluetooth.factory

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log

import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.helper.HaiKangHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil

import java.util.UUID

/**
 * @desc  海康打开门锁实现类
 */
internal class HaikangOpenDoor : BaseOpenDoor() {
    private val TAG = "HaikangOpenDoor"
    /**
     * One helper instance serves the whole attempt: handleBroadData stores the four advertised
     * bytes on it, and onDescriptorWrite later asks it for the key and the command bytes.
     */
    private val mHelper: HaiKangHelper = HaiKangHelper()
    /**
     * Handed to the helper in startConnect before any command is built.
     */
    private val mProjectId = "DZP2019121814900"

    /**
     * The service and both characteristics must all be present on the device, or
     * onServicesDiscovered reports a failure and closes the connection.
     */
    companion object {
        // 广播服务UUID
        private const val UUID_SERVICE = "f6ecfffa-bda1-46ec-a43a-6d86de88561d"

        // 蓝牙数据写入服务（蓝牙写）UUID
        private const val UUID_CHARACTER_DATA = "af20ffa7-2518-4998-9af7-af42540731b3"

        // 蓝牙数据接收服务（读取数据）UUID
        private const val UUID_CHARACTER_NOTIFY = "af20ffa8-2518-4998-9af7-af42540731b4"
    }


    /**
     * 处理广播
     * @param data ByteArray
     */
    private fun handleBroadData(data: ByteArray) {
        // Walks length-prefixed fields of the raw scan record to find four bytes, and
        // bounds-checks every index first, so a malformed record is only logged and
        // ORIGINAL_NUMBER keeps whatever value it had.
        if (data.isEmpty()) {
            Log.w(TAG, "handleBroadData:广播数据为空")
            return
        }
        // Bytes are signed, so a leading byte of 0x80 or more gives a negative index, which the
        // indices check below rejects.
        val lengthIndex = data[0] + 1
        if (lengthIndex !in data.indices) {
            Log.w(TAG, "handleBroadData:广播数据格式错误")
            return
        }
        // Worked example: data[0]=2 gives lengthIndex 3; if data[3]=26 then position=28, and
        // data[30]=4 gives number=4+28+5=37, so bytes 37..40 are copied and the record must be at
        // least 41 bytes long.
        val position = data[0] + data[lengthIndex]
        if (position + 2 !in data.indices) {
            Log.w(TAG, "handleBroadData:广播数据格式错误")
            return
        }
        val number = data[position + 2] + position + 5
        // Checking number+3 covers all four reads below; the negative check catches offsets pulled
        // below zero by signed bytes.
        if (number < 0 || number + 3 >= data.size) {
            Log.w(TAG, "handleBroadData:广播数据格式错误")
            return
        }
        val originalNumber = byteArrayOf(
            data[number],
            data[number + 1],
            data[number + 2],
            data[number + 3]
        )
        mHelper.ORIGINAL_NUMBER = originalNumber
    }

    /**
     * 订阅通知特征
     * 这里准备就绪时候就去订阅通知特征，可以在初始化服务时订阅
     */
    private fun subscribe(gatt: BluetoothGatt) {
        //订阅通知特征
        gatt.setCharacteristicNotification(mNotifyChar, true)
        // Requires mNotifyChar to be set by onServicesDiscovered. This is the standard client
        // configuration descriptor; if the device lacks it, getDescriptor returns null and setting
        // its value throws, which the caller's catch reports as STATE_SEARCH_SERVICE_FAIL.
        val descriptor = mNotifyChar!!.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // The outcome of this write arrives in onDescriptorWrite, which continues the sequence.
        gatt.writeDescriptor(descriptor)
    }

    /**
     * 开始连接
     * @param currentHouseInfo BluetoothHouseInfo
     * @param havePermissionHouseInfo BluetoothHouseInfo
     * @param scanResult ScanResult
     * @param listener BaseOpenDoor.DoorOpenListener?
     */
    override fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    ) {
        // Stored on the base class so that release can build a MANUAL_DISCONNECTED result after
        // this call has returned.
        mListener = listener
        mCurrentHouseInfo = currentHouseInfo
        mHavePermissionHouseInfo = havePermissionHouseInfo
        mScanResult = scanResult
        mOpenCountDownTimer.start()
        mHelper.setProjectId(mProjectId)
        //解析数据
        handleBroadData(scanResult.scanRecord!!)
        // autoConnect is false, so this is a direct connection attempt; the anonymous callback
        // captures this call's arguments and uses them in every result it reports.
        mBluetoothGatt = scanResult.device.connectGatt(DoorSdk.getContext(), false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {//连接状态发生改变
                super.onConnectionStateChange(gatt, status, newState)
                try {
                    Log.d(TAG, "haikang onConnectionStateChange")
                    when (newState) {
                        BluetoothGatt.STATE_CONNECTED -> { //已经连接
                            // Service discovery is requested only when gatt.connect() returns
                            // true; otherwise this branch does nothing more.
                            if (gatt.connect()) {
                                Log.d(TAG, "onConnectionStateChange:设备已连上")
                                val state = gatt.discoverServices()//发现服务
                                Log.d(TAG, "onConnectionStateChange:开始寻找服务:$state")
                            }
                        }
                        BluetoothGatt.STATE_DISCONNECTED -> {//设备连接断开
                            Log.d(TAG, "onConnectionStateChange:设备已断开:$mIsFinish")
                            // mIsFinish is already true once a reply was handled or a manual
                            // release was reported, so a later disconnect does not report a second
                            // result.
                            if (!mIsFinish) {
                                // mIsManual is set by release, which picks MANUAL_DISCONNECTED
                                // over a plain connection failure.
                                val result = DoorOpenResult(
                                    if (mIsManual) ResultCode.MANUAL_DISCONNECTED else ResultCode.STATE_CONNECT_FAIL,
                                    currentHouseInfo,
                                    havePermissionHouseInfo,
                                    scanResult
                                )
                                callback(result)
                                mIsFinish = true
                                //断开连接
                                disconnect()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this handler is reported as a connection failure.
                    Log.e(TAG, "onConnectionStateChange exception:${e.message}")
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

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {//发现服务
                super.onServicesDiscovered(gatt, status)
                // Each missing piece stops the sequence: no service gives
                // STATE_SEARCH_SERVICE_FAIL, and a missing write or notify characteristic gives
                // STATE_SEARCH_CHAR_FAIL.
                try {
                    //初始化服务
                    val service = gatt.getService(UUID.fromString(UUID_SERVICE))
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
                    // Kept in fields because subscribe and the later callbacks use them again.
                    mWriteChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_DATA))
                    if (mWriteChar == null) {
                        Log.d(TAG, "onServicesDiscovered:发现写入特征失败")
                        val result = DoorOpenResult(
                            ResultCode.STATE_SEARCH_CHAR_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                        return
                    }
                    mNotifyChar = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_NOTIFY))
                    if (mNotifyChar == null) {
                        Log.d(TAG, "onServicesDiscovered:发现读取特征失败")
                        val result = DoorOpenResult(
                            ResultCode.STATE_SEARCH_CHAR_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                        return
                    }
                    // Subscribing is the last step here, since it needs mNotifyChar from just
                    // above.
                    subscribe(gatt)
                } catch (e: Exception) {
                    Log.e(TAG, "onServicesDiscovered exception:${e.message}")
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

            override fun onDescriptorWrite(gatt: BluetoothGatt, desc: BluetoothGattDescriptor?, status: Int) {
                super.onDescriptorWrite(gatt, desc, status) // 描述
                Log.d(TAG, "onDescriptorWrite:${status}")
                // A successful descriptor write is followed by writing the command.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    try {
                        Log.d(TAG, "onDescriptorWrite:订阅失败")
                        val result = DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        listener?.onResult(result)
                        disconnect()
                    } catch (e: Exception) {
                        Log.e(TAG, "onDescriptorWrite exception:${e.message}")
                        val result = DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        listener?.onResult(result)
                        disconnect()
                    }
                } else {
                    try {
                        // A new key is generated on every attempt and passed with the permitted
                        // house's code into the request the lock receives.
                        val aesKey = mHelper.generateAesKey()//生成动态密钥
                        val byteData = mHelper.createCommandRequest(aesKey, havePermissionHouseInfo.code, true)//写入随即秘钥
                        mWriteChar?.value = byteData
                        gatt.writeCharacteristic(mWriteChar)
                    } catch (e: Exception) {
                        Log.e(TAG, "onDescriptorWrite exception:${e.message}")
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
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                try {
                    // A successful write is only logged; the door's verdict comes later through
                    // onCharacteristicChanged.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        Log.d(TAG, "onCharacteristicWrite:写入失败")
                        val result = DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                        callback(result)
                        disconnect()
                    } else {
                        Log.d(TAG, "onCharacteristicWrite 写入成功:${FsEncodeUtil.bytesToHexString(characteristic.value)}")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onCharacteristicWrite exception:${e.message}")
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

            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                super.onCharacteristicChanged(gatt, characteristic)
                //接收订阅数据
                try {
                    Log.d(TAG, "onCharacteristicChanged 结果:${FsEncodeUtil.bytesToHexString(characteristic.value)}")
                    // Set before parsing, so even a reply that fails to parse blocks a second
                    // result from the disconnect branch.
                    mIsFinish = true
                    val openData = characteristic.value
                    // The fourth byte of the reply decides the outcome: 0x00 gives result code 0,
                    // and any other value, say 0x05, gives 4999; a reply shorter than four bytes
                    // throws and is reported as HK_FAIL.
                    mIsSuccess = openData[3].toInt() == 0
                    val result = DoorOpenResult(
                        if (mIsSuccess) {
                            0
                        } else {
                            4999
                        },
                        currentHouseInfo,
                        havePermissionHouseInfo,
                        scanResult
                    )
                    callback(result)
                    // Passing false closes the connection and cancels the timer without reporting
                    // anything further, since a result was already sent just above.
                    release(false)
                } catch (e: Exception) {
                    mIsFinish = true
                    Log.e(TAG, "onCharacteristicChanged exception:${e.message}")
                    val result = DoorOpenResult(
                        ResultCode.HK_FAIL,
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

    // 断开连接
    override fun disconnect() {
        Log.d(TAG, "disconnect")
        // Leaves mIsFinish untouched; the null-safe close makes repeat calls harmless once
        // mBluetoothGatt is null.
        mOpenCountDownTimer.cancel()
        mBluetoothGatt?.close()
        mBluetoothGatt = null
    }

    /**
     * 释放资源
     */
    override fun release(isManual: Boolean) {
        mOpenCountDownTimer.cancel()
        // Recorded before closing so the disconnect branch can choose MANUAL_DISCONNECTED over
        // STATE_CONNECT_FAIL.
        mIsManual = isManual
        Log.d(TAG, "release:$isManual")
        mBluetoothGatt?.close()
        mBluetoothGatt = null
        // Only a manual release reports a result itself, using the house and scan data stored by
        // startConnect, then marks the attempt finished so no further result follows.
        if (isManual) {
            callback(
                DoorOpenResult(
                    ResultCode.MANUAL_DISCONNECTED, mCurrentHouseInfo,
                    mHavePermissionHouseInfo, mScanResult
                )
            )
            mIsFinish = true
        }
    }
}
