/*
 * Wraps the user-account HTTP endpoints as functions that each build an RxHttp request against one
 * of the path constants and return an Await for the caller to suspend on, with the response
 * decoded by RspParser into the declared type. Most functions post a JSON body built from their
 * arguments. login instead sends a URL-encoded form body and a signed authMetaData header built
 * from the same parameters. getUserDetail wraps its request in a second Await that turns the raw
 * response map into a PersonalInfo. The object keeps no mutable state, so calls are independent
 * and may run in any order.
 */
package cn.daltalin.android.rn.ld_user.api

import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_user.data.BindThirdInfo

import com.torrezo.lib_base.utils.SignMetadataUtil

import java.net.URLEncoder
import java.nio.charset.Charset

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object UserApi {

    const val SMS_CODE = "/oauth/smsCode"
    const val CHECK_USER_TEL = "/service-user/service-user/aot/user/checkUserTel"
    const val UPDATE_USER_TEL = "/service-user/service-user/aot/user/updateUserTel"

    private const val OAUTH_TOKEN = "/oauth/token"
    private const val REGISTER = "/oauth/register"

    /**
     * Compile-time prefix for the user-service paths; OAUTH_TOKEN, REGISTER and GET_USER_DETAIL do
     * not use it.
     */
    private const val USER_PREFIX = "/service-user/service-user"
    private const val GET_USER_DETAIL_BY_PHONE = "$USER_PREFIX/aot/user/v1/getUserDetailByMobile"
    private const val UPDATE_PWD_BY_OLD = "$USER_PREFIX/aot/user/updatePasswordByOld"
    private const val UPDATE_PWD_BY_SMS = "$USER_PREFIX/aot/user/updatePasswordBySms"
    private const val CHECK_USER_THIRD = "$USER_PREFIX/aot/user/third"
    private const val BIND_THIRD = "$USER_PREFIX/aot/user/bind"
    private const val UNBIND_THIRD = "$USER_PREFIX/aot/user/unbind"
    private const val GET_USER_DETAIL = "/passport/daltalin/oauth2/userinfo"
    private const val UPDATE_USER_DETAIL = "$USER_PREFIX/aot/user/v2/updateUserById"

    private const val SIGN_OUT = "$USER_PREFIX/aot/user/withdraw"
    private const val SAVE_USER_JPUSH = "$USER_PREFIX/basisUserJpush/saveBasisUserJpush"
    private const val REMOVE_USER_JPUSH = "$USER_PREFIX/basisUserJpush/deleteBasisUserJpush"

    /**
     * grantType picks the token flow and also goes into the query string and the signed fields;
     * param holds the fields for that flow.
     */
    fun login(grantType: String, param: Map<String, String>): Await<UserInfo> {

        val url =
            "${OAUTH_TOKEN}?grant_type=${grantType}&client_id=${NetCst.CLIENT_ID}&client_secret=${NetCst.CLIENT_SECRET}"

        // Read once, so the signature and the ts field of the header carry the same value.
        val ts = System.currentTimeMillis()
        val paramBuilder = StringBuilder()
        // Signing map: fixed fields plus every caller entry. A caller key with the same name, such
        // as "version", replaces the signed value, while the header below still says "1.0".
        val paramsA = mutableMapOf(
            "client_secret" to NetCst.CLIENT_SECRET,
            "deviceType" to "PHONE_ANDROID",
            "grant_type" to grantType,
            "version" to "1.0"
        )
        // Each entry goes raw into paramsA but URL-encoded into the body. For example, the value
        // "a b" is signed as "a b" and sent as "key=a+b". Keys are never encoded.
        param.forEach {
            // password logins send the MD5 of the password instead of the plain value
            val value = if (grantType == "oauth2_pwd" && it.key == "password") {
                SignMetadataUtil.getMD5(it.value)
            } else {
                it.value
            }
            paramsA[it.key] = value
            // Kotlin's toByteArray uses UTF-8 by default, so decoding as UTF-8 gives the same text
            // back. Only URLEncoder changes it.
            val keyValue = it.key + "=" + URLEncoder.encode(String(value.toByteArray(), Charset.forName("UTF-8"))
                , "UTF-8")
            // Only later pairs get a leading "&": {phone=1, code=2} becomes "phone=1&code=2". An
            // empty param gives an empty body. Pair order follows the map's iteration order.
            if (paramBuilder.isEmpty()) paramBuilder.append(keyValue)
            else {
                paramBuilder.append("&", keyValue)
            }
        }

        val sign = SignMetadataUtil.calcSign(
            paramsA, NetCst.CLIENT_ID, ts, NetCst.CLIENT_SECRET
        )
        val authMetaData = JSONObject(mapOf(
            "deviceType" to "PHONE_ANDROID",
            "sign" to sign,
            "version" to "1.0",
            "ts" to ts.toString()
        )).toString()

        // setAssemblyEnabled(false) opts this request out of RxHttp's global parameter assembly,
        // so only the header and body built here are sent.
        return RxHttp
            .postBody(url)
            .setAssemblyEnabled(false)
            .addHeader("authMetaData", authMetaData)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .setBody(
                paramBuilder.toString().toRequestBody("application/x-www-form-urlencoded".toMediaType())
            )
            .toParser(object : RspParser<UserInfo>() {})
    }

    fun register(param: Map<String, Any?>): Await<String> {
        return RxHttp.postJson(REGISTER)
            .addAll(param)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * Only the request is built here. The map-to-PersonalInfo conversion runs later, inside await.
     */
    fun getUserDetail(id: String): Await<PersonalInfo> {
        val detailAwait = RxHttp.postJson(GET_USER_DETAIL)
            .add("id", id)
            .toParser(object: RspParser<Map<String, Any>>() {})

        return object : Await<PersonalInfo> {
            override suspend fun await(): PersonalInfo {
                val rsp = detailAwait.await()
                // "MALE" maps to 0 and "FEMALE" maps to 1. Any other value, a missing key or a
                // non-string gives null.
                val sex = when (rsp["gender"] as? String) {
                    "MALE" -> {
                        0
                    }
                    "FEMALE" -> {
                        1
                    }
                    else -> {
                        null
                    }
                }

                // bid and mobile use hard casts, so a missing or non-string value throws from
                // await. The other fields fall back to null.
                return PersonalInfo(
                    rsp["bid"] as String,
                    rsp["name"] as? String,
                    rsp["nickname"] as? String,
                    sex,
                    rsp["mobile"] as String,
                    rsp["avatar"] as? String,
                    rsp["ageGroup"] as? String
                )
            }
        }
    }

    /**
     * showPhone is always true. A null phone is passed to add as is.
     */
    fun getUserDetailByPhone(phone: String?): Await<Map<String, Any?>> {
        return RxHttp.postJson(GET_USER_DETAIL_BY_PHONE)
            .add("userPhone", phone)
            .add("showPhone", true)
            .toParser(object : RspParser<Map<String, Any?>>() {})
    }

    /**
     * id is added before param, so an "id" key inside param is put later into the same body and
     * takes its place.
     */
    fun updateUserDetail(id: String, param: Map<String, Any?>): Await<String> {
        return RxHttp.postJson(UPDATE_USER_DETAIL)
            .add("id", id)
            .addAll(param)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * Passwords are sent as given. Only login replaces a password with its MD5.
     */
    fun updatePwdByOld(phone: String, password: String, newPassword: String): Await<String> {
        return RxHttp.postJson(UPDATE_PWD_BY_OLD)
            .add("phone", phone)
            .add("password", password)
            .add("newPassword", newPassword)
            .toParser(object : RspParser<String>() {})
    }

    fun updatePwdBySms(phone: String, code: String, newPassword: String): Await<String> {
        return RxHttp.postJson(UPDATE_PWD_BY_SMS)
            .add("phone", phone)
            .add("verifyCode", code)
            .add("newPassword", newPassword)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * Posts with no parameters of its own and decodes the reply as BindThirdInfo.
     */
    fun checkUserThird(): Await<BindThirdInfo> {
        return RxHttp.postJson(CHECK_USER_THIRD).toParser(object : RspParser<BindThirdInfo>() {})
    }

    /**
     * identity, loginType and token are sent as three separate JSON fields.
     */
    fun bindThird(identity: String, loginType: String, token: String): Await<String> {
        return RxHttp.postJson(BIND_THIRD)
            .add("identity", identity)
            .add("loginType", loginType)
            .add("token", token)
            .toParser(object : RspParser<String>() {})
    }

    fun unbindThird(loginType: String): Await<String> {
        return RxHttp.postJson(UNBIND_THIRD)
            .add("loginType", loginType)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * Needs the phone and an SMS verification code, the same field names updatePwdBySms uses.
     */
    fun signout(phone: String, code: String): Await<String> {
        return RxHttp.postJson(SIGN_OUT)
            .add("phone", phone).add("verifyCode", code)
            .toParser(object : RspParser<String>() {})
    }

    /**
     * Links a push registration id to userId. removeUserJPush removes it by userId alone.
     */
    fun saveUserJPush(registrationId: String, userId: String): Await<String> {
        return RxHttp.postJson(SAVE_USER_JPUSH)
            .add("registrationId", registrationId).add("userId", userId)
            .toParser(object : RspParser<String>() {})
    }

    fun removeUserJPush(userId: String): Await<String> {
        return RxHttp.postJson(REMOVE_USER_JPUSH).add("userId", userId)
            .toParser(object : RspParser<String>() {})
    }


}
