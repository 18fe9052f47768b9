/*
 * Reads and writes BindThirdInfo as a JSON object with the boolean keys qq and wechat. fromJson
 * clears one mask bit per key found, bit 0 for qq and bit 1 for wechat. With both present it calls
 * the constructor directly; otherwise it calls the mask-taking constructor, found reflectively and
 * cached in constructorRef, so that absent flags get the class defaults of false. toJson always
 * writes both keys.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BindThirdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindThirdInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("qq", "wechat")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "qq")

    @Volatile
    private var constructorRef: Constructor<BindThirdInfo>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BindThirdInfo").append(')') }

    override fun fromJson(reader: JsonReader): BindThirdInfo {
        // These initial false values only fill the primitive argument slots; when a key is absent,
        // its mask bit stays set and the constructor applies its own default.
        var qq: Boolean? = false
        var wechat: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a flag is an error rather than a fallback to the
                    // default.
                    qq = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qq", "qq",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    wechat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wechat",
                            "wechat", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives -1 with bits 0 and 1 cleared, which is 0xfffffffc; for example,
        // JSON {"qq":true} leaves mask0 at 0xfffffffe and takes the reflective branch.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BindThirdInfo(
                    qq = qq!!,
                    wechat = wechat!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            BindThirdInfo::class.java.getDeclaredConstructor(Boolean::class.java,
                    Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    qq,
                    wechat,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BindThirdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qq")
        booleanAdapter.toJson(writer, value_.qq)
        writer.name("wechat")
        booleanAdapter.toJson(writer, value_.wechat)
        writer.endObject()
    }
}
