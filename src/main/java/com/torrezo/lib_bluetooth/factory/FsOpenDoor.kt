/*
 * Runs one Bluetooth LE door-open exchange with a device that offers the UUID_SERVICE service,
 * using one characteristic both to write commands and to receive notifications. startConnect
 * starts the base-class timer and connects. The GATT callback then discovers the service,
 * subscribes to notifications and writes a fixed request. The first notification (step 1) supplies
 * random bytes, which are combined with the user phone and the house fsPwd into an encrypted
 * command sent as a 20-byte packet plus a 1-byte packet. The second notification (step 2) is
 * compared with mSuccess. mCurrentStep, mNotifyChar, mPendingPacket and mRandomBytes carry state
 * between callbacks, and failures report a DoorOpenResult to the listener before calling
 * disconnect.
 */
package com.torrezo.lib_bluetooth.factory

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log

import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.helper.FsDoorHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_bluetooth.util.FsEncodeUtil

import java.util.Arrays
import java.util.UUID

class FsOpenDoor : BaseOpenDoor() {

    private val TAG = "FsDoorOpen"
    /**
     * Used only to turn the house fsPwd hex text into bytes in step 1.
     */
    private val mHelper = FsDoorHelper()
    /**
     * Exact reply expected at step 2; Arrays.equals needs the same length and the same bytes, so a
     * reply with any extra or missing byte counts as a failure.
     */
    private var mSuccess = byteArrayOf(0xAD.toByte(), 0x88.toByte(), 0xDA.toByte())
    /**
     * Guards subscribe so notifications are enabled, and the descriptor written, at most once per
     * instance.
     */
    private var mIsNotify = false
    /**
     * 0 until notifications are on; 1 after the fixed request is written, so the next notification
     * is read as random bytes; 2 after the open command is sent, so the next notification is the
     * result. Any other value makes onCharacteristicChanged ignore a non-empty notification,
     * because its when has no else branch.
     */
    private var mCurrentStep = 0
    /**
     * True when the device address starts with OLD_DEVICE, compared ignoring case.
     */
    private var mIsOldDevice = false
    /**
     * Step-1 reply; createRandomCode reads its bytes 2 to 5, so it needs at least six bytes,
     * otherwise arraycopy throws and the step-1 catch reports failure.
     */
    private var mRandomBytes = byteArrayOf()
    /**
     * Second packet of the open command, written from onCharacteristicWrite once the first
     * packet's write completes; null when nothing is queued.
     */
    private var mPendingPacket: ByteArray? = null

    companion object {
        private const val OLD_DEVICE = "00:0E"
        private const val UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb"
        /**
         * The same characteristic is written to and notified from, so it carries both directions.
         */
        private const val UUID_CHARACTER_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Stores the request in base-class fields so release can build its result later.
     */
    override fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    ) {
        Log.d(TAG, "currentHouse:${currentHouseInfo.name} - havePermissionHouse:${havePermissionHouseInfo.name}")
        mListener = listener
        mCurrentHouseInfo = currentHouseInfo
        mHavePermissionHouseInfo = havePermissionHouseInfo
        mScanResult = scanResult
        mIsOldDevice = scanResult.device.address.startsWith(OLD_DEVICE, true)
        // Cleared so a packet left from an earlier run is not written after the acknowledgement of
        // the fixed request.
        mPendingPacket = null
        // The timer starts before connecting; disconnect and release both cancel it.
        mOpenCountDownTimer.start()
        // autoConnect false asks for a direct connection; the returned BluetoothGatt is kept so
        // disconnect and release can close it.
        mBluetoothGatt = scanResult.device.connectGatt(DoorSdk.getContext(), false, object : BluetoothGattCallback() {

            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                try {
                    Log.d(TAG, "fs onServicesDiscovered")
                    // Only connected and disconnected states are acted on; connecting and
                    // disconnecting states fall through.
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> { // 已连接
                            Log.d(TAG, "onConnectionStateChange:设备已连上")
                            if (gatt == null) {
                                val doorOpenResult =
                                    DoorOpenResult(
                                        ResultCode.STATE_CONNECT_FAIL,
                                        currentHouseInfo,
                                        havePermissionHouseInfo,
                                        scanResult
                                    )
                                listener?.onResult(doorOpenResult)
                                disconnect()
                                return
                            }
                            // The boolean only says whether discovery started; the lookup itself
                            // continues in onServicesDiscovered.
                            val startService = gatt.discoverServices()
                            Log.d(TAG, "onConnectionStateChange:开始寻找服务:${startService}")
                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            Log.d(TAG, "onConnectionStateChange:设备已断开")
                            // Step 2 sets mIsFinish before it reports, so a disconnect that
                            // follows a final result does not send a second STATE_CONNECT_FAIL,
                            // and this branch reports only once.
                            if (!mIsFinish) {
                                val doorOpenResult =
                                    DoorOpenResult(
                                        ResultCode.STATE_CONNECT_FAIL,
                                        currentHouseInfo,
                                        havePermissionHouseInfo,
                                        scanResult
                                    )
                                listener?.onResult(doorOpenResult)
                                mIsFinish = true
                                disconnect()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onConnectionStateChange exception:${e.message}")
                    val doorOpenResult =
                        DoorOpenResult(
                            ResultCode.STATE_CONNECT_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                    listener?.onResult(doorOpenResult)
                    disconnect()
                }
            }


            // Reports STATE_SEARCH_SERVICE_FAIL when either the service or the characteristic is
            // absent, or when any exception is thrown.
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                super.onServicesDiscovered(gatt, status)
                try {
                    Log.d(TAG, "fs onServicesDiscovered")
                    val service = gatt.getService(UUID.fromString(UUID_SERVICE))
                    if (service == null) {
                        Log.d(TAG, "onServicesDiscovered:发现服务失败2")
                        val doorOpenResult =
                            DoorOpenResult(
                                ResultCode.STATE_SEARCH_SERVICE_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                        listener?.onResult(doorOpenResult)
                        disconnect()
                        return
                    }
                    val characteristic = service.getCharacteristic(UUID.fromString(UUID_CHARACTER_NOTIFY))
                    // Stored before the null check; subscribe and the write callbacks all use this
                    // same characteristic object.
                    mNotifyChar = characteristic
                    if (characteristic == null) {
                        Log.d(TAG, "onServicesDiscovered:发现读取特征失败")
                        val doorOpenResult =
                            DoorOpenResult(
                                ResultCode.STATE_SEARCH_SERVICE_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                        listener?.onResult(doorOpenResult)
                        disconnect()
                        return
                    }
                    // A successful subscription leads to onDescriptorWrite, which starts the
                    // request sequence.
                    subscribe(gatt)
                } catch (e: Exception) {
                    Log.e(TAG, "onServicesDiscovered exception:${e.message}")
                    val doorOpenResult =
                        DoorOpenResult(
                            ResultCode.STATE_SEARCH_SERVICE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                    listener?.onResult(doorOpenResult)
                    disconnect()
                }
            }

            // Called after subscribe writes the client configuration descriptor; success moves to
            // step 1 and sends the fixed request.
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor?, status: Int) {
                super.onDescriptorWrite(gatt, descriptor, status)
                Log.d(TAG, "onDescriptorWrite:$status")
                try {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        UIHandler.runOnUiThread {
                            // The step is set before the write, so the reply notification is
                            // already routed to the step-1 branch.
                            mCurrentStep = 1
                            mNotifyChar!!.value = FsEncodeUtil.hexStringToBytes("a60300006a")
                            // The pending-packet chain relies on onCharacteristicWrite being
                            // called after this kind of write as well.
                            mNotifyChar!!.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                            gatt.writeCharacteristic(mNotifyChar)
                            Log.d(TAG, "发送完随机码命令")
                        }
                    } else {
                        Log.d(TAG, "onDescriptorWrite:订阅失败")
                        val doorOpenResult =
                            DoorOpenResult(
                                ResultCode.STATE_WRITE_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                        listener?.onResult(doorOpenResult)
                        disconnect()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "onDescriptorWrite exception:${e.message}")
                    val doorOpenResult =
                        DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                    listener?.onResult(doorOpenResult)
                    disconnect()
                }
            }

            // A failed write ends the attempt with STATE_WRITE_FAIL. After the fixed request no
            // packet is pending and nothing happens; after the first packet of the open command
            // the single queued byte is sent.
            override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                try {
                    Log.d(
                        TAG,
                        "fs onCharacteristicWrite:" + FsEncodeUtil.bytesToHexString(characteristic.value) + " - status:" + status
                    )
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        //写入失败
                        Log.d(TAG, "onCharacteristicWrite:写入失败")
                        val doorOpenResult =
                            DoorOpenResult(
                                ResultCode.STATE_WRITE_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                        listener?.onResult(doorOpenResult)
                        disconnect()
                        return
                    }
                    val pending = mPendingPacket
                    if (pending != null) {
                        // Cleared before posting, so the acknowledgement of this second write
                        // finds nothing queued and the chain stops.
                        mPendingPacket = null
                        UIHandler.runOnUiThread {
                            mNotifyChar?.value = pending
                            mNotifyChar?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                            gatt.writeCharacteristic(mNotifyChar)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "onCharacteristicWrite exception:${e.message}")
                    val doorOpenResult =
                        DoorOpenResult(
                            ResultCode.STATE_WRITE_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                    listener?.onResult(doorOpenResult)
                    disconnect()
                }
            }

            // Notifications are dispatched by mCurrentStep; an empty or null value fails with
            // FS_FAIL at any step.
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                super.onCharacteristicChanged(gatt, characteristic)
                try {
                    Log.d(TAG, "fs onCharacteristicChanged")
                    val value = characteristic.value
                    if (value == null || value.isEmpty()) {
                        Log.d(TAG, "onCharacteristicChanged:数据长度为0")
                        val doorOpenResult =
                            DoorOpenResult(
                                ResultCode.FS_FAIL,
                                currentHouseInfo,
                                havePermissionHouseInfo,
                                scanResult
                            )
                        listener?.onResult(doorOpenResult)
                        disconnect()
                        return
                    }
                    when (mCurrentStep) {
                        1 -> {
                            UIHandler.runOnUiThread {
                                try {
                                    Log.d(TAG, "收到第一步的随机码")
                                    mRandomBytes = value
                                    // fsPwd is converted from hex to bytes and back to hex text,
                                    // and that text is passed to createOrder as the password.
                                    val keyBytes = mHelper.hexStringToBytes(havePermissionHouseInfo.fsPwd)
                                    val cmd = createOrder(DoorSdk.getUserPhone(), FsEncodeUtil.bytesToHexString(keyBytes))
                                    Log.d(TAG, "cmd:${FsEncodeUtil.bytesToHexString(cmd)} - phone:${DoorSdk.getUserPhone()}")
                                    // With a 21-byte command, byte1 gets indices 0 to 19 and byte2
                                    // gets index 20. byte2 stays a single zero byte when the
                                    // command has 20 bytes or fewer, and byte1 is zero-filled past
                                    // the command's end.
                                    val maxLength = 20

                                    val byte1 = ByteArray(maxLength)
                                    val byte2 = ByteArray(1)
                                    cmd.forEachIndexed { index, byte ->
                                        if (index >= maxLength) { // 前20字节为第一包，第21字节为第二包
                                            byte2[0] = cmd[maxLength]
                                            return@forEachIndexed
                                        }
                                        byte1[index] = byte
                                    }
                                    // Both are set before the write, so the write acknowledgement
                                    // finds the second packet and the next notification reaches
                                    // the step-2 branch.
                                    mCurrentStep = 2
                                    mPendingPacket = byte2
                                    Thread.sleep(2)
                                    mNotifyChar?.value = byte1
                                    mNotifyChar?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                                    gatt.writeCharacteristic(mNotifyChar)
                                    Log.d(TAG, "发送完开门码")
                                } catch (e: java.lang.Exception) {
                                    Log.d(TAG, "onCharacteristicChanged:开门失败")
                                    val doorOpenResult =
                                        DoorOpenResult(
                                            3,
                                            currentHouseInfo,
                                            havePermissionHouseInfo,
                                            scanResult
                                        )
                                    listener?.onResult(doorOpenResult)
                                    disconnect()
                                }
                            }
                        }
                        // Step 2 finishes the attempt whether the reply matches or not.
                        2 -> {
                            mIsFinish = true
                            Log.d(TAG, "收到第二步的结果")
                            if (Arrays.equals(value, mSuccess)) {
                                mIsSuccess = true
                                Log.d(TAG, "onCharacteristicChanged:开门成功")
                                val doorOpenResult =
                                    DoorOpenResult(
                                        ResultCode.STATE_SUCCESS,
                                        currentHouseInfo,
                                        havePermissionHouseInfo,
                                        scanResult
                                    )
                                listener?.onResult(doorOpenResult)
                                // Success uses release(false), which cancels the timer and closes
                                // the connection without a MANUAL_DISCONNECTED callback; the
                                // failure branch uses disconnect.
                                release(false)
                            } else {
                                Log.d(TAG, "onCharacteristicChanged:开门失败")
                                val doorOpenResult =
                                    DoorOpenResult(
                                        ResultCode.FS_FAIL,
                                        currentHouseInfo,
                                        havePermissionHouseInfo,
                                        scanResult
                                    )
                                listener?.onResult(doorOpenResult)
                                disconnect()
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "onCharacteristicChanged exception:${e.message}")
                    val doorOpenResult =
                        DoorOpenResult(
                            ResultCode.FS_FAIL,
                            currentHouseInfo,
                            havePermissionHouseInfo,
                            scanResult
                        )
                    listener?.onResult(doorOpenResult)
                    disconnect()
                }
            }
        })
    }

    /**
     * Builds the hex text "a60210", then 8 hex digits of the phone and 8 hex digits of the random
     * reply, then the 3DES result of those 16 digits, then FsEncodeUtil.StringToXor of everything
     * after the header, then "6a", and decodes the whole text to bytes. The key comes from
     * mEditPassword only when DoorSdk.needSetFsKey() returns true; otherwise the fixed string is
     * used.
     */
    private fun createOrder(mEditPhone: String, mEditPassword: String): ByteArray {
        FsEncodeUtil.setKey(if (DoorSdk.needSetFsKey() == true) mEditPassword else "FFFFFFFFFFFF")
        // The first two characters are dropped, the rest is read as a decimal Int and written as
        // lowercase hex, then zero-padded on the left to 8 digits. A remainder of "12345678" gives
        // "bc614e", then "00bc614e". A remainder above Int.MAX_VALUE makes toInt throw, which the
        // step-1 catch reports.
        var phoneHex = Integer.toHexString(mEditPhone.substring(2).toInt())
        if (8 - phoneHex.length != 0) {
            (0 until 8 - phoneHex.length).forEach { _ -> phoneHex = "0$phoneHex" }
        }
        val randomStr = createRandomCode()
        val sourceData3Des = phoneHex + randomStr
        // setKey runs at the start of this method, before KEY is read here for the encryption.
        val StringToDes: String = FsEncodeUtil.encryptECB3Des(FsEncodeUtil.KEY, sourceData3Des)
        val sourceDataXor: String = sourceData3Des + StringToDes
        val StringToXor: String = FsEncodeUtil.StringToXor(sourceDataXor)
        val cmd: String = "a60210" + sourceDataXor + StringToXor + "6a"
        return FsEncodeUtil.hexStringToBytes(cmd)
    }

    /**
     * Copies bytes 2 to 5 of the step-1 reply and returns them as 8 hex digits; any bytes after
     * index 5 are ignored.
     */
    private fun createRandomCode(): String {
        val dest = ByteArray(4)
        System.arraycopy(mRandomBytes, 2, dest, 0, 4)
        return FsEncodeUtil.bytesToHexString(dest)
    }

    /**
     * Cancels the timer and closes the GATT client without calling the listener, so callers report
     * their result first. Setting the field to null makes a repeated call skip close through the
     * safe call.
     */
    override fun disconnect() {
        mOpenCountDownTimer.cancel()
        mBluetoothGatt?.close()
        mBluetoothGatt = null;
    }

    /**
     * A manual release also reports MANUAL_DISCONNECTED through the base callback and marks the
     * attempt finished. A non-manual release only cancels the timer and closes the connection;
     * isManual is stored in mIsManual either way.
     */
    override fun release(isManual: Boolean) {
        mOpenCountDownTimer.cancel()
        mIsManual = isManual
        Log.d(TAG, "release:$isManual")
        mBluetoothGatt?.close()
        if (isManual) {
            callback(DoorOpenResult(ResultCode.MANUAL_DISCONNECTED, mCurrentHouseInfo, mHavePermissionHouseInfo, mScanResult))
            mIsFinish = true
        }
        mBluetoothGatt = null
    }

    /**
     * setCharacteristicNotification only enables delivery on the phone side. Writing
     * ENABLE_NOTIFICATION_VALUE to the standard 0x2902 client configuration descriptor asks the
     * device to send notifications, and that write completes in onDescriptorWrite. If
     * setCharacteristicNotification returns false, or no such descriptor exists, no descriptor
     * write is issued, so the step sequence is not started from here.
     */
    private fun subscribe(gatt: BluetoothGatt) {
        UIHandler.runOnUiThread {
            if (mIsNotify) {
                return@runOnUiThread
            }
            mIsNotify = true
            val notification: Boolean = gatt.setCharacteristicNotification(mNotifyChar, true)
            if (notification) {
                val descriptors: List<BluetoothGattDescriptor>? = mNotifyChar?.descriptors
                if (descriptors?.isNotEmpty() == true) {
                    for (descriptor in descriptors) {
                        // The descriptor is written only when setValue accepts the enable value.
                        if (descriptor.uuid == UUID.fromString("00002902-0000-1000-8000-00805f9b34fb") &&
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                            gatt.writeDescriptor(descriptor)
                            Log.d(TAG, "描述 UUID:" + descriptor.uuid)
                        }
                    }
                }
                Log.d(TAG, "订阅成功")
            }
        }
    }
}
