/*
 * Reads and writes AdministrativeDivision.BaseRegion objects as JSON through Moshi, using string,
 * nullable-string and list adapters obtained once at construction. fromJson collects the five
 * named fields and records in a bitmask which optional ones appeared. It then builds the object
 * through the primary constructor or through a cached constructor that applies defaults. toJson
 * writes the same five names in a fixed order. childList is read and written with an adapter for a
 * list of BaseRegion, so nested child regions are handled recursively.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdministrativeDivision_BaseRegionJsonAdapter(moshi: Moshi) :
        com.squareup.moshi.JsonAdapter<AdministrativeDivision.BaseRegion>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, from code at
     * 0 to childList at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
        "parentCode", "pinyin", "childList")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "code")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "parentCode")
    private val mutableListOfBaseRegionAdapter:
            com.squareup.moshi.JsonAdapter<MutableList<AdministrativeDivision.BaseRegion>> =
        moshi.adapter<MutableList<AdministrativeDivision.BaseRegion>>(Types.newParameterizedType(MutableList::class.java,
        AdministrativeDivision.BaseRegion::class.java), kotlin.collections.emptySet(), "childList")

    /**
     * Looked up the first time a partly filled object is built, then reused; volatile so other
     * threads see a constructor once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<AdministrativeDivision.BaseRegion>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AdministrativeDivision.BaseRegion").append(')')
    }

    override fun fromJson(reader: JsonReader): AdministrativeDivision.BaseRegion {
        var code: String? = null
        var name: String? = null
        var parentCode: String? = null
        var pinyin: String? = null
        var childList: MutableList<AdministrativeDivision.BaseRegion>? = null
        // Starts with all bits set. Reading parentCode, pinyin or childList clears the bit with
        // value 4, 8 or 16, and any bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // code
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                           "code", reader)
                }
                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                           "name", reader)
                }
                2 -> {
                    // parentCode
                    parentCode = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null is allowed here and still counts as present.
                    mask0 = mask0 and (0 + 4).inv()
                }
                3 -> {
                    // pinyin
                    pinyin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinyin",
                            "pinyin", reader)

                    // The bit is cleared only after a non-null read, so the pinyin!! in the direct
                    // path cannot fail.
                    mask0 = mask0 and (0 + 8).inv()
                }
                4 -> {
                    // childList
                    childList =
                        mutableListOfBaseRegionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("childList", "childList", reader)

                    mask0 = mask0 and (0 + 16).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next hasNext and selectName would
                    // read it as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 4, 8 and 16 from -1 gives -29, so all three optional fields were present; if
        // only pinyin is missing the mask is -21 and the else branch runs.
        return if (mask0 == 0 - 29) {
            AdministrativeDivision.BaseRegion(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                parentCode = parentCode,
                pinyin = pinyin!!,
                childList = childList!!
            )
        } else {
            // The constructor takes the five fields, the int mask and a marker parameter; code and
            // name have no default, so missing ones still throw.
            val localConstructor: Constructor<AdministrativeDivision.BaseRegion> =
                this.constructorRef ?:
                        AdministrativeDivision.BaseRegion::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                parentCode,
                pinyin,
                childList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdministrativeDivision.BaseRegion?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parentCode")
        nullableStringAdapter.toJson(writer, value_.parentCode)
        writer.name("pinyin")
        stringAdapter.toJson(writer, value_.pinyin)
        writer.name("childList")
        // A mutable copy of the list is passed to the list adapter.
        mutableListOfBaseRegionAdapter.toJson(writer, value_.childList?.toMutableList())
        writer.endObject()
    }
}
