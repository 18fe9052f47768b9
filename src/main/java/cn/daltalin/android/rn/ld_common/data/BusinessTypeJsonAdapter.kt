/*
 * Reads and writes BusinessType objects as JSON through Moshi, handing each property to a per-type
 * adapter built once from the supplied Moshi instance. fromJson matches keys by index against
 * options and collects values into nullable locals. It tracks in mask0 whether labelVOS, the only
 * defaulted property, was seen, then builds the object directly or through the cached defaults
 * constructor. toJson writes the seven properties in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BusinessTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessType>() {
  /**
   * The indices 0 to 6 returned by selectName follow this order, so the when branches in fromJson
   * must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("businessTypeId", "name",
      "source", "icon", "type", "status", "labelVOS")

  /**
   * Shared by businessTypeId, type and status; a JSON null for any of them is rejected in
   * fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "businessTypeId")

  /**
   * Serves both name and source, neither of which may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val listOfLabelVOAdapter: JsonAdapter<List<LabelVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LabelVO::class.java), emptySet(),
      "labelVOS")

  /**
   * Filled on first use; concurrent readers may each look it up once, which only repeats the same
   * reflection.
   */
  @Volatile
  private var constructorRef: Constructor<BusinessType>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BusinessType").append(')') }

  override fun fromJson(reader: JsonReader): BusinessType {
    var businessTypeId: Int? = null
    var name: String? = null
    var source: String? = null
    var icon: String? = null
    var type: Int? = null
    var status: Int? = null
    var labelVOS: List<LabelVO>? = null
    // Every bit starts set, meaning "use the default"; bit 6 (0x40) stands for labelVOS and is
    // cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          businessTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessTypeId",
              "businessTypeId", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
        }
        3 -> {
          icon = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        5 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        6 -> {
          labelVOS = listOfLabelVOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelVOS",
              "labelVOS", reader)

          // Clearing bit 6 turns -1 into 0xffffffbf, the value checked after the loop.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload without labelVOS leaves mask0 at -1, so the else branch runs and the
    // constructor supplies the labelVOS default; a missing required field throws missingProperty
    // in either branch.
    return if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BusinessType(
          businessTypeId = businessTypeId ?: throw Util.missingProperty("businessTypeId",
              "businessTypeId", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          source = source ?: throw Util.missingProperty("source", "source", reader),
          icon = icon,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          labelVOS = labelVOS!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BusinessType::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, Int::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker slot;
      // labelVOS is null here exactly when its bit is still set.
      localConstructor.newInstance(
          businessTypeId ?: throw Util.missingProperty("businessTypeId", "businessTypeId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          source ?: throw Util.missingProperty("source", "source", reader),
          icon,
          type ?: throw Util.missingProperty("type", "type", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          labelVOS, 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BusinessType?) {
    if (value_ == null) {
      // A null value is refused rather than written; wrapping this adapter with nullSafe writes
      // JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businessTypeId")
    // Keys go out in the same order as options; icon goes through the nullable adapter, so a null
    // icon is handed to the writer as a null value.
    intAdapter.toJson(writer, value_.businessTypeId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("labelVOS")
    listOfLabelVOAdapter.toJson(writer, value_.labelVOS)
    writer.endObject()
  }
}
