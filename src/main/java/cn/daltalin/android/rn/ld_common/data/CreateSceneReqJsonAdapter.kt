/*
 * Converts CreateSceneReq objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order and passes each value to a type-specific adapter fetched from the Moshi instance at
 * construction. It records in a bitmask which of the ten keys appeared, then builds the object
 * through the plain constructor or through a reflectively found defaults constructor that is
 * cached across calls. toJson writes all ten keys in a fixed order through the same adapters.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateSceneReqJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSceneReq>() {
  /**
   * The position of a name in this list is the index selectName returns, so it must stay aligned
   * with the when branches in fromJson, where index n clears bit n of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "userId",
      "houseId",
      "description",
      "mode",
      "gwid",
      "tag",
      "rules",
      "events")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by name, description, mode and tag; the field name passed here only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by userId, houseId and gwid, which, unlike the stringAdapter fields, accept an explicit
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val mutableListOfRuleAdapter: JsonAdapter<MutableList<CreateSceneReq.Rule>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      CreateSceneReq.Rule::class.java), emptySet(), "rules")

  private val nullableMutableListOfEventAdapter: JsonAdapter<MutableList<CreateSceneReq.Event>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      CreateSceneReq.Event::class.java), emptySet(), "events")

  /**
   * Caches the defaults constructor found on the first partial read; volatile so other threads see
   * it, though concurrent first calls may each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<CreateSceneReq>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CreateSceneReq").append(')') }

  public override fun fromJson(reader: JsonReader): CreateSceneReq {
    var id: Int? = null
    var name: String? = null
    var userId: String? = null
    var houseId: String? = null
    var description: String? = null
    var mode: String? = null
    var gwid: String? = null
    var tag: String? = null
    var rules: MutableList<CreateSceneReq.Rule>? = null
    var events: MutableList<CreateSceneReq.Event>? = null
    // Starts with every bit set; each key read clears its bit, so any bit still set afterwards
    // marks a parameter that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          // An explicit JSON null for this property fails here with an error naming the key,
          // instead of falling back to a default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          houseId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
              reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          gwid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          rules = mutableListOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
              "rules", reader)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
        9 -> {
          events = nullableMutableListOfEventAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffdff).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all ten keys clears bits 0 through 9, leaving 0xfffffc00; if only id and name
    // arrived, mask0 is 0xfffffffc and the reflective path below runs instead.
    if (mask0 == (0xfffffc00).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CreateSceneReq(id, name!!, userId, houseId, description!!, mode!!, gwid, tag!!, rules!!
          , events) as CreateSceneReq
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CreateSceneReq> = this.constructorRef ?:
        CreateSceneReq::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The defaults constructor takes the ten values, then mask0 to mark which ones to replace with
    // defaults, then a null marker argument; absent values arrive here as null.
    return localConstructor.newInstance(id, name, userId, houseId, description, mode, gwid, tag,
        rules, events, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateSceneReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Every key is written even when its value is null; whether a null entry appears in the output
    // then depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("houseId")
    nullableStringAdapter.toJson(writer, value_.houseId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("gwid")
    nullableStringAdapter.toJson(writer, value_.gwid)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("rules")
    mutableListOfRuleAdapter.toJson(writer, value_.rules)
    writer.name("events")
    nullableMutableListOfEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
