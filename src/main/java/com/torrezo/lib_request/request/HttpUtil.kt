/*
 * Posts a request to the server asynchronously and returns every outcome on the UI thread. The
 * parameters are wrapped in a three-field JSON envelope and queued on the HttpManager client,
 * tagged with cancelTarget. The JSON reply is reduced to an HttpCallbackData. The cancel methods
 * find calls again by comparing that tag with equals.
 */
package com.torrezo.lib_request.request

import android.util.Log

import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_request.constant.Const

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class HttpUtil {

    interface HttpCallback {
        /**
         * @param data 请求结果
         */
        fun onResult(data: HttpCallbackData)
    }

    companion object {
        private const val TAG = "HttpUtil"
        private val HOST get() = System.getProperty("ldapp.host")?.let { "$it/sdk" } ?: "https://api.vendor.example/sdk"
        private const val DEFAULT_ERROR_MSG = "未知错误"

        /**
         * 向服务器发出post请求
         * @param url 服务器上傳地址
         * @param params 请求需要上送的参数
         * @param cancelTarget 可以唯一代表此请求但不会出现内存泄漏的对象，直接用cancelTarget = this 对于Activity，Fragment，View就会出现内存泄漏
         * @param callback 请求结果返回
         */
        fun postRequest(
            url: String,
            params: Any,
            cancelTarget: Any,
            callback: HttpCallback
        ) {
            // 添加param加密
            val paramStr = params.toString()
            // paramStr itself is not sent; only the two EncodeUtil results derived from it and the
            // AppId go into the body.
            val jsonParams = JSONObject()
            jsonParams.put("ParaHashCBC", EncodeUtil.EncodeCBC(paramStr, Const.APP_KEY))
            jsonParams.put("ParaHashMd5", EncodeUtil.UpperCase(EncodeUtil.getMD5(paramStr)))
            jsonParams.put("AppId", Const.APP_ID)
            // 拼接url
            val postUrl = HOST + url

            // The callbacks below run on an OkHttp worker thread, so each result is posted through
            // UIHandler before callback sees it.
            HttpManager.getClient().newCall(
                Request.Builder()
                    .url(postUrl)
                    .post(
                        jsonParams.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                    .tag(cancelTarget)
                    .build()
            ).enqueue(object : Callback {
                // This also runs for calls cancelled through cancelRequest, so callers still
                // receive a result for cancelled requests.
                override fun onFailure(call: Call, e: IOException) {
                    // Falls back to DEFAULT_ERROR_MSG when the exception message is null or empty.
                    val errorMsg = if (e.message.isNullOrEmpty()) DEFAULT_ERROR_MSG else e.message!!
                    val callbackData = HttpCallbackData(HttpCallbackData.CODE_REQUEST_ERROR404, "", errorMsg)
                    callbackData.param = params.toString()
                    callbackData.url = postUrl
                    UIHandler.runOnUiThread { callback.onResult(callbackData) }
                }
                override fun onResponse(call: Call, response: Response) {
                    // The body is read only once here. A missing body becomes "". The HTTP status
                    // is never checked, so an error status that has a JSON body is parsed like any
                    // other reply.
                    val body = response.body?.string() ?: ""
                    Log.d(TAG, "body:$body")
                    try {
                        if (body.isEmpty()) {
                            //返回为空
                            val callbackData = HttpCallbackData(HttpCallbackData.CODE_REQUEST_EMPTY_BODY, "", "body为空")
                            callbackData.param = params.toString()
                            callbackData.url = postUrl
                            UIHandler.runOnUiThread { callback.onResult(callbackData) }
                            return
                        }
                        // Malformed JSON, or a missing "success" or "resultObj" key, throws here
                        // and ends in the catch below as a service error.
                        val json = JSONObject(body)
                        if (json.getBoolean("success")) {
                            val resultObj = json.getString("resultObj")
                            // The decoded resultObj becomes result. On success errorMsg holds the
                            // HTTP reason phrase.
                            val decode = EncodeUtil.DecodeCBC(resultObj, Const.APP_KEY)
                            val callbackData = HttpCallbackData(HttpCallbackData.CODE_REQUEST_SUCCESS, decode, response.message)
                            callbackData.param = params.toString()
                            callbackData.url = postUrl
                            UIHandler.runOnUiThread { callback.onResult(callbackData) }
                        } else {
                            // 返回失败
                            val callbackData = HttpCallbackData(HttpCallbackData.CODE_REQUEST_SERVICE_ERROR, "", "服务器接口异常")
                            callbackData.param = params.toString()
                            callbackData.url = postUrl
                            UIHandler.runOnUiThread { callback.onResult(callbackData) }
                        }
                    } catch (e: Exception) {
                        // Only the exception message is logged; the caller sees the same -2 result
                        // as for success false.
                        Log.d(TAG, "e:${e.message}")
                        UIHandler.runOnUiThread {
                            val callbackData = HttpCallbackData(HttpCallbackData.CODE_REQUEST_SERVICE_ERROR, "", "服务器接口异常")
                            callbackData.param = params.toString()
                            callbackData.url = postUrl
                            callback.onResult(callbackData)
                        }
                    }

                }
            })
        }

        /**
         * 取消指定的网络请求（执行中或等待队列中）
         * @param target 同请求时的cancelTarget
         * @return true：已取消；false：未找到对应请求
         */
        fun cancelRequest(target: Any): Boolean {
            // Running calls are searched before queued ones. The method returns after the first
            // match, so when several calls share a tag, each invocation cancels only one of them.
            for (call in HttpManager.getClient().dispatcher.runningCalls()) {
                if (call.request().tag() == target && !call.isCanceled()) {
                    call.cancel()
                    return true
                }
            }
            // This is reached only when no running call matched the target.
            for (call in HttpManager.getClient().dispatcher.queuedCalls()) {
                if (call.request().tag() == target && !call.isCanceled()) {
                    call.cancel()
                    return true
                }
            }
            return false
        }

        /**
         * 取消指定正在执行的网络请求
         * @param targetList 同请求时的cancelTarget
         */
        fun cancelRequest(targetList: List<Any>) {
            // Only running calls are checked, so queued calls with these tags are left alone.
            // Every running call whose tag equals any entry is cancelled.
            for (call in HttpManager.getClient().dispatcher.runningCalls()) {
                for (target in targetList) {
                    if (call.request().tag() == target) {
                        call.cancel()
                        break
                    }
                }
            }
        }

        /**
         * 取消当前所有正在执行的http队列
         */
        fun cancelAllRequest() {
            // This cancels both running and queued calls on the shared client, including calls
            // that were started for other callers.
            HttpManager.getClient().dispatcher.cancelAll()
        }
    }
}
