/*
 * Pairs a nullable did with a nullable spaceId.
 */
package cn.daltalin.android.rn.ld_common.data.req

class AddDeviceInSpaceReq(val did: String?, val spaceId: Long?)
