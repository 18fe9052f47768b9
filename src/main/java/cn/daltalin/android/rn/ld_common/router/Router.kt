/*
 * Names the app's native screens, each by an Android string resource, and adds extension functions
 * on RouterFragment that turn a screen into that resource's text. The text, the bundle, the
 * options builder and, for results, the request code and callback all go to the fragment's own
 * navigate or navigateWithResult. The route is looked up through getString at call time, so the
 * fragment must be attached to a context then. Otherwise getString throws IllegalStateException.
 */
package cn.daltalin.android.rn.ld_common.router

import android.os.Bundle

import androidx.navigation.NavOptions

import cn.daltalin.android.rn.ld_common.R

import com.torrezo.lib_base.base.RouterFragment

/**
 * Only res is passed on, never the constant's name or ordinal. Renaming or reordering constants
 * does not change where navigation goes. Two constants whose resources hold the same text reach
 * the same destination.
 */
enum class Router(val res: Int) {
    MAIN(R.string.nav_main), //首页

    /*************************** 家庭相关start ****************************/
    SPACES(R.string.nav_spaces), //立即配网，业主电子圈等 (家圈)
    DEVICES(R.string.nav_devices), //设备管理
    PRODUCTS(R.string.nav_products), //添加设备，设备列表
    NO_GATEWAY(R.string.nav_noGateway), //未绑定网关
    GUIDE_INIT(R.string.nav_guideInit), //引导界面
    GUIDE_SCAN(R.string.nav_guideScan), //扫码配网
    GUIDE_RESET(R.string.nav_guideReset), //网关复位
    SELECT_WIFI(R.string.nav_selectWifi), //选择wifi
    SELECT_CONFIG_WAY(R.string.nav_selectConfigWay), //手动扫码配网界面
    CONNECT_AP(R.string.nav_connectAp), //连接设备热点
    CONFIGURING(R.string.nav_configuring), //配网中
    CONFIG_SUCCESS(R.string.nav_configSuccess), //配网成功
    CONFIG_FAILED(R.string.nav_configFailed), //配网失败
    DEVICE_HAS_BIND(R.string.nav_deviceHasBind), //设备已被绑定

    /*************************** 家庭相关end ****************************/

    /*************************** 配网相关start****************************/
    SELECT_GATEWAY(R.string.nav_selectGateway),
    CONNECT_WAY(R.string.nav_connect_way), // 接入方式二维码
    /*************************** 配网相关end ****************************/

    DEVICE_API_TEST(R.string.nav_device_api_test),
    TEST(R.string.nav_test),
    DEVICES_UPDATE(R.string.nav_device_update),

    /*************************** 登录相关start ****************************/
    LOGIN_CODE(R.string.nav_login_code), //验证码
    LOGIN_PWD(R.string.nav_login_pwd), //密码登录
    LOGIN_FORGOT(R.string.nav_login_forgot), //忘记密码
    LOGIN_RESET(R.string.nav_login_reset), //重置密码

    /*************************** 登录相关end ****************************/

    /*************************** 我的相关start ****************************/
    USER_INFO(R.string.nav_user_info), // 个人资料设置
    HOUSES(R.string.nav_houses),       // 房间管理
    HOUSE_MEMBER(R.string.nav_house_member), // 成员管理
    HOUSE_AUDIT_FEEDBACK(R.string.nav_house_audit_feedback), // 审核反馈

    ALBUM(R.string.nav_album),

    //消息相关
    MSG_SETTING(R.string.nav_msg_setting),
    FEEDBACK(R.string.nav_feedback),
    FEEDBACK_POST(R.string.nav_feedback_post),
    QUESTION_LIST(R.string.nav_question_list),

    ABOUT(R.string.nav_about),
    IMAGE_SHOW(R.string.nav_image_show),
    AUTHORIZE_DEVICE(R.string.nav_authorize_device), //设备授权
    WEB(R.string.nav_web),

    /*************************** 我的相关end ****************************/

    RN_DOWNLOAD(R.string.nav_rn_download),
    RN_EQUIP(R.string.nav_rn_equip),

    SECURITY_WEATHER(R.string.nav_security_weather),//天气
    SECURITY_VISITOR(R.string.nav_security_visitor),
    SECURITY_FACE(R.string.nav_security_face),

    SECURITY_QR(R.string.nav_security_qr), //本地添加门锁秘钥开门

    SECURITY_CCTV(R.string.nav_security_cctv),//视频监控
    SECURITY_BLUETOOTH(R.string.nav_security_bluetooth),//智能家居，连接蓝牙配置

    SCENES(R.string.nav_scenes), //场景列表
    CREATE_SCENE(R.string.nav_create_scene); //创建场景
}

/**
 * The function is inline, but optsBuilder is marked noinline because it is handed on as a value
 * rather than called here. A null optsBuilder is forwarded as null.
 */
inline fun RouterFragment<*>.navigate(
    router: Router,
    bundle: Bundle? = null,
    noinline optsBuilder: (NavOptions.Builder.() -> NavOptions.Builder)? = null
) {
    // The call resolves to the fragment's member navigate, which takes a String, not to this
    // extension. Member functions win over extensions, so this does not recurse.
    navigate(getString(router.res), bundle, optsBuilder)
}

inline fun RouterFragment<*>.navigateWithResult(
    router: Router,
    requestCode: String,
    bundle: Bundle? = null,
    noinline optsBuilder: (NavOptions.Builder.() -> NavOptions.Builder)? = null,
    noinline onResult: ((String, Bundle) -> Unit)? = null
) {
    // Same lookup as navigate. requestCode and onResult pass through untouched, so the callback
    // receives whatever String and Bundle the fragment's navigateWithResult reports for that
    // request code.
    navigateWithResult(getString(router.res), requestCode, bundle, optsBuilder, onResult)
}
