/*
 * Holds optional rename fields; each defaults to null when omitted.
 */
package cn.daltalin.android.rn.ld_common.data.req

class RenameDeviceReq(val deviceName: String? = null, val did: String? = null, val serviceInstanceId: Int? = null)
