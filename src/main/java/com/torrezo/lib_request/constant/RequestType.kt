package com.torrezo.lib_request.constant

/**
 * 请求数据的来源
 */
enum class RequestType {

    FROM_SERVER,//读取网络数据

    FROM_DB//读取本地数据

}
