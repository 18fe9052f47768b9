package com.torrezo.lib_bluetooth.model

import android.bluetooth.BluetoothDevice

/**
 * Immutable holder. getScanRecord returns the stored array itself, so a caller's changes show up
 * here too.
 */
class ScanResult {
    private val device: BluetoothDevice
    private val rssi: Int
    private val scanRecord: ByteArray

    constructor(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        this.device = device
        this.rssi = rssi
        this.scanRecord = scanRecord
    }

    fun getDevice(): BluetoothDevice {
        return device
    }

    fun getRssi(): Int {
        return rssi
    }

    fun getScanRecord(): ByteArray {
        return scanRecord
    }


}
