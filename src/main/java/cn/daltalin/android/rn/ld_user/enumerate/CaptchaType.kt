package cn.daltalin.android.rn.ld_user.enumerate

/**
 * Description 验证码类型
 * @param LOGIN_AND_REGISTER 登陆注册
 * @param VERIFY_NEW 验证新手机号
 * @param VERIFY_CURRENT 验证当前手机号
 * @param SIGN_OUT 注销
 * @param REGISTER 注册
 * @param FORGET 忘记密码
 */
enum class CaptchaType(val value: Int) {
  LOGIN_AND_REGISTER(1),
  VERIFY_NEW(2),
  VERIFY_CURRENT(3),
  SIGN_OUT(4),
  /**
   * Codes skip 5, so ordinal and value differ from REGISTER onward.
   */
  REGISTER(6),
  FORGET(7),
}
