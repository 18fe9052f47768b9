/*
 * Converts JSON objects to and from Kind with Moshi. fromJson matches each key against a fixed
 * options table and decodes it with a per-type adapter. It also clears one bit in a mask for each
 * of the six properties it reads. If all six are present, Kind's plain constructor is used.
 * Otherwise a cached reflective default-argument constructor receives the mask, so omitted
 * properties take their defaults. toJson writes all six keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KindJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Kind>() {
    /**
     * The order of these names sets the indices that selectName returns, from 0 for code to 5 for
     * categorys; reordering them also means reordering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "uuid", "name", "nameEn", "namespace", "categorys")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "uuid")

    private val mutableListOfCategoryAdapter: JsonAdapter<MutableList<Category>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Category::class.java),
            emptySet(), "categorys")

    // Cached synthetic constructor used when some properties fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<Kind>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Kind").append(')')
    }

    override fun fromJson(reader: JsonReader): Kind {
        var code: String? = null
        // This starts at 0 rather than null because the reflective constructor takes a primitive
        // int, and passing null for it would make newInstance fail when uuid is absent.
        var uuid: Int? = 0
        var name: String? = null
        var nameEn: String? = null
        var namespace: String? = null
        var categorys: MutableList<Category>? = null
        // All bits start set, and reading a property clears its bit (bit 0 for code through bit 5
        // for categorys), so any bit still set marks a property that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of being treated as absent,
                    // so it never falls back to a default.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    uuid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                            reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn",
                            "nameEn", reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    namespace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespace",
                            "namespace", reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    categorys = mutableListOfCategoryAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categorys", "categorys", reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, meaning every property was read; for
        // example, JSON with only code and name clears bits 0 and 2, leaving 0xfffffffa, which
        // takes the else branch.
        return if (mask0 == 0xffffffc0.toInt()) {
            Kind(code!!, uuid!!, name!!, nameEn!!, namespace!!, categorys!!)
        } else {
            // The parameter list matches the synthetic constructor: the six properties (categorys
            // as List), then the int mask and the marker type; the result is stored for later
            // calls, although simultaneous first calls may each look it up.
            val localConstructor: Constructor<Kind> = this.constructorRef ?:
                    Kind::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Absent properties arrive as null (or 0 for uuid), and mask0 tells the constructor
            // which of them to replace with defaults; the trailing null fills the marker slot.
            localConstructor.newInstance(code, uuid, name, nameEn, namespace, categorys, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Kind?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("uuid")
        intAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("namespace")
        stringAdapter.toJson(writer, value_.namespace)
        writer.name("categorys")
        // The value is copied into a new mutable list to match the adapter's MutableList<Category>
        // type.
        mutableListOfCategoryAdapter.toJson(writer, value_.categorys?.toMutableList())
        writer.endObject()
    }
}
