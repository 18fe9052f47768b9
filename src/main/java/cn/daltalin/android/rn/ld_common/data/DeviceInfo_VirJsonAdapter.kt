/*
 * Converts DeviceInfo.Vir to and from JSON for Moshi. All four properties are required and
 * non-null. fromJson collects the values while skipping unknown keys, checks after the object
 * closes that each one was present, and then calls the constructor directly. toJson writes the
 * same four keys back.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceInfo_VirJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceInfo.Vir>() {
  /**
   * Positions in this list are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("did", "virtualDeviceName",
      "productId", "serviceInstanceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "did")

  /**
   * Shared by productId and serviceInstanceId; did and virtualDeviceName share stringAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "productId")

  /**
   * A capacity of 36 covers "GeneratedJsonAdapter(" (21), "DeviceInfo.Vir" (14) and ")" (1).
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeviceInfo.Vir").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceInfo.Vir {
    var did: String? = null
    var virtualDeviceName: String? = null
    var productId: Int? = null
    var serviceInstanceId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails at once with unexpectedNull, while a key that never
            // appears is reported later by missingProperty.
            did = stringAdapter.fromJson(reader)
            if (did == null) {
                throw Util.unexpectedNull("did", "did", reader)
            }
        }
        1 -> {
            virtualDeviceName = stringAdapter.fromJson(reader)
            if (virtualDeviceName == null) {
                throw Util.unexpectedNull("virtualDeviceName", "virtualDeviceName", reader)
            }
        }
        2 -> {
            productId = intAdapter.fromJson(reader)
            if (productId == null) {
                throw Util.unexpectedNull("productId", "productId", reader)
            }
        }
        3 -> {
            serviceInstanceId = intAdapter.fromJson(reader)
            if (serviceInstanceId == null) {
                throw Util.unexpectedNull("serviceInstanceId", "serviceInstanceId", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default here, so a single missing key makes the whole parse fail instead
    // of falling back.
    return DeviceInfo.Vir(
        did = did ?: throw Util.missingProperty("did", "did", reader),
        virtualDeviceName = virtualDeviceName ?: throw Util.missingProperty("virtualDeviceName",
            "virtualDeviceName", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        serviceInstanceId = serviceInstanceId ?:
            throw Util.missingProperty("serviceInstanceId", "serviceInstanceId", reader)
    )
  }

  /**
   * Every property is non-null, so all four keys are always emitted with their values.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceInfo.Vir?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("virtualDeviceName")
    stringAdapter.toJson(writer, value_.virtualDeviceName)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("serviceInstanceId")
    intAdapter.toJson(writer, value_.serviceInstanceId)
    writer.endObject()
  }
}
