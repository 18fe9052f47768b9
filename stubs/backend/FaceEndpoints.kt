// Stand-in for the app's backend (see Backend.kt): ld_security's face and weather endpoints.
// It keeps the faces uploaded for each room (who they are for, who uploaded them, the photo, the property's audit and
// the access devices the face went to) and the weather stations by serial number; what one request changes, the next
// reads back.
package backend

import java.util.Base64

/** A face for proposerName/telephone in a room, uploaded by the account ownerTelephone. */
class Face(val id: Int, val roomUid: String, val ownerTelephone: String, val proposerName: String, val telephone: String,
           val userType: Int?, val image: ByteArray) {
    /** The property's audit: 1 passed, 0 or 2 refused, FACE_AUDITING until checked. */
    var auditState = FACE_AUDITING

    /** The access devices the face is sent to, each as (id, deviceName, sendStatus 0-3). */
    val devices = mutableListOf<Triple<Long, String, Int>>()
}

const val FACE_AUDITING = 3

class WeatherRange(val typeName: String, val startRange: String, val briefDes: String, val detailedDes: String,
                   val proposal: String, val ultravioletrays: String)

private class Faces {
    val faces = mutableListOf<Face>()
    val stations = mutableMapOf<String, Pair<String, List<WeatherRange>>>()
    var nextId = 1
}

private val Backend.faces get() = store("faces") { Faces() }

private fun <T> Backend.faces(block: Faces.() -> T): T = faces.let { synchronized(it) { it.block() } }

/** The faces uploaded for the room. */
fun Backend.faces(roomUid: String): List<Face> = faces { faces.filter { it.roomUid == roomUid } }

/** A face for name/phone that the account ownerPhone uploaded earlier for the room. */
fun Backend.addFace(roomUid: String, ownerPhone: String, name: String, phone: String, image: ByteArray): Face =
    faces { Face(nextId++, roomUid, ownerPhone, name, phone, null, image).also { faces += it } }

/** The property audits face id: its state, and the devices it was sent to (name to sendStatus). */
fun Backend.auditFace(id: Int, auditState: Int, devices: List<Pair<String, Int>> = emptyList()) = faces {
    faces.first { it.id == id }.apply {
        this.auditState = auditState
        this.devices.clear()
        devices.forEachIndexed { index, (name, status) -> this.devices += Triple(index + 1L, name, status) }
    }
}

/** A weather station with serial number sn, reporting ranges pulled at pullTime. */
fun Backend.addWeatherStation(sn: String, pullTime: String, ranges: List<WeatherRange>) = faces { stations[sn] = pullTime to ranges }

private fun Any?.int(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()

fun Backend.installFace() {
    val face = "/Community/face/v1"
    route("$face/smart/axjNeedCheckInfo") { request ->
        accountOf(request)
        val list = faces(request.field("roomUid") as? String ?: "").map {
            mapOf(
                "id" to it.id, "auditState" to it.auditState, "imageUrl" to "$url$face/image/${it.id}",
                "ownerTelephone" to it.ownerTelephone, "proposerName" to it.proposerName, "telephone" to it.telephone,
                "accessControlEqs" to it.devices.map { (id, name, status) -> mapOf("id" to id, "deviceName" to name, "sendStatus" to status) },
            )
        }
        mapOf("pageNo" to 1, "pageSize" to list.size, "totalPage" to 1, "list" to list)
    }
    route("$face/image/") { request ->
        val id = request.path.substringAfterLast('/').toIntOrNull()
        val image = faces { faces.find { it.id == id }?.image } ?: throw Backend.Failure("404", "图片不存在")
        Backend.Raw(200, "image/jpeg", image)
    }
    route("$face/smart/ownImageInfo") { request ->
        val account = accountOf(request)
        val roomUid = request.field("roomUid") as? String ?: throw Backend.Failure("400", "房屋不存在")
        val image = runCatching { Base64.getDecoder().decode(request.field("imageBase64") as? String ?: "") }.getOrNull()
        if (image == null || image.isEmpty()) throw Backend.Failure("400", "请上传人脸照片")
        val name = request.field("proposerName") as? String ?: ""
        val phone = request.field("telephone") as? String ?: ""
        faces {
            // A person has one face per room: a new upload replaces the earlier one.
            faces.removeAll { it.roomUid == roomUid && if (phone.isNotEmpty()) it.telephone == phone else it.proposerName == name }
            faces += Face(nextId++, roomUid, account.phone, name, phone, request.field("userType").int(), image)
        }
        null
    }
    route("$face/smart/axjDeleteFaceInfo") { request ->
        accountOf(request)
        val id = request.field("id").int()
        faces { if (!faces.removeAll { it.id == id }) throw Backend.Failure("404", "人脸信息不存在") }
        null
    }
    route("/Community/axj/weather/getWeatherStation") { request ->
        // An unknown station reports no ranges.
        val (pullTime, ranges) = faces { stations[request.field("sn") as? String ?: ""] } ?: (null to emptyList())
        mapOf("data" to null, "pullTIme" to pullTime, "range" to ranges.map {
            mapOf("typeName" to it.typeName, "startRange" to it.startRange, "briefDes" to it.briefDes, "detailedDes" to it.detailedDes,
                "proposal" to it.proposal, "station" to request.field("sn"), "ultravioletrays" to it.ultravioletrays)
        })
    }
}
