/*
 * Holds the state of one open attempt for the subclasses. startConnect stores the house info, scan
 * result and listener, and the subclass sets the GATT fields as it goes. mIsFinish is the flag the
 * timer and subclasses check before reporting a result.
 */
package com.torrezo.lib_bluetooth.factory

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.CountDownTimer
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult

/**
 * 开门基类：一次连接开门的状态。子类连接设备、写开门数据、解析回复，结果经 callback 交给 DoorHelper。
 * 连接开始时启动 mOpenCountDownTimer，到时仍未结束则回调开门超时（201）并断开。
 */
abstract class BaseOpenDoor {

    companion object {
        //开门超时时间
        private const val OPEN_TIME_OUT = 10_000L
    }

    /**
     * These are kept so that callbacks outside startConnect, such as the timer's, can build a
     * DoorOpenResult.
     */
    protected var mListener: DoorOpenListener? = null
    protected var mCurrentHouseInfo: BluetoothHouseInfo? = null
    protected var mHavePermissionHouseInfo: BluetoothHouseInfo? = null
    protected var mScanResult: ScanResult? = null
    protected var mBluetoothGatt: BluetoothGatt? = null
    protected var mWriteChar: BluetoothGattCharacteristic? = null
    protected var mNotifyChar: BluetoothGattCharacteristic? = null
    protected var mReadChar: BluetoothGattCharacteristic? = null

    //是否已结束（已回调结果）
    protected var mIsFinish = false

    //是否手动释放
    protected var mIsManual = false

    //是否开门成功
    protected var mIsSuccess = false

    /**
     * The timer ticks every second with nothing to do. Only onFinish matters, and it fires 10 s
     * after start unless cancel ran first.
     */
    protected val mOpenCountDownTimer = object : CountDownTimer(OPEN_TIME_OUT, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // This is skipped once a result has been reported. Otherwise the attempt is marked
            // finished before the timeout result goes out.
            if (!mIsFinish) {
                mIsFinish = true
                callback(DoorOpenResult(ResultCode.TIME_OUT_OPEN_DOOR, mCurrentHouseInfo, mHavePermissionHouseInfo, mScanResult))
                disconnect()
            }
        }
    }

    /**
     * 连接设备开门
     */
    abstract fun startConnect(
        currentHouseInfo: BluetoothHouseInfo,
        havePermissionHouseInfo: BluetoothHouseInfo,
        scanResult: ScanResult,
        listener: DoorOpenListener?
    )

    /**
     * 断开连接
     */
    abstract fun disconnect()

    /**
     * 释放资源，isManual 为 true 时回调 -7
     */
    abstract fun release(isManual: Boolean)

    /**
     * With no listener, the result is dropped.
     */
    protected fun callback(result: DoorOpenResult) {
        mListener?.onResult(result)
    }

    /**
     * 开门结果监听
     */
    interface DoorOpenListener {
        fun onResult(result: DoorOpenResult)
    }
}
