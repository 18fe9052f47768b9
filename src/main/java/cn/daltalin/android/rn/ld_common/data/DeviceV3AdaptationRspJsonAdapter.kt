/*
 * Converts DeviceV3AdaptationRsp to and from a JSON object whose single key "device" is handled by
 * the DeviceV3Adaptation adapter taken from the Moshi instance. Other keys are skipped, and the
 * device value must be present and non-null, otherwise fromJson throws.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceV3AdaptationRspJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceV3AdaptationRsp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val deviceV3AdaptationAdapter: JsonAdapter<DeviceV3Adaptation> =
      moshi.adapter(DeviceV3Adaptation::class.java, emptySet(), "device")

  override fun toString(): String =
      buildString(43) {
      append("GeneratedJsonAdapter(").append("DeviceV3AdaptationRsp").append(')')
      }

  override fun fromJson(reader: JsonReader): DeviceV3AdaptationRsp {
    var device: DeviceV3Adaptation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> device = deviceV3AdaptationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // device is checked only after the whole object is read: a JSON null value throws
    // unexpectedNull inside the loop, while an absent key throws missingProperty here.
    return DeviceV3AdaptationRsp(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceV3AdaptationRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    deviceV3AdaptationAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
