/*
 * Holds a device's id, online flag and a list of Siid entries, each an int plus a string-keyed
 * map. Both classes get Moshi-generated adapters, and their toJson methods serialize through the
 * shared MoshiUtils.instance.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceStatusInfo(
  public val did: String? = "",
  public val online: Boolean = false,
  public val siids: List<Siid> = emptyList(),
) {
  public fun toJson(): String = MoshiUtils.instance.toJson(this, javaClass)

  @JsonClass(generateAdapter = true)
  public data class Siid(
    public val siid: Int,
    public val piid: Map<String, Any>,
  ) {
    public fun toJson(): String = MoshiUtils.instance.toJson(this, javaClass)
  }
}
