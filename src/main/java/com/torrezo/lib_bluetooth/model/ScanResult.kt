/*
 * Immutable holder for one Bluetooth scan hit: the device, its signal strength and the raw
 * advertisement bytes.
 */
package com.torrezo.lib_bluetooth.model

import android.bluetooth.BluetoothDevice

class ScanResult {
    /**
     * JvmName renames the generated getters so they do not clash with the explicit getDevice,
     * getRssi and getScanRecord methods.
     */
    @get:JvmName("device") val device: BluetoothDevice
    @get:JvmName("rssi") val rssi: Int
    @get:JvmName("scanRecord") val scanRecord: ByteArray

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
