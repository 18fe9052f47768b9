/*
 * Carries the outcome of one door-open attempt: a status code, the house info used and permitted,
 * the scan hit involved and a vendor type constant. The fullest constructor also splits the
 * building string into unit, floor and position.
 */
package com.torrezo.lib_bluetooth.model

class DoorOpenResult {
    companion object {
        /**
         * 未知设备类型
         */
        const val DEV_TYPE_UN_KNOW = -1

        /**
         * 安居宝
         */
        const val DEV_TYPE_AJB = 1

        /**
         * 风帆
         */
        const val DEV_TYPE_FS = 2

        /**
         * 嘉栎c拎
         */
        const val DEV_TYPE_JS = 3

        /**
         * 弘康
         */
        const val DEV_TYPE_HK = 4

        /**
         * 当耐科
         */
        const val DEV_TYPE_DNK = 6


    }

    /**
     * Status of the attempt; it stays -1 until a constructor or caller sets it.
     */
    var code = -1
    /**
     * Raw building string; it can only be set inside the module, and only the last constructor
     * fills it.
     */
    internal var building = ""
        internal set
    var position = ""
    var unit = ""

    var floor = ""

    /**
     * ext currentHouseInfo house info for current operation 本次操作临时的需要使用的房屋信息
     */
    var currentHouseInfo: BluetoothHouseInfo? = null
    /**
     * havePermissionHouseInfo house info
     */
    var havePermissionHouseInfo: BluetoothHouseInfo? = null

    /**
     * dev type
     */
    internal var devType = 0

    /**
     * extra scan result
     */
    var scanResult: ScanResult? = null

    constructor() {}

    constructor(code: Int, currentHouseInfo: BluetoothHouseInfo?, havePermissionHouseInfo: BluetoothHouseInfo? = null, scanResult: ScanResult? = null) {
        this.code = code
        this.currentHouseInfo = currentHouseInfo
        this.havePermissionHouseInfo = havePermissionHouseInfo
        this.scanResult = scanResult
    }

    constructor(code: Int, currentHouseInfo: BluetoothHouseInfo?, havePermissionHouseInfo: BluetoothHouseInfo? = null, scanResult: ScanResult? = null, building: String) {
        this.code = code
        this.currentHouseInfo = currentHouseInfo
        this.havePermissionHouseInfo = havePermissionHouseInfo
        this.scanResult = scanResult
        this.building = building
        // The building string needs at least 8 characters or substring throws. For example,
        // "0102xx03bb" gives position "1", unit "0102" and floor "03", while a string of exactly 8
        // characters gives position "0".
        this.position = if (building.substring(8) == "bb")  "1" else  "0"
        this.unit = building.substring(0, 4)
        this.floor = building.substring(6, 8)
    }
}
