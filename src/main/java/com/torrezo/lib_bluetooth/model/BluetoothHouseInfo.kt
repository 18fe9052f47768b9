/*
 * Plain data holder for one house's Bluetooth door data: building, community and house
 * identifiers, plus device lists and credentials for two vendors.
 */
package com.torrezo.lib_bluetooth.model

data class BluetoothHouseInfo(
        var buildingId: String = "" ,  //楼栋id

        var fsDevs: String = "" ,    //风帆蓝牙设备列表

        var fsPwd: String = "",       //风帆蓝牙密码

        var addressId: String = "",   //小区id

        var code: String =  "",       //Vkey

        var name: String = "",      //房屋名称

        var jsCode: String = "",      //嘉＝σ蓝牙数据

        var jsDevs: String = ""      //嘉＝σ蓝牙设备列表
)
