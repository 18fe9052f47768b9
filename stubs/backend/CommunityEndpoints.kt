// Stand-in for the app's backend (see Backend.kt): ld_security's community endpoints (house card, project services).
// It keeps the cloud services each community (project) has opened; the house card reads them back per community.
package backend

/** The services (serviceId to serviceName) opened for each community, by projectUid, in the order opened. */
private class ProjectServices {
    val services = mutableMapOf<String, MutableList<Pair<String, String>>>()
}

private val Backend.projectServices get() = store("projectServices") { ProjectServices() }

/** The community opens the service serviceId (service_visitor, service_door_qrcode, service_door_face, ...). */
fun Backend.addProjectService(community: Community, serviceId: String, serviceName: String) = projectServices.let {
    synchronized(it) { it.services.getOrPut(community.projectUid) { mutableListOf() } += serviceId to serviceName }
}

fun Backend.installCommunity() {
    route("/Community/projectService/projectServicePageV2") { request ->
        accountOf(request)
        val projectUid = request.field("projectUid") as? String
        if (rooms().none { it.community.projectUid == projectUid }) throw Backend.Failure("404", "小区不存在")
        val pageNo = (request.field("pageNo") as? Number)?.toInt() ?: 1
        val pageSize = (request.field("pageSize") as? Number)?.toInt() ?: 20
        val all = projectServices.let { synchronized(it) { it.services[projectUid].orEmpty().toList() } }
        mapOf(
            "pageNo" to pageNo, "pageSize" to pageSize, "totalPage" to maxOf(1, (all.size + pageSize - 1) / pageSize),
            "list" to all.drop((pageNo - 1) * pageSize).take(pageSize).map { (id, name) -> mapOf("serviceId" to id, "serviceName" to name) }
        )
    }
}
