// Stand-in for the app's backend (see Backend.kt): ldapp's endpoint, the latest agreement version per client.
package backend

/** The agreements the operators published per client id, newest last. */
private val Backend.agreements get() = store("agreements") { mutableMapOf<String, MutableList<Map<String, Any?>>>() }

/** Publishes a new version of a client's service and privacy agreements; lastVersion answers the newest. */
fun Backend.publishAgreement(clientId: String, version: String) = synchronized(agreements) {
    val list = agreements.getOrPut(clientId) { mutableListOf() }
    list += mapOf("id" to list.size + 1L, "clientId" to clientId, "version" to version,
        "privateUrl" to "$url/agreements/$clientId/$version/privacy.html", "serviceUrl" to "$url/agreements/$clientId/$version/service.html")
}

fun Backend.installApp() {
    route("/IntelligentHome/appUrlVersion/lastVersion") { request ->
        val clientId = request.field("clientId") as? String ?: throw Backend.Failure("400", "clientId is required")
        synchronized(agreements) { agreements[clientId]?.lastOrNull() } ?: throw Backend.Failure("404", "no agreement for $clientId")
    }
}
