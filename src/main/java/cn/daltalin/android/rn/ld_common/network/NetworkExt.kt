/*
 * Turns request failures into user-facing text and shows it as an error toast, skipping
 * cancellations, HTTP 401 and one business code. getErrorMsg picks the text by the first matching
 * exception type, and show() checks isIgnore before using it. withLoading wraps an Await so that a
 * sticky LoadingEvent(true) is emitted before the request and LoadingEvent(false) after it,
 * whether the request succeeds or fails.
 */
package cn.daltalin.android.rn.ld_common.network

import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.widget.toast.showError
import com.google.gson.JsonSyntaxException
import com.squareup.moshi.JsonDataException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun Throwable.show() {
    // 取消、Http 401、业务码 30000500 不提示
    if (!this.isIgnore()) {
        this.getErrorMsg().showError()
    }
}

/**
 * Both this function and the extension show() would compile to show(Throwable) on the JVM, so this
 * one needs a different JVM name.
 */
@JvmName("showThrowable")
fun show(throwable: Throwable) = throwable.show()

/**
 * Without the rename, the getter would clash on the JVM with the getErrorMsg(Throwable) function.
 */
@get:JvmName("errorMsgOf") val Throwable.errorMsg: String get() = getErrorMsg()

fun Throwable.getErrorMsg(): String {
    var errorMsg: String
    when (this) {
        is UnknownHostException -> {
            errorMsg = "网络连接不可用，请稍后重试！"
        }

        is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> {
            errorMsg = "连接超时,请稍后再试"
        }

        is ConnectException -> {
            errorMsg = "网络不给力，请稍候重试！"
        }

        is HttpStatusCodeException -> { // 请求成功，但Http状态码错误
            // A 400 reuses the unknown-host text, while any other status, such as 500, yields
            // "Http状态码异常 500".
            if (statusCode == 400) {
                errorMsg = "网络连接不可用，请稍后重试！"
            } else {
                errorMsg = "Http状态码异常 $statusCode"
            }
        }

        is JsonSyntaxException, is JsonDataException -> {
            errorMsg = "数据解析失败,请检查数据是否正确"
        }

        is ParseException -> { // 请求成功，但数据不正确
            // Falls back to the error code when the parse exception has no message.
            errorMsg = message ?: errorCode
        }

        else -> {
            errorMsg = message ?: toString()
        }
    }
    return errorMsg
}

private fun Throwable.isIgnore(): Boolean {
    return (this is HttpStatusCodeException && this.statusCode == 401)
            || this is CancellationException
            || (this as? ApiException)?.code == "30000500"
}


/**
 * 加载框，异常时也会关闭加载框
 */
inline fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {

    override suspend fun await(): T {
        // 显示加载框
        SharedFlowBus.withSticky<LoadingEvent>().tryEmit(LoadingEvent(true))
        return runCatching { this@withLoading.await() }.also { //保证任何时候都会关闭加载框
            // 取消加载框
            SharedFlowBus.withSticky<LoadingEvent>().tryEmit(LoadingEvent(show = false))
        }.getOrThrow() //再次抛出异常，保证异常可被正确捕获
    }
}
