/*
 * Converts Instance.Service.Action values to and from JSON objects. fromJson collects fields in
 * any order, tracks in a bit mask whether the defaulted in and out lists arrived, and picks the
 * plain constructor or a reflected defaults constructor. toJson writes all six fields back in a
 * fixed order.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Instance_Service_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Instance.Service.Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "iid", "in",
      "out", "type", "uuid")

  private val descriptionAdapter: JsonAdapter<Instance.Description> =
      moshi.adapter<Instance.Description>(Instance.Description::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "iid")

  /**
   * One list adapter serves both in and out, since both hold Instance.Service.Argument lists.
   */
  private val listOfArgumentAdapter: JsonAdapter<List<Instance.Service.Argument>> =
      moshi.adapter<List<Instance.Service.Argument>>(Types.newParameterizedType(List::class.java,
      Instance.Service.Argument::class.java), emptySet(), "in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Instance.Service.Action>? = null

  override fun toString(): String {
    // 45 is the exact result length: 21 for GeneratedJsonAdapter( plus 23 for
    // Instance.Service.Action plus the closing parenthesis.
    return buildString(45) {
        append("GeneratedJsonAdapter(").append("Instance.Service.Action").append(')') }
  }

  override fun fromJson(reader: JsonReader): Instance.Service.Action? {
    var description: Instance.Description? = null
    var iid: Int? = null
    // Because in is a Kotlin keyword, errors below name in_ as the property and in as the JSON
    // key.
    var in_: List<Instance.Service.Argument>? = null
    var out_: List<Instance.Service.Argument>? = null
    var type: String? = null
    var uuid: String? = null
    // Only parameter 2 (in) and parameter 3 (out) have defaults, so only bits 2 and 3 are ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A later duplicate key overwrites the earlier value. A JSON null for a known key throws
      // unexpectedNull. Unknown keys are skipped whole.
      when (reader.selectName(options)) {
        0 -> {
            description = descriptionAdapter.fromJson(reader)
            if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
            }
        }
        1 -> {
            iid = intAdapter.fromJson(reader)
            if (iid == null) {
                throw Util.unexpectedNull("iid", "iid", reader)
            }
        }
        2 -> {
            in_ = listOfArgumentAdapter.fromJson(reader)
            if (in_ == null) {
                throw Util.unexpectedNull("in_", "in", reader)
            }
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            out_ = listOfArgumentAdapter.fromJson(reader)
            if (out_ == null) {
                throw Util.unexpectedNull("out_", "out", reader)
            }
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        5 -> {
            uuid = stringAdapter.fromJson(reader)
            if (uuid == null) {
                throw Util.unexpectedNull("uuid", "uuid", reader)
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
    // 0xfffffff3 means both lists were read. With only in present the mask stays 0xfffffff7, and
    // reflection lets out take its default.
    return if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with reflection default values have been passed.
      @Suppress("UNCHECKED_CAST")
      Instance.Service.Action(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        iid = iid ?: throw Util.missingProperty("iid", "iid", reader),
        `in` = in_!!,
        out = out_!!,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
      )
    }
    else {
      // Reflection with default parameter values.
      var localConstructor: Constructor<Instance.Service.Action>? = constructorRef
      if (localConstructor == null) {
        // The types must match the defaults constructor exactly: six fields with iid as primitive
        // int, then the int mask and the marker class. A mismatch throws NoSuchMethodException at
        // runtime.
        localConstructor = Instance.Service.Action::class.java.getDeclaredConstructor(
            Instance.Description::class.java, Int::class.javaPrimitiveType,
            List::class.java, List::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Required fields that are missing throw before the reflective call. A null in_ or out_ is
      // replaced by its default because its bit is still set.
      localConstructor.newInstance(
          description ?: throw Util.missingProperty("description", "description", reader),
          iid ?: throw Util.missingProperty("iid", "iid", reader),
          in_,
          out_,
          type ?: throw Util.missingProperty("type", "type", reader),
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Instance.Service.Action?) {
    // This adapter always writes an object, so callers needing JSON null must wrap it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fields are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("iid")
    intAdapter.toJson(writer, value.iid)
    writer.name("in")
    listOfArgumentAdapter.toJson(writer, value.`in`)
    writer.name("out")
    listOfArgumentAdapter.toJson(writer, value.out)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
