/*
 * Robolectric tests of the network layer against a test backend from AppHost. One test sends an ad
 * request and reads the recorded headers before and after sign-in. One feeds hand-built responses
 * straight to RspParser to pin down its success and failure rules. One routes several exceptions
 * through show and records which of them produce a toast.
 */
package cn.daltalin.android.rn.ld_common.network

import android.app.Application
import backend.placeAd
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.data.AdDate
import cn.daltalin.android.rn.ld_common.utils.AdManager
import cn.daltalin.android.rn.ld_user.AppHost
import com.torrezo.lib_ui.widget.toast.IToast
import com.torrezo.lib_ui.widget.toast.IToastStrategy
import com.torrezo.lib_ui.widget.toast.ToastTip
import com.torrezo.lib_ui.widget.toast.ToastType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.exception.HttpStatusCodeException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    // The app's start (its initializer chain), without the main page's own requests.
    private val host = AppHost(launch = false)
    private val backend = host.backend
    private val app: Application get() = host.app

    /**
     * Signing out before closing keeps a token from one test out of the next.
     */
    @After
    fun tearDown() {
        signIn(null)
        host.close()
    }

    @Test
    fun a_request_reaches_the_backend_with_the_assembled_headers_and_comes_back_parsed() {
        backend.placeAd(AdManager.CHANNEL_UID, "seat-1", "http://img/1.png", "http://jump/1")
        signIn("token-1")

        // runBlocking waits for the deferred result, so the recorded request is in place by the
        // next assertion.
        val ads = runBlocking { CommonApi.getAd("seat-1").await() }

        assertEquals(listOf("http://img/1.png"), ads.map { it.fileUrl })
        val headers = backend.requests.last().headers
        assertEquals("token-1", headers["xtoken"])
        assertTrue(headers["traceid"]!!.startsWith("TORREZO"))

        signIn(null)
        runBlocking { CommonApi.getAd("seat-2").await() }
        // After sign-out, the request goes out with no xtoken header at all rather than an empty
        // one.
        assertEquals(null, backend.requests.last().headers["xtoken"])
    }

    /**
     * Builds a 200 OK response with the given JSON as its body, so the parser can run without any
     * network.
     */
    private fun response(json: String) = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(json.toResponseBody())
        .build()

    @Test
    fun rsp_parser_passes_data_on_success_or_code_0_and_fails_with_the_backend_code_and_message() {
        // The anonymous subclass keeps String as the type argument of its generic superclass.
        val string = object : RspParser<String>() {}
        assertEquals("a", string.onParse(response("""{"success":true,"code":"200","data":"a"}""")))
        assertEquals("b", string.onParse(response("""{"success":false,"code":"0","data":"b"}""")))
        assertEquals("c", string.onParse(response("""{"success":false,"code":"SUCCESS","data":"c"}""")))
        // A missing data field parsed as String comes back as an empty string rather than an
        // error.
        assertEquals("", string.onParse(response("""{"success":true,"code":"200"}""")))

        val failure = assertThrows(ApiException::class.java) {
            // msg is empty here and the test expects "not bound", so the failure message falls
            // back to the message field.
            string.onParse(response("""{"success":false,"code":"1500004","msg":"","message":"not bound"}"""))
        }
        assertEquals("1500004", failure.code)
        assertEquals("not bound", failure.msg)

        val noData = assertThrows(ApiException::class.java) {
            object : RspParser<List<AdDate>>() {}.onParse(response("""{"success":true,"code":"200","msg":"empty"}"""))
        }
        assertEquals("empty", noData.msg)
    }

    @Test
    fun show_toasts_the_error_message_except_for_401_cancellation_and_code_30000500() {
        val shown = mutableListOf<String>()
        ToastTip.init(app, object : IToastStrategy {
            override fun registerStrategy(app: Application) {}
            override fun createToast(app: Application): IToast = TODO()
            override fun show(type: ToastType, str: String) {
                // Line breaks are stripped so each shown toast compares as a single "TYPE text"
                // entry.
                shown += "$type ${str.replace("\n", "")}"
            }
            override fun cancel() {}
        })

        HttpStatusCodeException(401).show()
        CancellationException().show()
        ApiException("30000500", "ignored").show()
        ApiException("1", "boom").show()
        HttpStatusCodeException(500).show()

        // Of the five calls, only "boom" and the HTTP 500 produce a toast, and they appear in call
        // order.
        assertEquals(listOf("FAIL boom", "FAIL Http状态码异常 500"), shown)
    }
}
