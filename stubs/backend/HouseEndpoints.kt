// Stand-in for the app's backend (see Backend.kt): ld_user's house endpoints (communities, buildings, rooms, houses, applications, members).
// It keeps the communities with their buildings and rooms, who lives in which room (role, admin, confirmations) and the
// applications for rooms; what one request changes, the next reads back.
package backend

class Community(val projectId: String, val projectUid: String, val name: String, val province: String, val city: String)

class Room(val roomId: Long, val roomUid: String, val community: Community, val building: String, val unit: String,
           val unitName: String, val roomNumber: String, val roomType: Int) {
    val roomCode get() = community.projectId.takeLast(6).padStart(6, '0') + building + unit + roomNumber
    val roomName get() = "$unitName$roomNumber"
}

/** One person in one room: userType 1/4 owner, 3/5 renter; admin, selfConfirm, adminConfirm "Y"/"N". */
class Resident(val id: Long, val room: Room, val account: Account, var userType: Int, var name: String?) {
    var admin = "N"
    var selfConfirm = "N"
    var adminConfirm = "Y"
}

/** An application to join a room: WAIT, then CONFIRMED or ABANDON. */
class Application(val id: Long, val room: Room, val account: Account, val userType: Int) {
    var status = "WAIT"
}

private class Houses {
    val communities = mutableListOf<Community>()
    val rooms = mutableListOf<Room>()
    val residents = mutableListOf<Resident>()
    val applications = mutableListOf<Application>()
    var nextId = 1L
}

private val Backend.houses get() = store("houses") { Houses() }

private fun <T> Backend.houses(block: Houses.() -> T): T = houses.let { synchronized(it) { it.block() } }

/** A community in province/city (6-digit codes, as 110000/110100). */
fun Backend.addCommunity(name: String, province: String, city: String): Community = houses {
    val id = nextId++
    Community("%06d".format(id), "project-$id", name, province, city).also { communities += it }
}

/** A room of building/unit (two digits each) in the community; roomType 3 is a virtual room. */
fun Backend.addRoom(community: Community, building: String, unit: String, unitName: String, roomNumber: String, roomType: Int = 0): Room =
    houses {
        val id = nextId++
        Room(id, "room-$id", community, building, unit, unitName, roomNumber, roomType).also { rooms += it }
    }

/** phone lives in room, confirmed by self and admin. */
fun Backend.addResident(room: Room, phone: String, userType: Int = 1, admin: Boolean = false, selfConfirm: Boolean = true): Resident {
    val account = accountFor(phone)
    return houses {
        Resident(nextId++, room, account, userType, account.name).also {
            it.admin = if (admin) "Y" else "N"
            it.selfConfirm = if (selfConfirm) "Y" else "N"
            residents += it
        }
    }
}

/** phone's application for room, in status. */
fun Backend.addApplication(room: Room, phone: String, userType: Int = 1, status: String = "WAIT"): Application {
    val account = accountFor(phone)
    return houses { Application(nextId++, room, account, userType).also { it.status = status; applications += it } }
}

fun Backend.residents(room: Room): List<Resident> = houses { residents.filter { it.room == room } }

fun Backend.applications(phone: String): List<Application> = houses { applications.filter { it.account.phone == phone } }

fun Backend.rooms(): List<Room> = houses { rooms.toList() }

private fun Any?.long(): Long? = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull()

private fun Houses.room(id: Any?): Room = rooms.find { it.roomId == id.long() || it.roomUid == id } ?: throw Backend.Failure("404", "房屋不存在")

private fun Houses.resident(room: Room, account: Account) = residents.find { it.room == room && it.account == account }

private fun Houses.admin(room: Room) = residents.find { it.room == room && it.admin == "Y" }

/** The caller must be the room's admin. */
private fun Houses.requireAdmin(room: Room, account: Account) {
    if (admin(room)?.account != account) throw Backend.Failure("403", "仅管理员可操作")
}

private fun Houses.houseOf(it: Resident) = mapOf(
    "addressId" to it.room.roomUid, "id" to "${it.id}", "projectId" to it.room.community.projectId,
    "projectName" to it.room.community.name, "projectUid" to it.room.community.projectUid, "roomId" to it.room.roomId,
    "roomName" to it.room.roomName, "roomNumber" to it.room.roomNumber, "roomCode" to it.room.roomCode,
    "unitName" to it.room.unitName, "unitUid" to "${it.room.community.projectUid}-${it.room.building}${it.room.unit}",
    "userId" to it.account.bid, "userType" to it.userType, "roomType" to it.room.roomType,
    "selfConfirm" to it.selfConfirm, "adminConfirm" to it.adminConfirm,
)

private fun Houses.applyingHouseOf(it: Application): Map<String, Any?> {
    val admin = admin(it.room)?.account
    return mapOf(
        "id" to it.id, "status" to it.status, "projectId" to it.room.community.projectId, "projectName" to it.room.community.name,
        "projectUid" to it.room.community.projectUid, "unitName" to it.room.unitName, "roomId" to it.room.roomId,
        "roomName" to it.room.roomName, "roomNumber" to it.room.roomNumber, "roomCode" to it.room.roomCode, "userType" to it.userType,
        "adminId" to admin?.bid, "adminName" to admin?.name, "adminNickname" to admin?.nickname, "adminPhone" to admin?.phone,
    )
}

private fun person(account: Account, name: String?) = mapOf(
    "userHeadImg" to account.avatar, "userId" to account.bid, "userName" to (name ?: account.name ?: ""),
    "userNickname" to account.nickname, "userPhone" to account.phone,
)

private fun page(list: List<Any?>) = mapOf("pageNo" to 1, "pageSize" to list.size, "totalPage" to 1, "list" to list)

private fun Backend.Request.strings(name: String): List<String> = (field(name) as? List<*>).orEmpty().map { "$it" }

fun Backend.installHouse() {
    val community = "/service-basedata/service-basedata/aot"
    route("$community/project/v1/getProjectListByPosition") { request ->
        houses {
            communities.filter { it.province == request.field("province") && it.city == request.field("city") }
                .map { mapOf("projectId" to it.projectId, "projectUid" to it.projectUid, "projectName" to it.name) }
        }
    }
    route("$community/build/v1/getBuildListByProjectUid") { request ->
        houses {
            page(rooms.filter { it.community.projectUid == request.field("projectUid") }.distinctBy { it.building to it.unit }.map {
                mapOf("buildingNumber" to it.building, "projectUid" to it.community.projectUid, "unitName" to it.unitName, "unitNumber" to it.unit)
            })
        }
    }
    route("$community/room/v1/getRoomListByProjectAndUnit") { request ->
        houses {
            rooms.filter {
                it.community.projectUid == request.field("projectUid") && it.building == request.field("buildingNumber") &&
                    it.unit == request.field("unitNumber")
            }.map {
                mapOf("roomId" to it.roomId, "roomName" to it.roomName, "roomNumber" to it.roomNumber, "roomUid" to it.roomUid, "roomCode" to it.roomCode)
            }
        }
    }

    val user = "/service-user/service-user/aot"
    route("$user/userRoom/v1/getUserRoomList") { request ->
        val account = accountOf(request)
        houses { page(residents.filter { it.account == account }.map { houseOf(it) }) }
    }
    route("$user/audit/getApplyRoomByUserId") { request ->
        val account = accountOf(request)
        val statuses = request.strings("statusList")
        houses { page(applications.filter { it.account == account && it.status in statuses }.map { applyingHouseOf(it) }) }
    }
    route("$user/audit/daltalin/apply") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("roomId"))
            if (resident(room, account) != null) throw Backend.Failure("1600001", "您已是该房屋住户")
            if (applications.any { it.room == room && it.account == account && it.status == "WAIT" }) {
                throw Backend.Failure("1600002", "该房屋已有审核中的申请")
            }
            applications += Application(nextId++, room, account, request.field("userType").long()!!.toInt())
        }
        null
    }
    route("$user/audit/delete") { request ->
        val account = accountOf(request)
        houses {
            val ids = request.strings("ids").map { it.toLong() }
            val gone = applications.filter { it.id in ids }
            if (gone.size != ids.size || gone.any { it.account != account }) throw Backend.Failure("404", "申请不存在")
            applications -= gone.toSet()
        }
        null
    }
    route("$user/audit/getApplyUserByRoomId") { request ->
        val account = accountOf(request)
        val statuses = request.strings("statusList")
        houses {
            val room = room(request.field("roomId"))
            resident(room, account) ?: throw Backend.Failure("403", "非房屋住户")
            page(applications.filter { it.room == room && it.status in statuses }.map {
                person(it.account, null) + mapOf("id" to it.id, "status" to it.status, "userType" to it.userType)
            })
        }
    }
    route("$user/audit/daltalin/confirm") { request ->
        val account = accountOf(request)
        houses {
            val application = applications.find { it.id == request.field("id").long() && it.status == "WAIT" }
                ?: throw Backend.Failure("404", "申请不存在")
            requireAdmin(application.room, account)
            if (request.field("confirm") == true) {
                application.status = "CONFIRMED"
                residents += Resident(nextId++, application.room, application.account, application.userType, null).apply { selfConfirm = "Y" }
            } else application.status = "ABANDON"
        }
        null
    }
    route("$user/userRoom/daltalin/userRoomConfirm") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("roomId"))
            val target = residents.find { it.room == room && it.account.bid == request.field("userId") }
                ?: throw Backend.Failure("404", "非房屋住户")
            if (target.account != account) requireAdmin(room, account)
            target.selfConfirm = "${request.field("selfConfirm")}"
            target.adminConfirm = "${request.field("adminConfirm")}"
        }
        null
    }
    route("$user/userRoom/v3/getUserListByRoomUid") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("roomUid"))
            resident(room, account) ?: throw Backend.Failure("403", "非房屋住户")
            page(residents.filter { it.room == room }.map {
                person(it.account, it.name) + mapOf("admin" to it.admin, "ownerType" to it.userType,
                    "adminConfirm" to it.adminConfirm, "selfConfirm" to it.selfConfirm)
            })
        }
    }
    route("$user/userRoom/daltalin/addUserRoomRelation") { request ->
        val account = accountOf(request)
        val phone = request.field("phone") as String
        val invited = accountFor(phone)
        houses {
            val room = room(request.field("addressId"))
            requireAdmin(room, account)
            if (resident(room, invited) != null) throw Backend.Failure("1600003", "该用户已是房屋住户")
            residents += Resident(nextId++, room, invited, request.field("userType").long()!!.toInt(), request.field("userName") as? String)
        }
        ""
    }
    route("$user/userRoom/updateRoomAdmin") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("roomUid"))
            requireAdmin(room, account)
            val target = residents.find { it.room == room && it.account.bid == request.field("userId") && it.userType in listOf(1, 4) }
                ?: throw Backend.Failure("1600004", "只能移交给本房屋业主")
            admin(room)!!.admin = "N"
            target.admin = "Y"
        }
        ""
    }
    route("$user/userRoom/v1/delUserRoom") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("addressId"))
            requireAdmin(room, account)
            val target = residents.find { it.room == room && it.account.bid == request.field("userId") && it.account != account }
                ?: throw Backend.Failure("404", "非房屋住户")
            residents -= target
        }
        ""
    }
    route("$user/userRoom/deleteUserRoomByOwn") { request ->
        val account = accountOf(request)
        houses {
            val room = room(request.field("addressId"))
            val self = resident(room, account) ?: throw Backend.Failure("404", "非房屋住户")
            if (self.admin == "Y" && residents.any { it.room == room && it != self }) throw Backend.Failure("1600005", "请先移交管理员权限")
            residents -= self
        }
        ""
    }
}
