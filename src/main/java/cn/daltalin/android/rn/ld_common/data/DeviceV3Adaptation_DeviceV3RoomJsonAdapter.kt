/*
 * Maps one room to and from a JSON object holding a Boolean favoriteFullRoom, an Int roomId and a
 * String roomName, using Moshi. Reading dispatches each key through a fixed options list to the
 * matching adapter, skips unknown keys, and notes in a mask whether roomName appeared. The two
 * required fields throw missingProperty if absent. roomName alone has a default, so its absence
 * sends construction through a reflective defaults constructor, which is cached after the first
 * lookup. Writing always emits all three keys.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceV3Adaptation_DeviceV3RoomJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceV3Adaptation.DeviceV3Room>() {
    /**
     * The positions are favoriteFullRoom 0, roomId 1, roomName 2, matching the fromJson branches
     * and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favoriteFullRoom",
        "roomId", "roomName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "favoriteFullRoom")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "roomId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "roomName")

    /**
     * Filled lazily on the first read that lacks roomName; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceV3Adaptation.DeviceV3Room>? = null

    /**
     * 53 is 21 characters for "GeneratedJsonAdapter(", 31 for the class name, plus one for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DeviceV3Adaptation.DeviceV3Room").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceV3Adaptation.DeviceV3Room {
        var favoriteFullRoom: Boolean? = null
        var roomId: Int? = null
        var roomName: String? = null
        // Cleared bits mark parameters with defaults that were present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either required field throws unexpectedNull, which differs
                    // from the key being absent.
                    favoriteFullRoom = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("favoriteFullRoom", "favoriteFullRoom", reader)
                }
                1 -> {
                    roomId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                            "roomId", reader)
                }
                2 -> {
                    roomName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("roomName", "roomName", reader)
                    // Clears bit 2 (value 4); bits 0 and 1 belong to the required fields and are
                    // never cleared.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With roomName present the mask is exactly 0xfffffffb, and the cast cannot fail because
        // the roomName read rejects null.
        return if (mask0 == 0xfffffffb.toInt()) {
            DeviceV3Adaptation.DeviceV3Room(
                favoriteFullRoom = favoriteFullRoom ?:
                        throw Util.missingProperty("favoriteFullRoom", "favoriteFullRoom", reader),
                roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                roomName = roomName as String
            )
        } else {
            // The reflective signature is Boolean, Int, String, the Int mask and the marker, in
            // that order, mirroring the class's defaults constructor.
            val localConstructor: Constructor<DeviceV3Adaptation.DeviceV3Room> =
                this.constructorRef ?:
                    DeviceV3Adaptation.DeviceV3Room::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // With roomName absent the mask is -1; bit 2 tells the constructor to use roomName's
            // default in place of the null passed.
            localConstructor.newInstance(
                favoriteFullRoom ?: throw Util.missingProperty("favoriteFullRoom",
                        "favoriteFullRoom", reader),
                roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                roomName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceV3Adaptation.DeviceV3Room?) {
        // Null rooms are refused here; wrapping with nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favoriteFullRoom")
        booleanAdapter.toJson(writer, value_.favoriteFullRoom)
        writer.name("roomId")
        intAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        stringAdapter.toJson(writer, value_.roomName)
        writer.endObject()
    }
}
