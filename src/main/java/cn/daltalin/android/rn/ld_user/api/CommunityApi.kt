/*
 * Builds RxHttp JSON POST requests that look up projects by province and city, buildings by
 * project, rooms by project, building and unit, and the latest Android app version. Each call
 * returns an Await that parses the response with RspParser. Calls whose body wraps items in
 * ListRsp unwrap its list with map.
 */
package cn.daltalin.android.rn.ld_user.api

import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_user.data.BuildingInfo
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.data.RoomInfo
import cn.daltalin.android.rn.ld_user.data.UpdateInfo
import rxhttp.map
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object CommunityApi {

    // 基础服务前缀
    private const val BASE_PREFIX = "/service-basedata/service-basedata"

    /**
     * 获取位置下的项目列表
     */
    private const val GET_PROJECT_BY_LOC = "$BASE_PREFIX/aot/project/v1/getProjectListByPosition"
    /**
     * The response body is parsed straight into a list, with no ListRsp wrapper.
     */
    fun getProjectByLoc(
        province: String,
        city: String,
    ): Await<List<ProjectInfo>> = RxHttp.postJson(GET_PROJECT_BY_LOC).add("province", province)
        .add("city", city).toParser(object : RspParser<List<ProjectInfo>>() {})

    /**
     * 根据项目获取楼栋
     */
    private const val GET_BUILDING_BY_PROJECT = "$BASE_PREFIX/aot/build/v1/getBuildListByProjectUid"
    /**
     * The items arrive inside a ListRsp, so map returns only its list.
     */
    fun getBuildingByProject(projectUid: String): Await<List<BuildingInfo>> =
        RxHttp.postJson(GET_BUILDING_BY_PROJECT).add("projectUid", projectUid)
            .toParser(object : RspParser<ListRsp<BuildingInfo>>() {}).map { it.list }

    /**
     * 根据楼栋获取房间号
     */
    private const val GET_ROOM_BY_BUILDING =
        "$BASE_PREFIX/aot/room/v1/getRoomListByProjectAndUnit"

    /**
     * All three identifiers are sent as JSON fields, and the result is parsed directly as a list.
     */
    fun getRoomsByBuilding(
        projectUid: String,
        buildingNumber: String,
        unitNumber: String,
    ): Await<List<RoomInfo>> =
        RxHttp.postJson(GET_ROOM_BY_BUILDING).add("projectUid", projectUid)
            .add("buildingNumber", buildingNumber).add("unitNumber", unitNumber)
            .toParser(object : RspParser<List<RoomInfo>>() {})

    /** app自动更新
     *
     */
    fun appUpdate(): Await<UpdateInfo?> {
        // 更新接口按当前环境拼接完整地址
        val baseUrl = when (NetCst.flavor) {
            // The DEV and TEST flavors use their own host, and any other flavor falls back to
            // PROD; the !! throws if envMap has no entry for the chosen key.
            NetCst.Flavor.DEV -> NetCst.envMap[NetCst.Flavor.DEV]!!.hostUrl
            NetCst.Flavor.TEST -> NetCst.envMap[NetCst.Flavor.TEST]!!.hostUrl
            else -> NetCst.envMap[NetCst.Flavor.PROD]!!.hostUrl
        }
        // The request asks for one item (pageNo 1, pageSize "1"); firstOrNull yields null when the
        // list is empty.
        return RxHttp.postJson("$baseUrl$APP_UPDATE")
            .add("type", "android")
            .add("pageNo", 1)
            .add("pageSize", "1")
            .toParser(object : RspParser<ListRsp<UpdateInfo>>() {}).map { it.list.firstOrNull() }
    }

    /**
     * This path is appended to the flavor host, not to BASE_PREFIX.
     */
    private const val APP_UPDATE =  "/IntelligentHome/appVersion/pluginList"
}
