/*
 * Converts one product between a JSON object and the Kotlin type with Moshi, covering an Int
 * productId and six String fields. fromJson matches keys against a fixed list and skips unknown
 * keys. Each string field that is read clears its own bit in a mask. Once the object is read, the
 * mask shows whether every defaulted field was supplied: if so, the plain constructor runs; if
 * not, a cached reflective defaults constructor fills the gaps. toJson writes all seven fields in
 * the same fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceV3Adaptation_DeviceV3ProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceV3Adaptation.DeviceV3Product>() {
    /**
     * Positions 0 to 6 here are the branch numbers in fromJson and also the mask bit of each
     * field, so reordering must update both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
        "name", "model", "icon", "description", "protocol", "configNetModel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "productId")

    /**
     * One String adapter serves all six string fields; the field name passed only labels this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<DeviceV3Adaptation.DeviceV3Product>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("DeviceV3Adaptation.DeviceV3Product").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceV3Adaptation.DeviceV3Product {
        var productId: Int? = null
        var name: String? = null
        var model: String? = null
        var icon: String? = null
        var description: String? = null
        var protocol: String? = null
        var configNetModel: String? = null
        // Cleared bits mark parameters with defaults that were present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // productId clears no mask bit because it has no default; its absence is
                    // caught after the loop.
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                            "productId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    // Each string field clears bit n for its position n: name bit 1, model bit 2,
                    // icon bit 3, description bit 4, protocol bit 5 and configNetModel bit 6.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                            "model", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    protocol = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("protocol", "protocol", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    configNetModel = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("configNetModel", "configNetModel", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 is -1 with bits 1 to 6 cleared, so it matches only when all six strings were
        // read. For example, if only icon is missing, bit 3 stays set, the mask is 0xffffff89, and
        // the reflective path runs.
        return if (mask0 == 0xffffff81.toInt()) {
            DeviceV3Adaptation.DeviceV3Product(
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                        reader),
                name = name as String,
                model = model as String,
                icon = icon as String,
                description = description as String,
                protocol = protocol as String,
                configNetModel = configNetModel as String
            )
        } else {
            // The defaults constructor's parameters are the seven fields in declaration order,
            // then the Int mask, then the marker; this type list must match that signature or the
            // lookup throws.
            val localConstructor: Constructor<DeviceV3Adaptation.DeviceV3Product> =
                this.constructorRef ?: DeviceV3Adaptation.DeviceV3Product::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Absent strings are passed as null; the set mask bits make the constructor replace
            // them with their defaults.
            localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                name,
                model,
                icon,
                description,
                protocol,
                configNetModel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceV3Adaptation.DeviceV3Product?) {
        // Writing a null product throws; nullSafe() is the wrapper for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including those that held defaults, so the output always has all
        // seven keys.
        writer.beginObject()
        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("protocol")
        stringAdapter.toJson(writer, value_.protocol)
        writer.name("configNetModel")
        stringAdapter.toJson(writer, value_.configNetModel)
        writer.endObject()
    }
}
