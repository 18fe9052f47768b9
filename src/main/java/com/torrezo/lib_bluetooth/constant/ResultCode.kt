/*
 * Defines the integer result codes for door opening, and codeToMeans turns a code into a fixed
 * message. The numbers fall into bands. 0 is success and small positives are generic or per-step
 * failures, while negatives describe phone or Bluetooth state. 200 and 201 cover no device found
 * and a timeout. Each vendor prefix has its own thousand: AJB 1xxx, FS 2xxx, JS 3xxx, HK 4xxx and
 * DNK 5xxx. Within each vendor band, x999 is that vendor's generic failure. A few values repeat,
 * so a number alone cannot always tell two constants apart.
 */
package com.torrezo.lib_bluetooth.constant

class ResultCode {
    companion object {
        /**
         * 没有扫描到设备
         */
        const val NO_FOUND_DEVICE = 200

        /**
         * Shares the 2xx band with NO_FOUND_DEVICE, and codeToMeans gives it its own message.
         */
        const val TIME_OUT_OPEN_DOOR = 201

        /**
         * 操作安居宝开门失败（通用）
         */
        const val AJB_FAIL = 1999

        /**
         * 操作富士开门失败（通用）
         */
        const val FS_FAIL = 2999

        /**
         * 操作捷顺开门失败（通用）
         */
        const val JS_FAIL = 3999

        /**
         * 操作海康开门失败（通用）
         */
        const val HK_FAIL = 4999

        /**
         * 操作DNK开门失败（通用）
         */
        const val DNK_FAIL = 5999

        /**
         * 安居宝开门码过期
         */
        const val AJB_KEY_EXPIRED = 1998

        const val AJB_HOUSEINFO = 1001

        /**
         * 安居宝无权限
         */
        const val AJB_AUTH = 1002

        /**
         * Shares its message with AJB_AUTH in codeToMeans. Callers that must tell the two apart
         * have to compare the codes.
         */
        const val AJB_IBEACON = 1003

        /**
         * 安居宝生成开门码失败
         */
        const val AJB_KEY = 1004

        /**
         * 富士无权限
         */
        const val FS_HOUSE_NO_DEVICE = 2001

        /**
         * 富士无密钥
         */
        const val FS_HOUSE_NO_PWD = 2002

        /**
         * 富士无开门密钥授权
         */
        const val FS_AUTH = 2003

        /**
         * 捷顺无权限
         */
        const val JS_HOUSE_NO_DEVICE = 3001

        /**
         * 捷顺无密钥
         */
        const val JS_HOUSE_NO_PWD = 3002

        /**
         * 捷顺无开门密钥授权
         */
        const val JS_AUTH = 3003

        /**
         * 海康无权限
         */
        const val HK_HOUSE_NO_DEVICE = 4001

        /**
         * 海康无密钥
         */
        const val HK_HOUSE_NO_PWD = 4002

        /**
         * 海康无开门密钥授权
         */
        const val HK_AUTH = 4003

        /**
         * DNK无权限
         */
        const val DNK_HOUSE_NO_DEVICE = 5001

        /**
         * DNK无开门密钥授权
         */
        const val DNK_AUTH = 5002

        /**
         * Like the other HK and DNK codes, this has no branch in codeToMeans. It gets the else
         * text.
         */
        const val DNK_BROADCAST = 5005

        /**
         * 开启蓝牙失败、蓝牙关闭、
         */
        const val NOT_OPEN_BLUETOOTH = -3

        /**
         * 该手机不支持蓝牙
         */
        const val NOT_SUPPORT_BLUETOOTH = -2

        /**
         * codeToMeans returns the same text for DEFAULT as for any code it does not match.
         */
        const val DEFAULT = -1

        /**
         * 开门成功
         */
        const val STATE_SUCCESS = 0

        /**
         * 开门失败（通用）
         */
        const val STATE_FAIL = 1

        /**
         * 门密码错误
         */
        const val STATE_WRONG_DOOR_CODE = 3

        /**
         * 无开门码
         */
        const val STATE_NONE_CODE = 4

        /**
         * Codes 5 to 10 name, in order, the step of a Bluetooth exchange that failed: scan,
         * connect, service discovery, characteristic search, write, read.
         */
        const val STATE_SCAN_FAIL = 5

        const val STATE_CONNECT_FAIL = 6

        const val STATE_SEARCH_SERVICE_FAIL = 7

        const val STATE_SEARCH_CHAR_FAIL = 8

        const val STATE_WRITE_FAIL = 9

        const val STATE_READ_FAIL = 10

        /**
         * 当前房屋没有权限，但是房屋列表里的其他房屋有权限
         */
        const val CURRENT_HOUSE_NO_PERMISSION_BUT_OTHER_HAS = 2

        /**
         * 用户没有该房屋门锁
         */
        const val NO_HOUSE = 3

        /**
         * 正在搜索中
         */
        const val SEARCHING_DEVICE = -5

        /**
         * 没开启定位权限
         */
        const val NO_PERMISSION_OF_LOCATION = -4

        /**
         * 操作太频繁
         */
        const val TOO_FAST = -6

        /**
         * The negative codes from -2 to -7 describe phone or Bluetooth conditions rather than a
         * reply from the door.
         */
        const val MANUAL_DISCONNECTED = -7

        /**
         * Picks a fixed message through one when, where the first matching branch wins. A code
         * with no branch falls to else and reads the same as DEFAULT. For example, 4999 or 5001
         * gets that text.
         */
        fun codeToMeans(code: Int): String {
            return when (code) {
                NO_FOUND_DEVICE -> "搜不到设备"
                TIME_OUT_OPEN_DOOR -> "开门超时"
                AJB_FAIL -> "安居宝开门失败"
                FS_FAIL -> "富士开门失败"
                JS_FAIL -> "捷顺开门失败"

                // Each Bluetooth state gives its own message; still compare the code, not the text,
                // to tell them apart.
                NOT_OPEN_BLUETOOTH -> "蓝牙未开启，请打开蓝牙"
                NOT_SUPPORT_BLUETOOTH -> "该手机不支持蓝牙功能"
                NO_PERMISSION_OF_LOCATION -> "没开启定位权限"
                SEARCHING_DEVICE -> "正在搜索中"
                TOO_FAST -> "操作太频繁"
                MANUAL_DISCONNECTED -> "手动释放蓝牙"
                CURRENT_HOUSE_NO_PERMISSION_BUT_OTHER_HAS -> "当前房屋没有权限，但是房屋列表里的其他房屋有权限"
                // NO_HOUSE and STATE_WRONG_DOOR_CODE are both 3. This branch therefore also
                // answers codeToMeans(STATE_WRONG_DOOR_CODE).
                NO_HOUSE -> "开门码错误"

                // For example, codeToMeans(1003) matches AJB_IBEACON here and returns the same
                // text as 1002.
                AJB_AUTH, AJB_IBEACON -> "安居宝无权限"
                FS_HOUSE_NO_DEVICE, FS_AUTH -> "富士无权限"
                JS_HOUSE_NO_DEVICE, JS_AUTH -> "捷顺无权限"

                AJB_HOUSEINFO -> "房屋code长度异常"
                AJB_KEY_EXPIRED -> "安居宝开门码过期"
                AJB_KEY -> "安居宝生成开门码失败"
                FS_HOUSE_NO_PWD -> "富士无秘钥"
                JS_HOUSE_NO_PWD -> "捷顺无秘钥"
                DEFAULT -> "没有该结果码"
                STATE_SUCCESS -> "开门成功"
                STATE_FAIL -> "开门失败（通用）"
                STATE_NONE_CODE -> "无开门码"
                STATE_SCAN_FAIL -> "扫描设备失败"
                STATE_CONNECT_FAIL -> "连接设备失败"
                STATE_SEARCH_SERVICE_FAIL -> "发现服务失败"
                STATE_SEARCH_CHAR_FAIL -> "搜索特征值失败"
                STATE_WRITE_FAIL -> "写入失败"
                STATE_READ_FAIL -> "读取失败"



                else -> {
                    "没有该结果码"
                }
            }
        }
    }
}
