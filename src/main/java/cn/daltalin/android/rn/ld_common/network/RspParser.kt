/*
 * Parses a response as Rsp of the parser's type and returns its data. Otherwise it throws
 * ApiException with msg, or with message when msg is empty.
 */
package cn.daltalin.android.rn.ld_common.network

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/**
 * 对返回数据进行初步处理
 */
open class RspParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {

        val rsp: Rsp<*> = Converter.convertTo(response, Rsp::class.java, *types)

        // 处理data为null的情况，尤其是当泛型为String时
        var data = rsp.data
        // Null data becomes an empty string when T is String or Any, so it passes the null check
        // below.
        if (data == null && (types[0] == String::class.java || types[0] == Any::class.java)) {
            data = "" as T
        }

        // A response with success=false still passes when its code is "0" or "SUCCESS".
        if ((!rsp.success && rsp.code != "0" && rsp.code != "SUCCESS") || data == null) {
            throw ApiException(rsp.code, rsp.msg.let {
                if (it.isNullOrEmpty()) {
                    rsp.message
                } else {
                    rsp.msg
                }
            })
        } else {
            return data as T
        }
    }
}
