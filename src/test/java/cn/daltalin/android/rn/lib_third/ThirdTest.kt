/*
 * Checks that an Alipay payment through IThird reaches the SDK and delivers its answer on the main
 * thread. The SDK answers from another thread and posts back, so the test polls. Each round
 * advances the main looper by 100 ms to run posted callbacks, then sleeps 20 ms of real time so
 * the worker can progress.
 */
package cn.daltalin.android.rn.lib_third

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.daltalin.android.rn.ld_common.data.AliPayResult
import cn.daltalin.android.rn.ld_common.service.IThird
import cn.daltalin.android.rn.lib_third.service.ThirdImpl
import cn.daltalin.android.rn.ld_user.AppHost
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThirdTest {
    // The app's start: its initializer chain, without the main page.
    private val host = AppHost(launch = false)
    private val app: Application get() = host.app

    @After
    fun tearDown() = host.close()

    @Test
    fun an_alipay_payment_hands_the_sdk_result_to_the_callback_on_the_main_thread() {
        // The app's initializer chain has registered the Alipay implementation behind IThird.
        assertTrue(IThird.get() is ThirdImpl)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: AliPayResult? = null
        var thread: Thread? = null
        // The callback records both the result and the thread it ran on.
        IThird.get()!!.payByAli("app_id=1&biz_content={}", activity) { result = it; thread = Thread.currentThread() }

        // A 20-second wall-clock cap; if no answer comes, result stays null and result!! fails
        // rather than the test hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // The main looper only runs posted work when the test advances it, so the callback
            // can't arrive without this.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        // Without the Alipay app the SDK answers with a failure status, never 9000.
        assertTrue(result!!.resultStatus.isNotEmpty())
        assertNotEquals(AliPayResult.ERR_SUCCESS, result!!.resultStatus)
        // The callback must run on the main looper's thread, not the SDK's worker.
        assertSame(Looper.getMainLooper().thread, thread)
    }
}
