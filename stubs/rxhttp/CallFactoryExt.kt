// Stand-in for RxHttp (not served): toParser/toClass/toDownload, which send an RxHttp request with OkHttp off the main thread and parse or save its response.
package rxhttp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

/**
 * Each await() sends the request (on Dispatchers.IO; cancelling the coroutine cancels the call),
 * throws HttpStatusCodeException for a non-2xx status, and returns parser.onParse(response).
 */
fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> {
    val factory = this
    return object : Await<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            factory.newCall().awaitResponse().use { response ->
                response.throwIfNotSuccessful()
                parser.onParse(response)
            }
        }
    }
}

/** The whole body parsed as T by the converter set in RxHttpPlugins. */
inline fun <reified T> CallFactory.toClass(): Await<T> = toParser(object : SimpleParser<T>() {})

/**
 * Saves the body to destPath (rewritten; the app passes append = false) and gives destPath.
 * progress is called in the caller's context each time the percentage changes (and with 100
 * at the end).
 */
fun CallFactory.toDownload(
    destPath: String,
    append: Boolean = false,
    progress: (suspend (Progress) -> Unit)? = null,
): Await<String> {
    val factory = this
    return object : Await<String> {
        override suspend fun await(): String {
          // Progress is reported in the caller's context, as RxHttp does, while the download runs on IO.
          val caller = currentCoroutineContext().minusKey(Job)
          return withContext(Dispatchers.IO) {
            val file = File(destPath)
            factory.newCall().awaitResponse().use { response ->
                response.throwIfNotSuccessful()
                val body = response.body ?: throw ParseException(response.code.toString(), "Response body is null")
                var current = 0L
                val total = body.contentLength()
                file.absoluteFile.parentFile?.mkdirs()
                var lastPercent = -1
                FileOutputStream(file).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            coroutineContext.ensureActive()
                            val n = input.read(buffer)
                            if (n == -1) break
                            out.write(buffer, 0, n)
                            current += n
                            if (progress != null && total > 0) {
                                val percent = (current * 100 / total).toInt().coerceIn(0, 100)
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    withContext(caller) { progress(Progress(percent)) }
                                }
                            }
                        }
                    }
                }
                if (progress != null && lastPercent != 100) withContext(caller) { progress(Progress(100)) }
            }
            destPath
          }
        }
    }
}

/** Enqueues the call and suspends until its response; cancelling the coroutine cancels the call. */
internal suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            RxHttpPlugins.log("<-- ${response.code} ${response.request.url}\n${if (RxHttpPlugins.isDebug) response.peekBody(1L shl 20).string() else ""}")
            cont.resume(response) { response.close() } // closed if the caller was cancelled meanwhile
        }
    })
}

internal fun Response.throwIfNotSuccessful() {
    if (!isSuccessful) throw HttpStatusCodeException(code)
}
