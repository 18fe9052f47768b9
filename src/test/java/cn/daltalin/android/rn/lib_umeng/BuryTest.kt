/*
 * Tests that analytics events carry their own fields merged with common fields. A Robolectric
 * shadow replaces MobclickAgent.onEventObject, so events land in an in-memory list instead of
 * being sent. The test sends one event through the IUmeng service and one through BuryPointUtils.
 * It then reads them back by index in send order.
 */
package cn.daltalin.android.rn.lib_umeng

import android.content.Context
import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.service.IUmeng
import cn.daltalin.android.rn.ld_common.utils.DeviceIdUtils
import cn.daltalin.android.rn.ld_user.AppHost
import cn.daltalin.android.rn.lib_umeng.initializer.UmengInitializer
import cn.daltalin.android.rn.lib_umeng.service.UmengImpl
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the events handed to Umeng instead of sending them. */
@Implements(MobclickAgent::class)
class ShadowMobclickAgent {
    companion object {
        /**
         * Kept in the companion because the shadowed method is static; every test that installs
         * this shadow, StartTest too, appends to this one list.
         */
        val events = mutableListOf<Pair<String, Map<String, Any>>>()

        @JvmStatic
        @Implementation
        fun onEventObject(context: Context, eventId: String, map: Map<String, Any>) {
            // Records the event id with its field map; nothing goes out.
            events += eventId to map
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class])
class BuryTest {

    @Test
    fun a_bury_carries_its_field_merged_with_the_common_fields() {
        // The app's start: its initializer chain, without the main page.
        val host = AppHost(launch = false)
        val app = host.app
        // Initialized explicitly before the service is fetched, so IUmeng resolves to UmengImpl.
        UmengInitializer.init(app)
        assertTrue(IUmeng.get() is UmengImpl)

        IUmeng.get()!!.bury(NativeBuryPoint("page_view", "page_name", "page_setting"))
        BuryPointUtils.bury("tab_click", mapOf("tab" to "home", "platform" to "mine"))

        // Index 0 is the NativeBuryPoint sent first, index 1 the BuryPointUtils call.
        val (pageId, page) = ShadowMobclickAgent.events[0]
        assertEquals("page_view", pageId)
        assertEquals("page_setting", page["page_name"])
        // Common fields added to the event: platform, channel_id, deviceId, and date as a Long.
        assertEquals("daltalin", page["platform"])
        assertEquals("official", page["channel_id"])
        assertEquals(DeviceIdUtils.getDeviceId(), page["deviceId"])
        assertTrue(page["date"] is Long)

        val (tabId, tab) = ShadowMobclickAgent.events[1]
        assertEquals("tab_click", tabId)
        assertEquals("home", tab["tab"])
        // The caller passed platform "mine", but the stored value is "daltalin": on a key clash
        // the common field wins.
        assertEquals("daltalin", tab["platform"])
        host.close()
    }
}
