/*
 * Converts Plugin objects to and from JSON objects with Moshi, using the keys id, pluginName,
 * pluginVersion, androidUrl and updateTime. fromJson reads the object once, matches each key
 * against a prepared options table and hands each value to a per-type adapter. It also records in
 * a bit mask whether id was read. When id is present, it calls the plain constructor; otherwise it
 * looks up a reflective constructor once, caches it, and passes the mask so the constructor
 * supplies id itself. toJson writes all five keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PluginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Plugin>() {
    /**
     * The key order fixes the indices selectName returns (0 id, 1 pluginName, 2 pluginVersion, 3
     * androidUrl, 4 updateTime), so any reordering must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pluginName",
        "pluginVersion", "androidUrl", "updateTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "pluginName")

    /**
     * This uses the same String type as stringAdapter but is declared nullable, so a JSON null for
     * updateTime is accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "updateTime")

    /**
     * The volatile field makes a constructor found on one thread visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Plugin>? = null

    override fun fromJson(reader: JsonReader): Plugin {
        // Bit 0 is cleared once "id" is read; otherwise its default is applied by the synthetic constructor
        var mask0 = -1
        // The placeholder 0L only reaches the reflective path with bit 0 still set, where the mask
        // tells the constructor to ignore it.
        var id: Long? = 0L
        var pluginName: String? = null
        var pluginVersion: String? = null
        var androidUrl: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for id throws here rather than falling back to the default.
                    id = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Worked example: -1 (all bits set) AND NOT 1 gives 0xfffffffe, the exact
                    // value the return checks for.
                    mask0 = mask0 and 0x00000001.inv()
                }
                // An explicit null throws here, while an absent key is caught after the loop by
                // missingProperty.
                1 -> pluginName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pluginName", "pluginName", reader)
                2 -> pluginVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pluginVersion", "pluginVersion", reader)
                3 -> androidUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("androidUrl", "androidUrl", reader)
                4 -> {
                    // An absent key and a JSON null both leave updateTime null.
                    updateTime = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means id was read, so every argument is known; any other value
        // means id was absent.
        return when (mask0) {
            0xfffffffe.toInt() -> Plugin(
                id as Long,
                pluginName ?: throw Util.missingProperty("pluginName", "pluginName", reader),
                pluginVersion ?: throw Util.missingProperty("pluginVersion", "pluginVersion",
                        reader),
                androidUrl ?: throw Util.missingProperty("androidUrl", "androidUrl",
                        reader),
                updateTime
            )
            else -> {
                // The signature is the five values, an Int mask and a marker parameter, and the
                // marker receives null below.
                val localConstructor: Constructor<Plugin> = this.constructorRef ?:
                        Plugin::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
                // The required strings are checked before reflection, so a missing pluginName
                // still raises missingProperty.
                localConstructor.newInstance(id, pluginName ?: throw Util.missingProperty("pluginName",
                        "pluginName", reader), pluginVersion ?: throw Util.missingProperty(
                        "pluginVersion", "pluginVersion", reader), androidUrl ?:
                        throw Util.missingProperty("androidUrl", "androidUrl", reader),
                        updateTime, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Plugin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. A null updateTime is emitted only if the
        // writer serializes nulls.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("pluginName")
        stringAdapter.toJson(writer, value_.pluginName)
        writer.name("pluginVersion")
        stringAdapter.toJson(writer, value_.pluginVersion)
        writer.name("androidUrl")
        stringAdapter.toJson(writer, value_.androidUrl)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

    /**
     * A capacity of 28 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Plugin").append(')')
    }
}
