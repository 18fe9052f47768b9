/*
 * Converts CreateSceneReq.Rule.Action to and from JSON objects keyed type, did, delay, sort and
 * cmd. Each value goes through a Moshi adapter fetched once at construction, and one int adapter
 * serves both delay and sort. fromJson records in a bitmask which keys appeared, then picks either
 * the plain constructor or the Kotlin defaults constructor, whose reflective lookup is cached in
 * constructorRef for later calls. toJson writes the five fields back in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq.Rule.Action
import cn.daltalin.android.rn.ld_common.data.CreateSceneReq.Rule.Action.Cmd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateSceneReq_Rule_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  /**
   * Key order must match the branch numbers in fromJson, because selectName returns the matched
   * position or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "did", "delay", "sort",
      "cmd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "did")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "delay")

  private val cmdAdapter: JsonAdapter<Cmd> = moshi.adapter(Cmd::class.java, emptySet(), "cmd")

  /**
   * Volatile so that a lookup done on one thread is seen by others; two threads racing here only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Action>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateSceneReq.Rule.Action").append(')') }

  public override fun fromJson(reader: JsonReader): Action {
    var localConstructorRef = constructorRef
    var type: String? = null
    var did: String? = null
    var delay: Int? = 0
    var sort: Int? = 0
    var cmd: Cmd? = null
    // Starts with every bit set. Reading a key clears its bit, so a bit still set means that
    // property was absent and should take its declared default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x0001).inv()
        }
        1 -> {
          // A JSON null for did, delay, sort or cmd fails at this point, while a null for type is
          // accepted and still counts as present.
          did = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("did", "did", reader)
          mask = mask and (0x0002).inv()
        }
        2 -> {
          delay = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("delay", "delay", reader)
          mask = mask and (0x0004).inv()
        }
        3 -> {
          sort = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sort", "sort", reader)
          mask = mask and (0x0008).inv()
        }
        4 -> {
          cmd = cmdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cmd", "cmd", reader)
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
    // 0xffffffe0 has only the low five bits clear, so it means all five keys were seen. Example:
    // with only did and cmd present, the mask is 0xffffffed, so the defaults constructor fills
    // type, delay and sort from their declarations and the 0 placeholders are ignored.
    return if (mask == 0xffffffe0.toInt()) {
      // Every property was read, so call the constructor directly.
      Action(
        type = type,
        did = did as String,
        delay = delay!!,
        sort = sort!!,
        cmd = cmd as Cmd
      )
    } else {
      // Some properties were absent; use the defaults constructor, looked up once and cached.
      @Suppress("UNCHECKED_CAST")
      localConstructorRef = constructorRef
          ?: Action::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Cmd::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      val result = localConstructorRef.newInstance(
          type,
          did,
          delay,
          sort,
          cmd,
          mask,
          null
      )
      result
    }
  }

  /**
   * Writes the fields in options order, taking each value from the object rather than from which
   * keys were present when it was read.
   */
  public override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("delay")
    intAdapter.toJson(writer, value_.delay)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("cmd")
    cmdAdapter.toJson(writer, value_.cmd)
    writer.endObject()
  }
}
