/*
 * Declares a JPush service subclass with no behavior beyond JCommonService.
 */
package cn.daltalin.android.rn.lib_push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
