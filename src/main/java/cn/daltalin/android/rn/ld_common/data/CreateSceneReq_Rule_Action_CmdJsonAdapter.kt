/*
 * Converts CreateSceneReq.Rule.Action.Cmd to and from JSON objects keyed type, did, siid, piid and
 * value, with one shared int adapter serving all three numeric fields. fromJson clears one mask
 * bit for each key it finds. When any key is missing, it builds the object through the Kotlin
 * defaults constructor, which is looked up reflectively once and cached in constructorRef. toJson
 * writes every field in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq.Rule.Action.Cmd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateSceneReq_Rule_Action_CmdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cmd>() {
  /**
   * The index of each name here is its branch number in fromJson, so reordering this list would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "did", "siid", "piid",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "did")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "siid")

  @Volatile
  private var constructorRef: Constructor<Cmd>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateSceneReq.Rule.Action.Cmd").append(')') }

  public override fun fromJson(reader: JsonReader): Cmd {
    var localConstructorRef = constructorRef
    var type: String? = null
    var did: String? = null
    var siid: Int? = 0
    var piid: Int? = 0
    var value: Int? = 0
    // Bits 0x1 through 0x10 stand for type, did, siid, piid and value in option order, and reading
    // a key clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x0001).inv()
        }
        1 -> {
          did = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("did", "did", reader)
          mask = mask and (0x0002).inv()
        }
        2 -> {
          siid = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("siid", "siid", reader)
          mask = mask and (0x0004).inv()
        }
        3 -> {
          piid = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("piid", "piid", reader)
          mask = mask and (0x0008).inv()
        }
        4 -> {
          // A null value is rejected like the other required fields; only type may be null.
          value = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("value__", "value", reader)
          mask = mask and (0x0010).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only did and value clears bits 0x2 and 0x10, leaving the mask at
    // 0xffffffed, so the else branch runs and the defaults constructor supplies type, siid and
    // piid.
    return if (mask == 0xffffffe0.toInt()) {
      // Every property was read, so call the constructor directly.
      Cmd(
        type = type,
        did = did as String,
        siid = siid!!,
        piid = piid!!,
        value = value!!
      )
    } else {
      // Some properties were absent; use the defaults constructor, looked up once and cached.
      @Suppress("UNCHECKED_CAST")
      localConstructorRef = constructorRef
          ?: Cmd::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // The trailing arguments are the mask of absent parameters and a null marker, matching the
      // signature of the synthetic defaults constructor.
      val result = localConstructorRef.newInstance(
          type,
          did,
          siid,
          piid,
          value,
          mask,
          null
      )
      result
    }
  }

  /**
   * Fields are written in options order, each value taken from the object regardless of which keys
   * were present when it was read.
   */
  public override fun toJson(writer: JsonWriter, value_: Cmd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("siid")
    intAdapter.toJson(writer, value_.siid)
    writer.name("piid")
    intAdapter.toJson(writer, value_.piid)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
