/*
 * Converts Instance.Service values to and from JSON objects. fromJson reads keys in any order into
 * local variables. It records in a bit mask which fields with Kotlin defaults arrived, then builds
 * the object through the plain constructor or a reflected defaults constructor. toJson writes all
 * seven fields through the same nested adapters fetched from the given Moshi instance.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Instance_ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Instance.Service>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson depend
   * on this order. A name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "description",
      "events", "properties", "iid", "type", "uuid")

  private val listOfActionAdapter: JsonAdapter<List<Instance.Service.Action>> =
      moshi.adapter<List<Instance.Service.Action>>(Types.newParameterizedType(List::class.java,
      Instance.Service.Action::class.java), emptySet(), "actions")

  private val descriptionAdapter: JsonAdapter<Instance.Description> =
      moshi.adapter<Instance.Description>(Instance.Description::class.java, emptySet(),
      "description")

  private val listOfEventAdapter: JsonAdapter<List<Instance.Service.Event>> =
      moshi.adapter<List<Instance.Service.Event>>(Types.newParameterizedType(List::class.java,
      Instance.Service.Event::class.java), emptySet(), "events")

  private val listOfPropertyAdapter: JsonAdapter<List<Instance.Service.Property>> =
      moshi.adapter<List<Instance.Service.Property>>(Types.newParameterizedType(List::class.java,
      Instance.Service.Property::class.java), emptySet(), "properties")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "iid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The constructor is looked up lazily and cached. Two threads that both see null each look it up
   * and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Instance.Service>? = null

  override fun toString(): String {
    // The capacity 38 is the exact result length: 21 characters for GeneratedJsonAdapter( plus 16
    // for Instance.Service plus the closing parenthesis.
    return buildString(38) {
        append("GeneratedJsonAdapter(").append("Instance.Service").append(')') }
  }

  override fun fromJson(reader: JsonReader): Instance.Service? {
    var actions: List<Instance.Service.Action>? = null
    var description: Instance.Description? = null
    var events: List<Instance.Service.Event>? = null
    var properties: List<Instance.Service.Property>? = null
    var iid: Int? = null
    var type: String? = null
    var uuid: String? = null
    // Starts with all bits set. Bit i stays set while constructor parameter i still needs its
    // default, so actions clears bit 0, events bit 2 and properties bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its later value wins. An explicit JSON null for a known
      // key throws here instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> {
            actions = listOfActionAdapter.fromJson(reader)
            if (actions == null) {
                throw Util.unexpectedNull("actions", "actions", reader)
            }
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            description = descriptionAdapter.fromJson(reader)
            if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
            }
        }
        2 -> {
            events = listOfEventAdapter.fromJson(reader)
            if (events == null) {
                throw Util.unexpectedNull("events", "events", reader)
            }
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            properties = listOfPropertyAdapter.fromJson(reader)
            if (properties == null) {
                throw Util.unexpectedNull("properties", "properties", reader)
            }
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            iid = intAdapter.fromJson(reader)
            if (iid == null) {
                throw Util.unexpectedNull("iid", "iid", reader)
            }
        }
        5 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        6 -> {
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
    // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared, so all three defaulted lists were read and
    // the !! below cannot fail. With events absent the mask is 0xfffffff6 and reflection is used.
    return if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with reflection default values have been passed.
      @Suppress("UNCHECKED_CAST")
      Instance.Service(
        actions = actions!!,
        description = description ?: throw Util.missingProperty("description", "description", reader),
        events = events!!,
        properties = properties!!,
        iid = iid ?: throw Util.missingProperty("iid", "iid", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
      )
    }
    else {
      // Reflection with default parameter values.
      var localConstructor: Constructor<Instance.Service>? = constructorRef
      if (localConstructor == null) {
        // The parameter list must match the defaults constructor exactly: seven fields with iid as
        // primitive int, then the int mask and the marker class.
        localConstructor = Instance.Service::class.java.getDeclaredConstructor(
            List::class.java, Instance.Description::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Absent lists are passed as null and replaced by their defaults because their mask bits are
      // still set. description, iid, type and uuid have no default and still throw
      // missingProperty.
      localConstructor.newInstance(
          actions,
          description ?: throw Util.missingProperty("description", "description", reader),
          events,
          properties,
          iid ?: throw Util.missingProperty("iid", "iid", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Instance.Service?) {
    // This adapter always writes an object, so a null value must be handled by wrapping it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, in a fixed order, including those that took defaults when read.
    writer.beginObject()
    writer.name("actions")
    listOfActionAdapter.toJson(writer, value.actions)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("events")
    listOfEventAdapter.toJson(writer, value.events)
    writer.name("properties")
    listOfPropertyAdapter.toJson(writer, value.properties)
    writer.name("iid")
    intAdapter.toJson(writer, value.iid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
