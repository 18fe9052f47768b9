/*
 * Groups the optional fields for authorizing a device; each defaults to null, so callers set only
 * what they need.
 */
package cn.daltalin.android.rn.ld_common.data.req

class AuthorizeDeviceReq(
    val did: String? = null,
    val deviceName: String? = null,
    val icon: String? = null,
    val ownerUserId: String? = null,
    val shareUserId: String? = null,
    val shareTel: String? = null,
    val isGateway: Int? = null,
) {
    /**
     * These are the values for isGateway: zero means a gateway and one means not.
     */
    companion object {
        const val IS_GATEWAY = 0
        const val NOT_GATEWAY = 1
    }
}
