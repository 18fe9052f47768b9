// Stand-in for the app's backend (see Backend.kt): the door-lock platform that lib_request talks to under
// <host>/sdk. It speaks its own protocol, not the envelope: the client posts {ParaHashCBC, ParaHashMd5, AppId},
// the 3DES-CBC text of the JSON params under Const.APP_KEY, the upper-case MD5 of that JSON and the app id; the
// answer is {success, resultObj} with resultObj the 3DES-CBC text of the result JSON under the same key.
package backend

import com.squareup.moshi.Moshi
import com.torrezo.lib_request.constant.Const
import com.torrezo.lib_request.request.EncodeUtil

private class RequestState {
    /** The houses of each phone, in the fields the platform answers (HouseAddressHelper.InnerHouseInfo). */
    val houses = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val logs = mutableListOf<Map<String, Any?>>()
    var nextHouseId = 1L
}

private val Backend.requestState: RequestState get() = store("request") { RequestState() }
private val mapAdapter = Moshi.Builder().build().adapter(Map::class.java)

/**
 * Gives the phone a house: fields named as the platform names them (houseAddresId, housePosition, buildingId,
 * houseCode, fujiDevices, devicePwd, jieshunCode, jieshunDevices, ...); id is assigned here.
 */
fun Backend.addHouse(phone: String, vararg fields: Pair<String, Any?>) {
    val state = requestState
    synchronized(state) {
        state.houses.getOrPut(phone) { mutableListOf() } += mapOf("id" to state.nextHouseId++) + fields
    }
}

/** The door logs posted to /sdk/addLog, oldest first. */
fun Backend.requestLogs(): List<Map<String, Any?>> = requestState.let { synchronized(it) { it.logs.toList() } }

fun Backend.installRequest() {
    route("/sdk/userHouse/v4") { request ->
        val params = sdkParams(request) ?: return@route sdkAnswer(false, null)
        val phone = params["context_telephone"] as? String ?: return@route sdkAnswer(false, null)
        val start = (params["start"] as? Number)?.toInt() ?: 0
        val limit = (params["limit"] as? Number)?.toInt() ?: Int.MAX_VALUE
        val state = requestState
        val page = synchronized(state) { state.houses[phone].orEmpty().drop(start).take(limit) }
        sdkAnswer(true, Backend.toJson(page))
    }
    route("/sdk/addLog") { request ->
        val params = sdkParams(request) ?: return@route sdkAnswer(false, null)
        val state = requestState
        synchronized(state) { state.logs += params }
        sdkAnswer(true, Backend.toJson(true))
    }
}

/** The decrypted JSON params, or null when the app id, the encryption or the MD5 do not hold. */
private fun sdkParams(request: Backend.Request): Map<String, Any?>? {
    if (request.field("AppId") != Const.APP_ID) return null
    val cbc = request.field("ParaHashCBC") as? String ?: return null
    val text = runCatching { EncodeUtil.DecodeCBC(cbc, Const.APP_KEY) }.getOrNull() ?: return null
    if (request.field("ParaHashMd5") != EncodeUtil.UpperCase(EncodeUtil.getMD5(text))) return null
    @Suppress("UNCHECKED_CAST")
    return runCatching { mapAdapter.fromJson(text) as Map<String, Any?> }.getOrNull()
}

private fun sdkAnswer(success: Boolean, result: String?): Backend.Raw {
    val body = mutableMapOf<String, Any?>("success" to success)
    if (success) body["resultObj"] = EncodeUtil.EncodeCBC(result ?: "", Const.APP_KEY) else body["msg"] = "参数校验失败"
    return Backend.Raw(200, "application/json; charset=utf-8", Backend.toJson(body).toByteArray())
}
