/*
 * Checks lib_request under Robolectric against a local Backend. Each test gets a fresh backend on
 * its own port, points the ldapp.host property at it and initializes RequestSdk. The SDK answers
 * through callbacks posted to the main looper from other threads, so every wait pumps that looper
 * through idleUntil until a latch or a captured value shows the answer. Cache checks go through
 * HouseAddressDao, whose query and insert callbacks also arrive through the looper.
 */
package com.torrezo.lib_request

import android.os.Looper
import backend.Backend
import backend.addHouse
import backend.requestLogs
import com.torrezo.lib_request.callback.ApiRequestCallback
import com.torrezo.lib_request.constant.RequestType
import com.torrezo.lib_request.db.HouseAddressDao
import com.torrezo.lib_request.helper.PostLogHelper
import com.torrezo.lib_request.model.RequestHouseInfo
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestSdkTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        // Each Backend.start takes a new free port, so the property has to be set again for every
        // test before the SDK sends anything.
        System.setProperty("ldapp.host", backend.url)
        RequestSdk.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clearing the property keeps a later test from inheriting this run's stopped port.
        System.clearProperty("ldapp.host")
    }

    /** Runs the main looper until done is true; lib_request answers through UIHandler from other threads. */
    private fun idleUntil(done: () -> Boolean) {
        // A ten-second cap turns a callback that never comes into a failed assertion instead of a
        // hung test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets worker threads post their answers between passes over the
            // looper.
            Thread.sleep(10)
        }
    }

    /**
     * Blocks until the callback fires, so the returned list is always the delivered answer and
     * never the initial empty list.
     */
    private fun houses(phone: String, type: RequestType): List<RequestHouseInfo> {
        val latch = CountDownLatch(1)
        var result: List<RequestHouseInfo> = emptyList()
        RequestSdk.requestHouseAddressList(phone, type, this, object : ApiRequestCallback<List<RequestHouseInfo>> {
            override fun onResult(info: List<RequestHouseInfo>) {
                result = info
                latch.countDown()
            }
        })
        idleUntil { latch.count == 0L }
        return result
    }

    @Test
    fun house_list_comes_from_the_server_then_from_the_greenDAO_cache() {
        backend.addHouse(
            "13800000001", "houseAddresId" to "A-101", "housePosition" to "1栋101", "buildingId" to "B-1",
            "houseCode" to "C-7", "fujiDevices" to "F1,F2", "devicePwd" to "123456",
            "jieshunCode" to "JS", "jieshunDevices" to "D1"
        )
        // A house under another phone number, which must not show up in the first number's list.
        backend.addHouse("13900000002", "houseAddresId" to "A-202", "housePosition" to "2栋202")

        val fromServer = houses("13800000001", RequestType.FROM_SERVER)
        assertEquals(listOf("A-101"), fromServer.map { it.addressId })
        // Server fields map onto the model as housePosition to name, houseCode to code,
        // fujiDevices to fsDevs, devicePwd to fsPwd, jieshunCode to jsCode and jieshunDevices to
        // jsDevs.
        with(fromServer.single()) {
            assertEquals("1栋101", name)
            assertEquals("B-1", buildingId)
            assertEquals("C-7", code)
            assertEquals("F1,F2", fsDevs)
            assertEquals("123456", fsPwd)
            assertEquals("JS", jsCode)
            assertEquals("D1", jsDevs)
        }

        // The cache is written after the answer is delivered: wait until the row is there.
        var cached = emptyList<RequestHouseInfo>()
        idleUntil {
            // queryAll answers asynchronously, so each pass starts a new query and the loop ends
            // once any callback has filled cached.
            HouseAddressDao.getInstance().queryAll(object : HouseAddressDao.QueryAllCallback {
                override fun onResult(houseList: List<RequestHouseInfo>) {
                    cached = houseList
                }
            })
            cached.isNotEmpty()
        }

        // With the server gone, the FROM_DB answer can only come from the cache.
        backend.stop()
        val fromDb = houses("13800000001", RequestType.FROM_DB)
        assertEquals(listOf("A-101"), fromDb.map { it.addressId })
        assertEquals("1栋101", fromDb.single().name)
        assertEquals("D1", fromDb.single().jsDevs)
    }

    @Test
    fun posted_log_is_kept_by_the_backend() {
        PostLogHelper.postLog(JSONObject().put("phoneNo", "13800000001").put("openStatus", 0))

        // The log is posted in the background, so wait until the backend has recorded a request.
        idleUntil { backend.requestLogs().isNotEmpty() }
        assertEquals("13800000001", backend.requestLogs().single()["phoneNo"])
    }

    @Test
    fun two_quick_saves_of_one_house_keep_one_cached_row() {
        var saved = 0
        val save = object : HouseAddressDao.InsertOrReplaceCallback {
            override fun onResult() {
                saved++
            }
        }
        // Both saves use addressId A-303, and the second one carries the newer name.
        HouseAddressDao.getInstance().insertOrReplace(RequestHouseInfo().apply { addressId = "A-303"; name = "3栋303" }, save)
        HouseAddressDao.getInstance().insertOrReplace(RequestHouseInfo().apply { addressId = "A-303"; name = "3栋303 new" }, save)
        // Both lookups run on the pool thread before either write runs on the main thread.
        Thread.sleep(500)
        idleUntil { saved == 2 }

        var cached: List<RequestHouseInfo>? = null
        HouseAddressDao.getInstance().queryAll(object : HouseAddressDao.QueryAllCallback {
            override fun onResult(houseList: List<RequestHouseInfo>) {
                cached = houseList
            }
        })
        idleUntil { cached != null }
        // Only the newer name should be left among the rows for A-303.
        assertEquals(listOf("3栋303 new"), cached!!.filter { it.addressId == "A-303" }.map { it.name })
    }
}
