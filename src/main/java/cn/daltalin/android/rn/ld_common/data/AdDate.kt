/*
 * Holds one ad placement record as mutable fields that tie a building and terminal to a file, its
 * link and text, and a plan's time window and on/off status; every field has a default, so
 * no-argument construction works.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class, and properties absent from the JSON keep these
 * defaults, such as empty strings and zero.
 */
@JsonClass(generateAdapter = true)
data class AdDate(
   // 广告id
    var id: Int = 0,
    // 来源id
    var channelUid: String ="",
    // 楼宇id
    var buildingId: String ="",
    // 楼宇名称
    var buildingName: String ="",
    // 终端设备唯一标识
    var seatUid: String ="",

    var planUid: String ="",
    // 投放广告id
    var fileUid: String ="",
    // 投放广告地址
    var fileUrl: String ="",

    var fileJson: String ="",
    // 跳转地址
    var fileJumpUrl: String ="",
    // 投放开始时间
    var planStartTime: String ="",
    // 投放结束时间
    var planEndTime: String ="",
    // 投放开关
    var planStatus: Int = 0,
    // 创建者
    var createSysuser: String ="",

    var createTime: String ="",
    // 文字内容
    var fileText: String ="",
    // 账号状态
    var accountStatus: Int = 0,
    // 更新时间
    var updateTime: String =""

)
