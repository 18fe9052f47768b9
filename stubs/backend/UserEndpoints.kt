// Stand-in for the app's backend (see Backend.kt): ld_user's sign-in endpoints. It keeps the SMS codes it sent,
// the accounts (phone, password as MD5, WeChat/QQ identities bound to them), the tokens it issued, and the
// WeChat codes and QQ tokens that the third parties issued (the tests play WeChat and QQ through wechatCode/qqToken).
package backend

import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Account(val bid: String, var phone: String) {
    var passwordMd5: String? = null
    var nickname: String? = null
    var name: String? = null
    var gender: String? = null
    var avatar: String? = null
    var ageGroup: String? = null
    var wechat: String? = null
    var qq: String? = null
}

private class Users {
    val accounts = mutableMapOf<String, Account>()
    val tokens = mutableMapOf<String, String>()
    val smsCodes = mutableMapOf<Pair<String, String>, String>()
    val wechatCodes = mutableMapOf<String, String>()
    val qqTokens = mutableMapOf<String, Pair<String, String>>()
}

private val Backend.users get() = store("users") { Users() }

/** The code last sent to phone for that SMS type, as the user would read it. */
fun Backend.smsCode(phone: String, smsType: Int): String? = synchronized(users) { users.smsCodes[phone to "$smsType"] }

fun Backend.account(phone: String): Account? = synchronized(users) { users.accounts[phone] }

/** An account with a password, as one registered earlier. */
fun Backend.addAccount(phone: String, password: String): Account = synchronized(users) {
    users.accounts.getOrPut(phone) { Account(UUID.randomUUID().toString(), phone) }.apply { passwordMd5 = md5(password) }
}

/** WeChat issued code for the WeChat user unionId. */
fun Backend.wechatCode(code: String, unionId: String) = synchronized(users) { users.wechatCodes[code] = unionId }

/** QQ issued accessToken for the QQ user openId/unionId. */
fun Backend.qqToken(accessToken: String, openId: String, unionId: String) =
    synchronized(users) { users.qqTokens[accessToken] = openId to unionId }

/** The account of phone, made as a first SMS login makes it. */
fun Backend.accountFor(phone: String): Account = synchronized(users) {
    users.accounts.getOrPut(phone) { Account(UUID.randomUUID().toString(), phone) }
}

/** A token issued to phone's account, as a login issues it. */
fun Backend.signedIn(phone: String): String = synchronized(users) { users.signIn(accountFor(phone))["access_token"] as String }

/** The account that a request's xtoken belongs to. */
fun Backend.accountOf(request: Backend.Request): Account = synchronized(users) {
    val phone = users.tokens[request.headers["xtoken"]] ?: throw Backend.Failure("401", "登录已失效")
    users.accounts.getValue(phone)
}

/** Checks the SMS code sent to phone for that type and uses it up; a wrong one is refused. */
fun Backend.useSmsCode(phone: String?, smsType: Int, code: Any?) = synchronized(users) { users.checkCode(phone, smsType, code) }

/** The account moves to newPhone; its tokens follow it. */
fun Backend.changePhone(account: Account, newPhone: String) = synchronized(users) {
    if (users.accounts.containsKey(newPhone)) throw Backend.Failure("1500006", "该手机号已注册")
    users.accounts[newPhone] = users.accounts.remove(account.phone)!!
    users.tokens.replaceAll { _, phone -> if (phone == account.phone) newPhone else phone }
    account.phone = newPhone
}

/** The account and its tokens are gone. */
fun Backend.removeAccount(account: Account) = synchronized(users) {
    users.accounts.remove(account.phone)
    users.tokens.values.removeAll { it == account.phone }
}

/** The WeChat user behind a code WeChat issued, and the QQ unionId behind a QQ access token. */
fun Backend.wechatUnionId(code: Any?): String? = synchronized(users) { users.wechatCodes[code] }
fun Backend.qqUnionId(accessToken: Any?): String? = synchronized(users) { users.qqTokens[accessToken]?.second }

fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The password AES key and iv that the server shares with the app. */
fun aesDecrypt(text: String): String = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
    init(Cipher.DECRYPT_MODE, SecretKeySpec("ldapp-aes-key-16".toByteArray(), "AES"), IvParameterSpec("ldapp-aes-iv-016".toByteArray()))
    String(doFinal(Base64.getDecoder().decode(text)))
}

private fun Backend.Request.form(): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
    val (key, value) = it.split('=', limit = 2) + ""
    java.net.URLDecoder.decode(key, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
}

private fun Users.checkCode(phone: String?, smsType: Any?, code: Any?) {
    val type = (smsType as? Number)?.toInt()?.toString() ?: smsType.toString()
    if (phone == null || code == null || smsCodes[phone to type] != code.toString()) throw Backend.Failure("1500002", "验证码错误")
    smsCodes.remove(phone to type)
}

private fun Users.signIn(account: Account): Map<String, Any?> {
    val token = UUID.randomUUID().toString()
    tokens[token] = account.phone
    return mapOf("access_token" to token, "personalInfo" to mapOf("bid" to account.bid, "mobile" to account.phone))
}

fun Backend.installUser() {
    route("/oauth/smsCode") { request ->
        val phone = request.field("mobile") as? String ?: throw Backend.Failure("400", "请输入手机号")
        val type = (request.field("smsType") as Number).toInt().toString()
        synchronized(users) { users.smsCodes[phone to type] = "%06d".format((0..999999).random()) }
        mapOf("expired" to 60)
    }
    route("/oauth/token") { request ->
        val form = request.form()
        val meta = request.headers["authmetadata"] ?: throw Backend.Failure("401", "签名错误")
        val signed = (form + mapOf("client_secret" to request.query["client_secret"], "deviceType" to "PHONE_ANDROID",
            "grant_type" to request.query["grant_type"], "version" to "1.0")).toSortedMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        val ts = Regex("\"ts\":\"(\\d+)\"").find(meta)?.groupValues?.get(1)
        if (!meta.contains(md5("$signed&clientId=${request.query["client_id"]}&ts=$ts&secret=${request.query["client_secret"]}"))) {
            throw Backend.Failure("401", "签名错误")
        }
        synchronized(users) {
            val account = when (request.query["grant_type"]) {
                "oauth2_sms" -> {
                    users.checkCode(form["mobile"], form["smsType"], form["smsCode"])
                    users.accounts.getOrPut(form.getValue("mobile")) { Account(UUID.randomUUID().toString(), form.getValue("mobile")) }
                }
                "oauth2_pwd" -> users.accounts[form["username"]]?.takeIf { it.passwordMd5 == form["password"] }
                    ?: throw Backend.Failure("1500001", "账号或密码错误")
                "oauth2_wechat" -> {
                    val unionId = users.wechatCodes[form["weixinCode"]] ?: throw Backend.Failure("1500003", "微信授权失败")
                    users.accounts.values.firstOrNull { it.wechat == unionId } ?: throw Backend.Failure("1500004", "微信未绑定")
                }
                "oauth2_qq" -> users.accounts.values.firstOrNull { it.qq != null && it.qq == form["qqUnionId"] }
                    ?: throw Backend.Failure("1500004", "QQ未绑定")
                else -> throw Backend.Failure("400", "不支持的登录方式")
            }
            users.signIn(account)
        }
    }
    route("/oauth/register") { request ->
        synchronized(users) {
            val phone = request.field("mobile") as? String
            users.checkCode(phone, request.field("smsType"), request.field("smsCode"))
            val account = users.accounts.getOrPut(phone!!) { Account(UUID.randomUUID().toString(), phone) }
            when (request.field("registerType")) {
                "oauth2_wechat" -> account.wechat = users.wechatCodes[request.field("weixinCode")] ?: throw Backend.Failure("1500003", "微信授权失败")
                "oauth2_qq" -> account.qq = users.qqTokens[request.field("qqAccessToken")]?.second?.takeIf { it == request.field("qqUnionId") }
                    ?: throw Backend.Failure("1500003", "QQ授权失败")
            }
            account.bid
        }
    }
    // A signed-in caller reads the profile of the user whose id it sends (its own or another's).
    route("/passport/daltalin/oauth2/userinfo") { request ->
        accountOf(request)
        val account = synchronized(users) { users.accounts.values.firstOrNull { it.bid == request.field("id") } }
            ?: throw Backend.Failure("1500005", "账号不存在")
        mapOf("bid" to account.bid, "name" to account.name, "nickname" to account.nickname, "gender" to account.gender,
            "mobile" to account.phone, "avatar" to account.avatar, "ageGroup" to account.ageGroup)
    }
    route("/service-user/service-user/aot/user/updatePasswordBySms") { request ->
        synchronized(users) {
            val phone = request.field("phone") as? String
            users.checkCode(phone, 7, request.field("verifyCode"))
            val account = users.accounts[phone] ?: throw Backend.Failure("1500005", "账号不存在")
            account.passwordMd5 = md5(aesDecrypt(request.field("newPassword") as String))
        }
        ""
    }
    // QQ's own server: the identity behind an access token it issued.
    route("/oauth2.0/me") { request ->
        val (openId, unionId) = synchronized(users) { users.qqTokens[request.query["access_token"]] }
            ?: return@route Backend.Raw(200, "application/json", """{"error":100016,"error_description":"access token check failed"}""".toByteArray())
        Backend.Raw(200, "application/json", Backend.toJson(mapOf("client_id" to "qq", "openid" to openId, "unionid" to unionId)).toByteArray())
    }
}
