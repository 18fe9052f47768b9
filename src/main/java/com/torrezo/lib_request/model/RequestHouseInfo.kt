package com.torrezo.lib_request.model

/**
 * Every field defaults to an empty string, never null.
 */
class RequestHouseInfo {
    var buildingId: String = ""         //楼栋
    var fsDevs: String = ""             //副锁列表
    var fsPwd: String = ""              //副锁密码
    var addressId: String = ""          //住址
    var code: String = ""               //身份编码
    var name: String = ""               //姓名
    var jsCode: String = ""             //蓝牙平台
    var jsDevs: String = ""             //门锁列表
}
