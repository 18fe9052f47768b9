/*
 * Moshi-serializable record of did, pid, bind status and child list; ip and port are @Transient,
 * so JSON neither reads nor writes them.
 */
package cn.daltalin.android.rn.ld_device.config.data

import com.squareup.moshi.JsonClass
import java.net.InetAddress

@JsonClass(generateAdapter = true)
data class DiscoverDeviceEventInfo(
    var did: String = "",
    var pid: Int = 0,
    var bindstatus: Boolean = false,
    var child: MutableList<String> = mutableListOf(),
) {
    @Transient
    var ip: InetAddress? = null

    @Transient
    var port: Int? = null
}
