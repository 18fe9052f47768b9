/*
 * Holds process-wide door-opening state in one singleton: the Application given to init, the
 * user's phone number, a house list and a flag. openDoor and release go straight to a single
 * DoorHelper that is created with the object. init must run before getContext. APPLICATION is
 * lateinit, so reading it any earlier throws UninitializedPropertyAccessException. Each setter
 * only stores its value, which the matching getter returns.
 */
package com.torrezo.lib_bluetooth

import android.app.Application
import android.content.Context
import com.torrezo.lib_bluetooth.helper.DoorHelper
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult

object DoorSdk {

    private const val TAG = "DoorSdk"

    private lateinit var APPLICATION: Application //application context
    private val DOOR_HELPER = DoorHelper()
    private var userPhone = ""
    private val houseList = mutableListOf<BluetoothHouseInfo>()
    private var needSetFsKey = false

    fun init(application: Application) {
        APPLICATION = application
    }

    fun getContext(): Context = APPLICATION

    /**
     * 用户电话
     * @param phone 用户手机号
     */
    fun setUsePhone(phone: String) {
        userPhone = phone
    }

    fun getUserPhone(): String {
        return userPhone
    }

    /**
     * 用户房屋列表
     * @param list 房屋数据
     */
    fun setHouseList(list: List<BluetoothHouseInfo>) {
        // The list is cleared and then filled again. Each call replaces the stored houses rather
        // than appending to them. Later changes to the caller's list do not reach it.
        houseList.clear()
        houseList.addAll(list)
    }

    fun getHouseList(): List<BluetoothHouseInfo> {
        // This returns the stored list itself, not a copy. A list obtained earlier will therefore
        // show the result of a later setHouseList.
        return houseList
    }

    fun setNeedSetFsKey(flag: Boolean) {
        needSetFsKey = flag
    }

    fun needSetFsKey(): Boolean {
        return needSetFsKey
    }

    /**
     * 开门
     */
    fun openDoor(houseInfo: BluetoothHouseInfo, listener: DoorOpenListener?) {
        DOOR_HELPER.openDoor(houseInfo,listener)
    }

    /**
     * 释放资源
     */
    fun release() {
        DOOR_HELPER.release(true)
    }

    /**
     * 开门结果监听对象
     */
    interface DoorOpenListener {
        /**
         * @param result 开门结果
         */
        fun onResult(result: DoorOpenResult)

        /**
         * 扫描到的蓝牙设备列表
         */
        fun onScanList(list: List<ScanResult>)
    }

}
