/*
 * Reads and writes one house as a JSON object with a houseId and a name, using Moshi. fromJson
 * walks the object's keys and hands each known key to the Int or String adapter, skipping unknown
 * keys. It also records in a bit mask which parameters that have defaults were present. After the
 * object ends, the mask decides whether the plain constructor is called or Kotlin's defaults
 * constructor, which is looked up by reflection once and then cached. toJson writes both
 * properties every time.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceV3Adaptation_DeviceV3HouseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceV3Adaptation.DeviceV3House>() {
    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("houseId",
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "houseId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Cached across calls and volatile so a constructor stored by one thread is visible to others;
     * two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceV3Adaptation.DeviceV3House>? = null

    /**
     * The capacity 54 is the exact length: 21 characters for "GeneratedJsonAdapter(", 32 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DeviceV3Adaptation.DeviceV3House").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceV3Adaptation.DeviceV3House {
        var houseId: Int? = null
        var name: String? = null
        // Cleared bits mark parameters with defaults that were present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of being stored; if the key is repeated, the
                    // later value overwrites the earlier one.
                    houseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseId",
                            "houseId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    // Clears bit 1 (value 2), the position of name; houseId sits at bit 0 and has
                    // no default, so its bit is never cleared.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when name was read, because -1 with bit 1 cleared is 0xfffffffd; the cast
        // below then cannot fail, since that read rejects null.
        return if (mask0 == 0xfffffffd.toInt()) {
            DeviceV3Adaptation.DeviceV3House(
                houseId = houseId ?: throw Util.missingProperty("houseId", "houseId", reader),
                name = name as String
            )
        } else {
            // Kotlin's defaults constructor takes the two properties, the mask and a marker. When
            // name is absent the mask stays -1, so bit 1 tells it to use name's default and the
            // null passed for name is ignored.
            val localConstructor: Constructor<DeviceV3Adaptation.DeviceV3House> =
                this.constructorRef ?:
                    DeviceV3Adaptation.DeviceV3House::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // houseId is checked before the reflective call, so a missing id raises
            // missingProperty rather than reaching the constructor.
            localConstructor.newInstance(
                houseId ?: throw Util.missingProperty("houseId", "houseId", reader),
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceV3Adaptation.DeviceV3House?) {
        // A null value is rejected here; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("houseId")
        intAdapter.toJson(writer, value_.houseId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
