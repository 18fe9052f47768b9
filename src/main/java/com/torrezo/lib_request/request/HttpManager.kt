/*
 * Builds one shared OkHttpClient lazily and hands it out to every caller. It logs full request and
 * response bodies and uses 30-second read, connect and write timeouts. Requests and cancellations
 * in HttpUtil all go through this same client and its dispatcher.
 */
package com.torrezo.lib_request.request

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpManager {
    companion object {
        private const val TAG = "OkHttp"

        private var CLIENT: OkHttpClient? = null

        /**
         * The lock on the companion makes sure that callers racing on the first call build only
         * one client.
         */
        @Synchronized
        fun getClient(): OkHttpClient {
            if (CLIENT == null) {
                //打印需要请求数据
                val logging = HttpLoggingInterceptor()
                //打印数据设置
                logging.level = HttpLoggingInterceptor.Level.BODY
                CLIENT = OkHttpClient.Builder()
                    //网络打印设置
                    .addInterceptor(logging)
                    //设置超时时间（默认为10秒）
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .connectTimeout(30, TimeUnit.SECONDS)//设置请求超时时间
                    .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
                    .build()
            }
            // CLIENT is non-null here because the branch above assigns it under the same lock.
            return CLIENT!!
        }
    }
}
