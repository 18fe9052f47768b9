/*
 * Builds the string addresses of React Native pages, each a fixed host and module path with query
 * values written in exactly as passed. Callers pass the returned String on to whatever opens the
 * page.
 */
package cn.daltalin.android.rn.ld_common.router

object RnRouter {
    /**
     * react-native配网引导页
     */
    fun subDeviceConfigGuide(type: Int, dType: String, pid: Int, pdid: String? = null):
            String {
        var baseUrl =
            "https://app.vendor.example/r/AppCommonModule/PairingGuidePage?type=$type&dtype=$dType&pid=$pid"
        // pdid is added only when it is non-null, so an empty pdid still appends "&pdid=". For
        // example, type 1, dType "a" and pid 5 with pdid "x" end in
        // "?type=1&dtype=a&pid=5&pdid=x".
        if (pdid != null) baseUrl += "&pdid=$pdid"
        return baseUrl
    }

    /**
     * react-native消息界面（shareId可以不传）
     */
    fun messageDeviceNews(deviceName: String, did: String, shareId: String?): String {
        // shareId is left out when it is null, empty or the literal text "null". For example,
        // shareId "7" ends the address in "&did=d1&shareId=7".
        return "https://app.vendor.example/r/AppCommonModule/DeviceNewsDetailPage?deviceName=" +
                "$deviceName&did=$did${if (shareId.isNullOrEmpty() || shareId == "null") "" else ("&shareId=${shareId}")}"
    }

    /**
     * react-native商城
     */
    fun shopPage(param: String): String {
        return "https://app.vendor.example/r/LDShopMain/$param"
    }

    /**
     * react-native消息列表界面
     */
    fun messageCenter(): String {
        return "https://app.vendor.example/r/AppCommonModule/NewsCenterPage"
    }
}
