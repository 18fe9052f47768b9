/*
 * Holds a weather report: optional data and pullTIme text plus a required list of Range entries,
 * each carrying seven non-null strings.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherStation(
    val data: String?,
    val pullTIme: String?,
    val range: List<Range>
) {
    @JsonClass(generateAdapter = true)
    data class Range(
        val briefDes: String,
        val detailedDes: String,
        val proposal: String,
        val startRange: String,
        val station: String,
        val typeName: String,
        val ultravioletrays: String
    )
}
