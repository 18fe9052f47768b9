/*
 * Declares the bridge for opening Flutter pages and pushing native or React Native changes into
 * them. The companion's constants are route strings meant for the url parameter of getIntent and
 * navigate, and arguments travel as a String-to-Any map. Other methods forward events such as
 * house switches, device updates, new rooms, deeplinks, logs and unread counts.
 */
package cn.daltalin.android.rn.ld_common.service

import android.content.Context
import android.content.Intent

import cn.daltalin.android.rn.ld_common.data.NewRoomByRn

import com.torrezo.lib_base.service.ServiceManager

interface IFlutter {
    companion object {
        fun get() = ServiceManager.load(IFlutter::class.java)

        /**
         * These are compile-time constants, so renaming the text changes the route at every call
         * site. Values like "house/manager" must match routes known on the Flutter side.
         */
        const val houseManager = "house/manager"    // 房间管理

        const val spaceHome = "space/home"    // 家圈

        const val deviceAuthorize = "deviceAuthorize"

        const val configGuide = "config/guide" //配网引导页

        const val feedbackLog = "feedback/log" // 日志上传flutter

        const val userInfo = "user/info" // 个人信息

        const val sceneEdit = "scene/edit" //场景编辑

        //登录和密码登录
        const val login = "login"

        //密码登录
        const val loginByPassword = "loginByPassword"
    }

    /**
     * 打开flutter页面
     *
     * @param url 页面路由
     * @param argument 参数
     */
    fun getIntent(
        context: Context, url: String, argument: Map<String, Any> = emptyMap()
    ): Intent

    /**
     * 跳转flutter页面
     */
    fun navigate(
        context: Context, url: String, argument: Map<String, Any> = emptyMap(),
        opaque: Boolean = true
    )

    /**
     * The current house is passed here as a bare Int id, while IHouse.setCurrentHouse takes a
     * whole HouseInfo.
     */
    fun setCurrentHouse(houseId: Int)

    fun updateDevice(info: String?)

    fun refreshDevices()

    fun refreshScenes()

    /**
     * The rooms arrive as NewRoomByRn items and are tied to the house given by houseId.
     */
    fun createNewRooms(newRooms: List<NewRoomByRn>, houseId: Int)

    /**
     * 打开deeplink
     */
    fun openDeeplink(url: String)

    fun showDeviceAuthorizeDialog(title: String, content: String, extra: String, notificationId: Long)

    /**
     * rn打印日志
     */
    fun printRnLog(type: String, msg: String)

    // 更新未读消息
    fun updateMsgUnread(data: Map<String, Long>)

    fun dismissAttach(callback: () -> Unit)
}
