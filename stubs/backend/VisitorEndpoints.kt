// Stand-in for the app's backend (see Backend.kt): ld_security's visitor and QR pass endpoints. It keeps the projects
// with visitor parking (tests add them through addParking), the visitors each resident invited to a room (what the
// invite posts, the detail and records read back, withdraw changes) and the QR codes issued to residents, a new one
// on every request (tests read the last through qrCode).
package backend

import java.time.LocalDate
import java.util.UUID

class Visit(val id: Int, val room: Room, val inviter: String, val name: String, val phone: String, val carNo: String?,
            val visitDate: String, val planLeaveDate: String, val authRange: String, val passCode: String) {
    var withdrawn = false
}

private class Visitors {
    val parking = mutableSetOf<String>()
    val visits = mutableListOf<Visit>()
    val qrCodes = mutableMapOf<String, String>()
    var nextId = 1
}

private val Backend.visitors get() = store("visitors") { Visitors() }

private fun <T> Backend.visitors(block: Visitors.() -> T): T = visitors.let { synchronized(it) { it.block() } }

/** The project lets visitors come by car. */
fun Backend.addParking(projectUid: String) = visitors { parking += projectUid }

/** The visitors invited to rooms, oldest first. */
fun Backend.visits(): List<Visit> = visitors { visits.toList() }

/** The QR code last issued to phone. */
fun Backend.qrCode(phone: String): String? = visitors { qrCodes[phone] }

private fun Any?.int(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()

/** The room the signed-in resident lives in, found by roomId, roomUid or roomCode. */
private fun Backend.homeOf(request: Backend.Request, room: Any?): Room {
    val account = accountOf(request)
    val found = rooms().find { "${it.roomId}" == "$room" || it.roomUid == room || it.roomCode == room }
        ?: throw Backend.Failure("404", "房屋不存在")
    if (residents(found).none { it.account == account }) throw Backend.Failure("403", "您不是该房屋的住户")
    return found
}

/** 0 可通行, 3 已过期 (visit day passed), 4 已撤回. */
private fun Visit.status() = when {
    withdrawn -> 4
    LocalDate.parse(visitDate) < LocalDate.now() -> 3
    else -> 0
}

private fun Visit.record() = mapOf(
    "id" to id, "authRange" to authRange, "carNo" to carNo, "deptName" to "${room.community.name}${room.roomName}",
    "faceAuditStatus" to 0, "faceUrl" to "", "planLeaveDate" to planLeaveDate, "visitDate" to visitDate,
    "visitStatus" to status(), "visitorName" to name, "visitorPhone" to phone,
)

fun Backend.installVisitor() {
    val prefix = "/Community/axj/pluginVisitor"
    route("$prefix/parkInfoCheck") { request ->
        accountOf(request)
        mapOf("isExist" to visitors { request.field("projectUid") in parking })
    }
    route("$prefix/addPluginVisitor") { request ->
        val room = homeOf(request, request.field("houseId"))
        val name = (request.field("visitorName") as? String).orEmpty().trim()
        val phone = (request.field("visitorPhone") as? String).orEmpty()
        val carNo = (request.field("carNo") as? String)?.takeIf { it.isNotEmpty() }
        val visitDate = request.field("visitDate") as? String
        if (name.isEmpty()) throw Backend.Failure("400", "访客姓名不能为空")
        if (!phone.matches(Regex("1\\d{10}"))) throw Backend.Failure("400", "访客手机号格式不正确")
        val day = runCatching { LocalDate.parse(visitDate) }.getOrNull() ?: throw Backend.Failure("400", "来访日期格式不正确")
        if (day < LocalDate.now()) throw Backend.Failure("400", "来访日期不能早于今天")
        visitors {
            if (carNo != null && room.community.projectUid !in parking) throw Backend.Failure("400", "当前项目不支持访客车辆")
            val visit = Visit(nextId++, room, accountOf(request).phone, name, phone, carNo, visitDate!!,
                request.field("planLeaveDate") as? String ?: visitDate, if (carNo != null) "1,2,4" else "1,2",
                "%06d".format((0..999999).random()))
            visits += visit
            mapOf("anjubaoId" to "${room.community.projectId}-${visit.id}", "authRange" to visit.authRange, "id" to visit.id,
                "isQRorTP" to "QR", "passCode" to visit.passCode, "passType" to "1", "pwdType" to "0")
        }
    }
    route("$prefix/pluginVisitorDetail") { request ->
        val phone = accountOf(request).phone
        visitors { visits.find { it.id == request.field("id").int() && it.inviter == phone } }?.record()
            ?: throw Backend.Failure("404", "访客记录不存在")
    }
    route("$prefix/pluginVisitorList") { request ->
        val room = homeOf(request, request.field("deptNameNo"))
        val phone = accountOf(request).phone
        val start = request.field("start").int() ?: 0
        val limit = request.field("limit").int() ?: 10
        visitors { visits.filter { it.room == room && it.inviter == phone }.reversed().drop(start).take(limit).map { it.record() } }
    }
    route("$prefix/cancelPluginVisitor") { request ->
        val phone = accountOf(request).phone
        visitors {
            val visit = visits.find { it.id == request.field("id").int() && it.inviter == phone }
                ?: throw Backend.Failure("404", "访客记录不存在")
            if (visit.status() != 0) throw Backend.Failure("400", "该邀请已失效，无法撤回")
            visit.withdrawn = true
        }
        null
    }
    // Answered outside the envelope: the app reads {"qrCode": ...} as it is; "" when the phone has no code for the room.
    route("/service-basedata/service-basedata/qrCode/v1/open/code/position/get") { request ->
        val phone = request.field("telephone") as? String
        val room = rooms().find { it.roomCode == request.field("roomCode") && it.community.projectId == request.field("projectId") }
        val code = if (phone != null && room != null && residents(room).any { it.account.phone == phone }) {
            "${room.roomCode}:${UUID.randomUUID()}".also { visitors { qrCodes[phone] = it } }
        } else ""
        Backend.Raw(200, "application/json; charset=utf-8", Backend.toJson(mapOf("qrCode" to code)).toByteArray())
    }
}
