/*
 * Converts DeviceV3Summary to and from a JSON object with the keys type, parentId, online, mac and
 * members. Reading collects each key into a local and records in the bit mask mask0 which of type,
 * parentId and mac were seen. online must always be present, while members may be absent or null.
 * When all three masked keys arrive, the constructor is called directly. Otherwise a reflected
 * constructor receives the mask so it can fill in the rest. Writing emits all five keys in a fixed
 * order.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.data.DeviceV3Adaptation.DeviceV3Summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeviceV3Adaptation_DeviceV3SummaryJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeviceV3Summary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "parentId", "online",
            "mac", "members")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "online")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "members")

    @Volatile
    private var constructorRef: Constructor<DeviceV3Summary>? = null

    /**
     * Capacity 56 is the exact length: 21 for the prefix, 34 for the class name and 1 for the
     * closing bracket.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("DeviceV3Adaptation.DeviceV3Summary").append(')') }

    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
    public override fun fromJson(reader: JsonReader): DeviceV3Summary {
        var type: String? = null
        var parentId: String? = null
        var online: Boolean? = null
        var mac: String? = null
        var members: List<String>? = null
        // Starts with every bit set. Each masked key clears its own bit: bit 0 for type, bit 1 for
        // parentId and bit 3 for mac. Bits 2 and 4 are never cleared.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    `mask0` = `mask0` and (1 shl 0).inv()
                }
                1 -> {
                    parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
                            "parentId", reader)
                    `mask0` = `mask0` and (1 shl 1).inv()
                }
                2 -> {
                    // online clears no bit, because it is never left to the constructor; if it is
                    // absent, the code below throws.
                    online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                            "online", reader)
                }
                3 -> {
                    mac = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mac", "mac",
                            reader)
                    `mask0` = `mask0` and (1 shl 3).inv()
                }
                4 -> {
                    members = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 3 from -1 leaves 0xfffffff4. This branch therefore runs only when
        // type, parentId and mac were all read, which is also why the casts below cannot meet
        // null.
        if (`mask0` == 0xfffffff4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceV3Summary(
                type = type as String,
                parentId = parentId as String,
                online = online ?: throw Util.missingProperty("online", "online", reader),
                mac = mac as String,
                members = members
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor containing DefaultConstructorMarker
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<DeviceV3Summary> = this.constructorRef ?:
                    DeviceV3Summary::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask follows the field arguments, and the marker slot gets null. For example, a
            // payload holding only online leaves mask0 at -1, so type, parentId and mac arrive as
            // null for the constructor to replace with its defaults.
            return localConstructor.newInstance(
                type,
                parentId,
                online ?: throw Util.missingProperty("online", "online", reader),
                mac,
                members,
                `mask0`,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceV3Summary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer,value_.type)
        writer.name("parentId")
        stringAdapter.toJson(writer,value_.parentId)
        writer.name("online")
        booleanAdapter.toJson(writer,value_.online)
        writer.name("mac")
        stringAdapter.toJson(writer,value_.mac)
        writer.name("members")
        nullableListOfStringAdapter.toJson(writer,value_.members)
        writer.endObject()
    }
}
