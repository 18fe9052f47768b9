/*
 * Converts DeviceStatusInfo to and from a JSON object with keys "did", "online" and "siids",
 * handing each value to a Moshi adapter created once in the constructor. While reading, a bit mask
 * records which keys appeared. If all three appeared, the plain constructor is called. Otherwise
 * the defaults-aware constructor is looked up by reflection, cached, and passed the mask so that
 * absent properties take their declared defaults. Writing emits all three keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceStatusInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceStatusInfo>() {
  /**
   * The order here fixes what selectName returns: 0 for "did", 1 for "online", 2 for "siids", and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("did", "online", "siids")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "did")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "online")

  private val listOfSiidAdapter: JsonAdapter<List<DeviceStatusInfo.Siid>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceStatusInfo.Siid::class.java),
      emptySet(), "siids")

  /**
   * Caches the reflective constructor so the lookup runs only once. If two threads race, both look
   * it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceStatusInfo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeviceStatusInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceStatusInfo {
    var did: String? = null
    // The false here matters only when "online" is present; when it is absent, its mask bit makes
    // the constructor use the class default instead.
    var online: Boolean? = false
    var siids: List<DeviceStatusInfo.Siid>? = null
    // All bits start set, and clearing bit n marks parameter n as read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          did = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null for "did" still clears the bit, so null is passed rather than
          // the default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // A JSON null for "online" or "siids" throws rather than falling back to the default.
          online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          siids = listOfSiidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siids", "siids",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning every key was seen. For example,
    // input without "siids" leaves 0xfffffffb, so the reflective path runs with bit 2 set.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceStatusInfo(
          did = did,
          online = online as Boolean,
          siids = siids as List<DeviceStatusInfo.Siid>
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<DeviceStatusInfo> = this.constructorRef ?:
        DeviceStatusInfo::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell the constructor which arguments to replace with defaults, so
    // placeholder values such as a null siids are ignored. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        did,
        online,
        siids,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceStatusInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written regardless of which ones were present when the value was read.
    writer.beginObject()
    writer.name("did")
    nullableStringAdapter.toJson(writer, value_.did)
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("siids")
    listOfSiidAdapter.toJson(writer, value_.siids)
    writer.endObject()
  }
}
