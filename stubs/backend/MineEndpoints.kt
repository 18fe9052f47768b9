// Stand-in for the app's backend (see Backend.kt): ld_user's mine tab and user-info endpoints (user detail updates, third-party bindings, phone change, sign-out, app versions).
package backend

private const val USER = "/service-user/service-user/aot/user"

/** The Android versions published, oldest first, and the APK each one serves. */
private class Versions {
    val list = mutableListOf<Map<String, Any?>>()
    val apks = mutableMapOf<String, ByteArray>()
}

private val Backend.versions get() = store("versions") { Versions() }

/** Accounts (by bid) whose current phone passed checkUserTel, so that it may be changed. */
private val Backend.phoneChecked get() = store("phoneChecked") { mutableSetOf<String>() }

/** Publishes an Android version with its APK, which the backend then serves; forceVersion is the version it forces. */
fun Backend.publishVersion(version: String, apk: ByteArray, description: String = "", forceVersion: String? = null) =
    synchronized(versions) {
        versions.apks["ldapp-$version.apk"] = apk
        versions.list += mapOf("name" to "ldapp $version", "description" to description, "version" to version,
            "url" to "$url/apk/ldapp-$version.apk", "fileSize" to "${apk.size}", "forceVersion" to forceVersion,
            "forceDescription" to forceVersion?.let { "$it 以下版本须升级" })
    }

fun Backend.installMine() {
    route("$USER/v2/updateUserById") { request ->
        val account = accountOf(request)
        if (request.field("id") != account.bid) throw Backend.Failure("403", "无权修改该用户")
        (request.json as Map<*, *>).forEach { (key, value) ->
            when (key) {
                "userNickname" -> account.nickname = value as String?
                "userName" -> account.name = value as String?
                "userHeadImg" -> account.avatar = value as String?
                "ageGroup" -> account.ageGroup = value as String?
                "userSex" -> account.gender = when ((value as Number?)?.toInt()) { 0 -> "MALE"; 1 -> "FEMALE"; else -> null }
            }
        }
        ""
    }
    route("$USER/third") { request ->
        val account = accountOf(request)
        mapOf("qq" to (account.qq != null), "wechat" to (account.wechat != null))
    }
    route("$USER/bind") { request ->
        val account = accountOf(request)
        when (request.field("loginType")) {
            // WeChat: identity is the code WeChat issued. QQ: identity is the unionId, token the QQ access token.
            "WECHAT" -> account.wechat = wechatUnionId(request.field("identity")) ?: throw Backend.Failure("1500003", "微信授权失败")
            "QQ" -> account.qq = qqUnionId(request.field("token"))?.takeIf { it == request.field("identity") }
                ?: throw Backend.Failure("1500003", "QQ授权失败")
            else -> throw Backend.Failure("400", "不支持的绑定方式")
        }
        ""
    }
    route("$USER/unbind") { request ->
        val account = accountOf(request)
        when (request.field("loginType")) {
            "WECHAT" -> account.wechat = null
            "QQ" -> account.qq = null
            else -> throw Backend.Failure("400", "不支持的绑定方式")
        }
        ""
    }
    route("$USER/checkUserTel") { request ->
        val account = accountOf(request)
        if (request.field("phone") != account.phone) throw Backend.Failure("1500007", "手机号与当前账号不符")
        useSmsCode(account.phone, 3, request.field("verifyCode"))
        synchronized(phoneChecked) { phoneChecked += account.bid }
        ""
    }
    route("$USER/updateUserTel") { request ->
        val account = accountOf(request)
        if (synchronized(phoneChecked) { account.bid !in phoneChecked }) throw Backend.Failure("1500008", "请先验证当前手机号")
        val phone = request.field("newPhone") as? String ?: throw Backend.Failure("400", "请输入手机号")
        useSmsCode(phone, 2, request.field("verifyCode"))
        changePhone(account, phone)
        synchronized(phoneChecked) { phoneChecked -= account.bid }
        ""
    }
    route("$USER/withdraw") { request ->
        val account = accountOf(request)
        if (request.field("phone") != account.phone) throw Backend.Failure("1500007", "手机号与当前账号不符")
        useSmsCode(account.phone, 4, request.field("verifyCode"))
        removeAccount(account)
        ""
    }
    route("$USER/updatePasswordByOld") { request ->
        val account = accountOf(request)
        if (account.passwordMd5 != md5(aesDecrypt(request.field("password") as String))) throw Backend.Failure("1500009", "原密码错误")
        account.passwordMd5 = md5(aesDecrypt(request.field("newPassword") as String))
        ""
    }
    route("/IntelligentHome/appVersion/pluginList") { request ->
        if (request.field("type") != "android") throw Backend.Failure("400", "不支持的平台")
        val size = "${request.field("pageSize")}".toDouble().toInt()
        val list = synchronized(versions) { versions.list.reversed() }
        mapOf("pageNo" to 1, "pageSize" to size, "totalPage" to (list.size + size - 1) / size, "list" to list.take(size))
    }
    route("/apk/") { request ->
        val apk = synchronized(versions) { versions.apks[request.path.removePrefix("/apk/")] } ?: throw Backend.Failure("404", "no such file")
        Backend.Raw(200, "application/vnd.android.package-archive", apk)
    }
}
