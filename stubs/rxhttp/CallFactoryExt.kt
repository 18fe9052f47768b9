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
 * Saves the body to destPath and gives destPath. append: when the file exists, only the rest
 * is asked for (Range header) and appended if the server answers 206; otherwise the file is
 * rewritten. progress is called on the download's thread each time the percentage changes
 * (and with 100 at the end).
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
            val offset = if (append && file.exists()) file.length() else 0L
            var call = factory.newCall()
            if (offset > 0) {
                val ranged = call.request().newBuilder().header("Range", "bytes=$offset-").build()
                call = RxHttpPlugins.okClient.newCall(ranged)
            }
            call.awaitResponse().use { response ->
                response.throwIfNotSuccessful()
                val body = response.body
                    ?: throw ParseException(response.code.toString(), "Response body is null", response.request.url.toString())
                val appending = offset > 0 && response.code == 206
                var current = if (appending) offset else 0L
                val length = body.contentLength()
                val total = if (length >= 0) current + length else -1L
                file.absoluteFile.parentFile?.mkdirs()
                var lastPercent = -1
                FileOutputStream(file, appending).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            coroutineContext.ensureActive()
                            val n = input.read(buffer)
                            if (n == -1) break
                            out.write(buffer, 0, n)
                            current += n
                            if (progress != null && total > 0) {
                                val p = Progress(current, total)
                                if (p.progress != lastPercent) {
                                    lastPercent = p.progress
                                    withContext(caller) { progress(p) }
                                }
                            }
                        }
                    }
                }
                if (progress != null && lastPercent != 100) withContext(caller) { progress(Progress(current, current)) }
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
    if (isSuccessful) return
    val result = try {
        peekBody(64L * 1024).string()
    } catch (e: IOException) {
        null
    }
    throw HttpStatusCodeException(code, request.method, request.url.toString(), result, message)
}
