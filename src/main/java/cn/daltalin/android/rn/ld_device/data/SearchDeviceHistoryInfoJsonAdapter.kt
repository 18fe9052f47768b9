/*
 * Converts SearchDeviceHistoryInfo to and from a JSON object with the keys id, name and searchTime
 * through Moshi. fromJson decodes each known key with a shared long or string adapter and records
 * it in a bit mask. The mask then selects either a direct constructor call or a cached reflective
 * one that applies defaults. toJson always writes all three keys.
 */
package cn.daltalin.android.rn.ld_device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class SearchDeviceHistoryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchDeviceHistoryInfo>() {
  /**
   * The position of each key here is the index that selectName returns, so this list must stay in
   * step with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "searchTime",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
    Long::class.javaPrimitiveType!!,
    emptySet(),
    "id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "name",
  )

  @Volatile
  private var constructorRef: Constructor<SearchDeviceHistoryInfo>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SearchDeviceHistoryInfo").append(')') }

  override
  fun fromJson(reader: JsonReader): SearchDeviceHistoryInfo? {
    var id: Long = 0

    var name: String? = null

    var searchTime: Long = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null here throws instead of falling back to a default.
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          searchTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTime", "searchTime", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 2 stand for id, name and searchTime, so with all three keys present the mask is
    // 0xfffffff8. If searchTime is missing, the mask stays 0xfffffffc and the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return SearchDeviceHistoryInfo(
        id = id,
        name = name as String,
        searchTime = searchTime
      )
    } else {
      // Missing properties fall back to the constructor defaults.
      val localConstructor: Constructor<SearchDeviceHistoryInfo> = this.constructorRef
          ?: SearchDeviceHistoryInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell this constructor which arguments to replace with their
      // defaults, so the zero or null placeholders left in those locals are not used.
      return localConstructor.newInstance(
        id,
        name,
        searchTime,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override
  fun toJson(writer: JsonWriter, value_: SearchDeviceHistoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("searchTime")
    this.longAdapter.toJson(writer, value_.searchTime)
    writer.endObject()
  }
}
