// Stand-in for the app's backend (see Backend.kt): ld_common's endpoints, ads and file upload.
package backend

import java.util.Base64
import java.util.UUID

/** The ads on each ad seat, as the ad service's operators place them. */
private val Backend.adsBySeat get() = store("ads") { mutableMapOf<String, MutableList<Map<String, Any?>>>() }
private val Backend.files get() = store("files") { mutableMapOf<String, ByteArray>() }

/** Places an ad on a seat of a channel; getAd lists them. */
fun Backend.placeAd(channelUid: String, seatUid: String, fileUrl: String, fileJumpUrl: String = "") {
    synchronized(adsBySeat) {
        val ads = adsBySeat.getOrPut("$channelUid/$seatUid") { mutableListOf() }
        ads += mapOf("id" to ads.size + 1, "channelUid" to channelUid, "seatUid" to seatUid,
            "fileUrl" to fileUrl, "fileJumpUrl" to fileJumpUrl)
    }
}

fun Backend.installCommon() {
    route("/IntelligentHome/advert/seatAdverts") { request ->
        synchronized(adsBySeat) { adsBySeat["${request.field("channelUid")}/${request.field("seatUid")}"].orEmpty().toList() }
    }
    route("/IntelligentHome/file/uploadBase64") { request ->
        val base64 = request.field("base64") as? String ?: throw Backend.Failure("400", "base64 is required")
        val suffix = request.field("suffix") as? String ?: "bin"
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val name = "$uuid.$suffix"
        synchronized(files) { files[name] = Base64.getMimeDecoder().decode(base64) }
        mapOf("uri" to "/files/$name", "url" to "$url/files/$name", "oriFileName" to name,
            "isImage" to (suffix in setOf("jpg", "jpeg", "png", "gif", "webp")), "uuid" to uuid, "tossFileId" to files.size)
    }
    route("/files/") { request ->
        val bytes = synchronized(files) { files[request.path.removePrefix("/files/")] } ?: throw Backend.Failure("404", "no such file")
        Backend.Raw(200, "application/octet-stream", bytes)
    }
}

/** Unread message counts per message type, for each user token. */
private val Backend.unread get() = store("unread") { mutableMapOf<String, MutableMap<String, Long>>() }

/** A message of this type the user (by token) has not read yet. */
fun Backend.addUnreadMessage(token: String, messageType: String) {
    synchronized(unread) { unread.getOrPut(token) { mutableMapOf() }.merge(messageType, 1L, Long::plus) }
}

fun Backend.installMessages() {
    route("/IntelligentHome/message/notReadCount") { request ->
        synchronized(unread) { unread[request.headers["xtoken"]].orEmpty().toMap() }
    }
}
