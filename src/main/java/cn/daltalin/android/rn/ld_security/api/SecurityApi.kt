/*
 * Wraps the community backend's security features in calls that each send one JSON POST request
 * through RxHttp: cloud services, weather station, parking, visitor invitations, face
 * authorisation, QR passes and monitors. Every function builds its body with add() and attaches a
 * parser, returning an Await that the caller awaits to get the typed result. All calls except
 * getQrPass parse through an RspParser subclass, and getProjectService also maps the parsed value.
 * The functions share no mutable state, so they can be called in any order.
 */
package cn.daltalin.android.rn.ld_security.api

import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.data.FaceInfo
import cn.daltalin.android.rn.ld_security.data.MonitorInfo
import cn.daltalin.android.rn.ld_security.data.ParkInfo
import cn.daltalin.android.rn.ld_security.data.ProjectService
import cn.daltalin.android.rn.ld_security.data.QrCodeRsp
import cn.daltalin.android.rn.ld_security.data.VisitorInviteRsp
import cn.daltalin.android.rn.ld_security.data.VisitorRecord
import cn.daltalin.android.rn.ld_security.data.WeatherStation

import rxhttp.map
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

/**
 * A stateless singleton, so each call is independent and only reads the path constants below and,
 * in addVisitor, the current user.
 */
object SecurityApi {

    /**
     * This prefix starts every path except GET_QR_PASS, which points at a separate basedata
     * service.
     */
    private const val COMMUNITY_PREFIX = "/Community"
    private const val UPLOAD_FACE = "$COMMUNITY_PREFIX/face/v1/smart/ownImageInfo"
    private const val GET_FACE_LIST = "$COMMUNITY_PREFIX/face/v1/smart/axjNeedCheckInfo"
    private const val CHECK_PARK_INFO = "$COMMUNITY_PREFIX/axj/pluginVisitor/parkInfoCheck"
    private const val ADD_VISITOR = "$COMMUNITY_PREFIX/axj/pluginVisitor/addPluginVisitor"
    private const val VISITOR_DETAIL = "$COMMUNITY_PREFIX/axj/pluginVisitor/pluginVisitorDetail"
    private const val VISITOR_LIST = "$COMMUNITY_PREFIX/axj/pluginVisitor/pluginVisitorList"
    private const val CANCEL_VISITOR = "$COMMUNITY_PREFIX/axj/pluginVisitor/cancelPluginVisitor"
    private const val GET_QR_PASS = "/service-basedata/service-basedata/qrCode/v1/open/code/position/get"
    private const val GET_CCTV_LIST = "$COMMUNITY_PREFIX/axj/pluginMonitor/pluginMonitorList"
    private const val UPDATE_CCTV = "$COMMUNITY_PREFIX/axj/pluginMonitor/updateMonitorName"
    private const val DELETE_FACE_INFO = "$COMMUNITY_PREFIX/face/v1/smart/axjDeleteFaceInfo"



    //云服务
    private const val GET_PROJECT_SERVICE = "$COMMUNITY_PREFIX/projectService/projectServicePageV2"


    /**
     * 获取云服务信息
     */
    fun getProjectService(projectUid: String): Await<List<ProjectService>> {
        // The request always asks for page 1 with 20 rows, so at most one page of services comes
        // back and there is no way to fetch further pages.
        return RxHttp.postJson(GET_PROJECT_SERVICE)
            .add("projectUid", projectUid)
            .add("pageNo", 1).add("pageSize", 20)
            .toParser(object : RspParser<ListRsp<ProjectService>>() {}).map {
                // Only the list is kept, and the rest of the ListRsp is dropped before the caller
                // sees it.
                it.list
            }
    }

//获取气象站信息
    private const val GET_WEATHER_STATION = "$COMMUNITY_PREFIX/axj/weather/getWeatherStation"

   /**
    * The caller's serial number is sent under the key "sn".
    */
   fun getWeatherStation(weatherSn: String): Await<WeatherStation> {
       return RxHttp.postJson(GET_WEATHER_STATION)
           .add("sn",weatherSn)
           .toParser(object : RspParser<WeatherStation>() {})
   }

    /**
     * 停车信息查询
     * projectUid   项目 projectUid
     *phone  用户电话
     */
    fun checkParkInfo(
        projectUid:String,
        phone:String,
    ): Await<ParkInfo> {
        // "context_telephone" carries the current user's phone here and in most calls below.
        return RxHttp.postJson(CHECK_PARK_INFO)
            .add("projectUid", projectUid)
            .add("context_telephone", phone)
            .toParser(object : RspParser<ParkInfo>() {})
    }



    /**
     * 邀请访客
     */
    fun addVisitor(
        visitorName: String,
        visitorPhone: String, carNo: String? = null, visitDate: String, houseId: Long, userPhone: String
    ): Await<VisitorInviteRsp> {
        // The visit covers one day, because visitDate is sent as both visitDate and planLeaveDate,
        // with visitTime 00:00 and planLeaveTime 23:59. carType is 0 when carNo is null or empty
        // and 2 otherwise; for example, null gives 0 and "A1234" gives 2. The reception fields
        // come from IUser and are sent as null when no user is available. houseId is sent as a
        // string.
        return RxHttp.postJson(ADD_VISITOR)
            .add("visitorName", visitorName)
            .add("visitorPhone", visitorPhone)
            .add("context_telephone", userPhone)
            .add("carNo", carNo)
            .add("accessTime", 1)
            .add("visitDate", visitDate)
            .add("planLeaveDate", visitDate)
            .add("houseId", "$houseId")
            .add("visitNum", 1)
            .add("accessTime", 1)
            .add("carType", if (carNo.isNullOrEmpty()) 0 else 2)
            .add("receptionMobile", IUser.get()?.userPhone)
            .add("receptionName", IUser.get()?.user?.value?.personalInfo?.userName)
            .add("planLeaveTime", "23:59")
            .add("visitTime", "00:00")
            .add("visitorSex", IUser.get()?.user?.value?.personalInfo?.userSex)
            .add("times", 1)
            .toParser(object : RspParser<VisitorInviteRsp>() {})
    }

    fun checkVisitorDetail(
        id: Int
    ): Await<VisitorRecord> {
        // Fetches one visitor record by its id.
        return RxHttp.postJson(VISITOR_DETAIL)
            .add("id", id)
            .toParser(object : RspParser<VisitorRecord>() {})
    }

    /**
     * 访客记录
     */
    fun checkVisitorList(
        start: Int,
        limit: Int,
        deptNameNo: String,
        phone: String
    ): Await<List<VisitorRecord>> {
        // start is treated as a zero-based page index and converted to a row offset; for example,
        // start=2 and limit=10 sends start=20.
        return RxHttp.postJson(VISITOR_LIST)
            .add("start", start * limit)
            .add("limit", limit)
            .add("deptNameNo", deptNameNo)
            .add("context_telephone", phone)
            .toParser(object : RspParser<List<VisitorRecord>>() {})
    }

    /**
     * 访客取消
     */
    fun cancelVisitor(
        id: Int,
        phone: String
    ): Await<String> {
        // The parsed result is the plain String the parser yields.
        return RxHttp.postJson(CANCEL_VISITOR)
            .add("id", id)
            .add("context_telephone", phone)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * 人脸授权列表
     */
    fun getFaceList(
        projectUid: String,
        houseCode: String,
        addressId: String,
        buildingId: String,
        pageNo: Int = 1,
        pageSize: Int = 1000
    ): Await<ListRsp<FaceInfo>> {
        // With the defaults, one request of up to 1000 rows usually returns the whole list.
        // addressId is sent as "roomUid". Unlike getProjectService, the full ListRsp is returned,
        // so the caller can see more than the list.
        return RxHttp.postJson(GET_FACE_LIST)
            .add("projectUid", projectUid)
            .add("houseCode", houseCode)
            .add("roomUid", addressId)
            .add("buildingId", buildingId)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toParser(object : RspParser<ListRsp<FaceInfo>>() {})
    }

    /**
     * 人脸授权
     */
    fun uploadFace(
        projectUid: String,
        roomUid: String,
        roomName: String,
        userPhone: String,
        image: String,
        name: String,
        phone: String,
        userType:Int? = null
    ): Await<String> {
        // Two phones are sent: userPhone as the requesting user's "context_telephone" and phone as
        // the face owner's "telephone". "is20" is always 1, and userType defaults to null.
        return RxHttp.postJson(UPLOAD_FACE)
            .add("projectUid", projectUid)
            .add("roomUid", roomUid)
            .add("roomName", roomName)
            .add("context_telephone", userPhone)
            .add("is20",1)
            .add("imageBase64", image)
            .add("telephone", phone)
            .add("proposerName", name)
            .add("userType",userType)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * 删除人脸信息
     * id人脸信息表ID
     */

    fun deleteFace(
        id:Int
    ): Await<String>
    {
        // Deletes one face record by its id.
        return RxHttp.postJson(DELETE_FACE_INFO)
            .add("id",id)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * 获取二维码
     */
    fun getQrPass(roomCode: String, projectId: String, telephone: String): Await<QrCodeRsp> {
        // This call parses with SimpleParser instead of RspParser, so its response is read
        // differently from the other calls.
        return RxHttp.postJson(GET_QR_PASS)
            .add("roomCode", roomCode)
            .add("projectId", projectId)
            .add("telephone", telephone)
            .toParser(object : SimpleParser<QrCodeRsp>() {})
    }

    /**
     * 监控列表
     */
    fun getCctvList(projectUid: String,phone:String): Await<List<MonitorInfo>> {
        // Returns the monitors for the project, with the user identified by phone.
        return RxHttp.postJson(GET_CCTV_LIST)
            .add("projectUid", projectUid)
            .add("context_telephone",phone)
            .toParser(object : RspParser<List<MonitorInfo>>() {})
    }

    /**
     * 修改监控
     */
    fun updateCctv(
        id: Int,
        name: String,
        phone:String
    ): Await<String> {
        // Renames the monitor with this id to name.
        return RxHttp.postJson(UPDATE_CCTV)
            .add("id", id)
            .add("newMonitorName", name)
            .add("context_telephone",phone)
            .toParser(object : RspParser<String>() {})
    }
}
