/*
 * Converts CreateSceneReq.Event, an object holding a single optional id, to and from JSON with
 * Moshi. fromJson tracks in a one-bit mask whether id appeared, then picks either the direct
 * constructor or a cached reflective defaults constructor. toJson always writes the id key through
 * the same nullable Int adapter.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateSceneReq_EventJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateSceneReq.Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<CreateSceneReq.Event>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateSceneReq.Event").append(')') }

  public override fun fromJson(reader: JsonReader): CreateSceneReq.Event {
    var id: Int? = null
    // Bit 0 stays set only when no id key is read, including when the object is empty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When id is present, even as an explicit null, mask0 is 0xfffffffe; an empty object leaves it
    // at -1 and takes the reflective path.
    if (mask0 == (0xfffffffe).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CreateSceneReq.Event(id) as CreateSceneReq.Event
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CreateSceneReq.Event> = this.constructorRef ?:
        CreateSceneReq.Event::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // A mask0 of -1 tells the defaults constructor to use the default for id instead of the null
    // passed in.
    return localConstructor.newInstance(id, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateSceneReq.Event?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
