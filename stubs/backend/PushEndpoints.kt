// Stand-in for the app's backend (see Backend.kt): lib_push's endpoints on the "NR" domain, binding this device's
// JPush registration id to the logged-in user (by the xtoken header) and removing that binding.
package backend

/** Registration id -> the token of the user it is bound to. */
private val Backend.pushBindings get() = store("push") { mutableMapOf<String, String>() }

/** Which registration ids are bound to which user token. */
fun Backend.boundPushIds(): Map<String, String> = synchronized(pushBindings) { pushBindings.toMap() }

fun Backend.installPush() {
    route("/gw/api/smarthome/push/info/create") { request ->
        val token = request.headers["xtoken"] ?: throw Backend.Failure("401", "未登录")
        val registrationId = request.field("registrationId") as? String ?: throw Backend.Failure("400", "registrationId is required")
        synchronized(pushBindings) { pushBindings[registrationId] = token }
        emptyMap<String, Any>()
    }
    route("/gw/api/smarthome/push/info/delete") { request ->
        val token = request.headers["xtoken"] ?: throw Backend.Failure("401", "未登录")
        val registrationId = request.field("registrationId") as? String ?: throw Backend.Failure("400", "registrationId is required")
        synchronized(pushBindings) {
            if (pushBindings[registrationId] == token) pushBindings.remove(registrationId)
        }
        registrationId
    }
}
