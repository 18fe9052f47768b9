/*
 * Reads and writes UnBindDeviceReq as a JSON object through Moshi, using one String adapter for
 * all three fields. fromJson collects values by key until the object ends, then builds the
 * request. toJson writes did, gateWayDeviceId and type in that order.
 */
package cn.daltalin.android.rn.ld_common.data.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnBindDeviceReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnBindDeviceReq>() {
  /**
   * Positions 0 to 2 here are the branch numbers in fromJson, so reordering one requires updating
   * the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("did", "gateWayDeviceId",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "did")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UnBindDeviceReq").append(')')
  }

  public override fun fromJson(reader: JsonReader): UnBindDeviceReq {
    var did: String? = null
    var gateWayDeviceId: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values. Absent keys stay null, and a
      // duplicate key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> did = this.nullableStringAdapter.fromJson(reader)
        1 -> gateWayDeviceId = this.nullableStringAdapter.fromJson(reader)
        2 -> type = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UnBindDeviceReq(
        did = did,
        gateWayDeviceId = gateWayDeviceId,
        type = type
    )
  }

  /**
   * A null input throws; wrapping the adapter with nullSafe() writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: UnBindDeviceReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("did")
    this.nullableStringAdapter.toJson(writer, value_.did)
    writer.name("gateWayDeviceId")
    this.nullableStringAdapter.toJson(writer, value_.gateWayDeviceId)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
