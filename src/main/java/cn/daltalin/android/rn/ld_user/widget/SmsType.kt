package cn.daltalin.android.rn.ld_user.widget

/**
 * Values skip 5, so use value, never ordinal.
 */
enum class SmsType(val value: Int) {
    LOGIN_AND_REGISTER(1), //登录或注册
    VERIFY_NEW(2),         //验证新手机号或邮箱
    VERIFY_CURRENT(3),     //验证当前手机号或邮箱
    SIGN_OUT(4),           //注销用户账号
    REGISTER(6),           //注册
    FORGET(7)              //忘记密码
}
