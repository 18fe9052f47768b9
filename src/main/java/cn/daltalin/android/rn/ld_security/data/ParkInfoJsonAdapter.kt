/*
 * Converts between JSON and ParkInfo with Moshi, using one Boolean adapter for the single field
 * isExist. fromJson clears bit 0 of a mask when that key appears. It builds ParkInfo directly if
 * the key appeared, or through the cached default-arguments constructor if it did not, so a
 * missing key yields the class default. toJson always writes isExist.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParkInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isExist")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isExist")

    @Volatile
    private var constructorRef: Constructor<ParkInfo>? = null

    /**
     * Capacity 30 fits the result exactly: 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("ParkInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): ParkInfo {
        var isExist: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isExist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExist",
                            "isExist", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isExist":true} leaves mask0 at 0xfffffffe and takes this branch, while {}
        // leaves it at -1 and goes to the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            ParkInfo(
                isExist = isExist,
            )
        } else {
            val localConstructor: Constructor<ParkInfo> = this.constructorRef ?:
                    ParkInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A set bit 0 in mask0 tells the constructor to ignore the placeholder false and use
            // the declared default.
            localConstructor.newInstance(isExist, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParkInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isExist")
        booleanAdapter.toJson(writer, value_.isExist)
        writer.endObject()
    }
}
