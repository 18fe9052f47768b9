/*
 * Converts ConfigTokenInfo to and from JSON with Moshi, using one adapter per field type. While
 * reading, a bit mask records which of the two keys appeared. When both appear it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor by reflection, so
 * missing fields take their declared defaults. Writing always emits both keys.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.data.ConfigTokenInfo.LinkServerInfoVo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigTokenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTokenInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "linkServerInfoVo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val mutableListOfLinkServerInfoVoAdapter: JsonAdapter<MutableList<LinkServerInfoVo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            LinkServerInfoVo::class.java), emptySet(), "linkServerInfoVo")

    @Volatile
    private var constructorRef: Constructor<ConfigTokenInfo>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ConfigTokenInfo").append(')') }

    override fun fromJson(reader: JsonReader): ConfigTokenInfo {
        var token: String? = null
        var linkServerInfoVo: MutableList<LinkServerInfoVo>? = null
        // Starts with every bit set. Reading a field clears that field's bit, so a bit still set
        // means that parameter should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key is rejected here rather than replaced by the
                    // default.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    linkServerInfoVo = mutableListOfLinkServerInfoVoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("linkServerInfoVo", "linkServerInfoVo",
                            reader)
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
        // 0xfffffffc is the mask with bits 0 and 1 both cleared, meaning both keys were seen. With
        // only "token" present the mask is 0xfffffffe, bit 1 stays set, and the defaults
        // constructor fills linkServerInfoVo with an empty list.
        return if (mask0 == 0xfffffffc.toInt()) {
            ConfigTokenInfo(
                token = token as String,
                linkServerInfoVo = linkServerInfoVo as MutableList<LinkServerInfoVo>
            )
        } else {
            val localConstructor: Constructor<ConfigTokenInfo> = this.constructorRef ?:
                    ConfigTokenInfo::class.java.getDeclaredConstructor(String::class.java,
                            MutableList::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that singles out the defaults
            // constructor, and the mask tells it which arguments to ignore.
            localConstructor.newInstance(
                token,
                linkServerInfoVo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigTokenInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("linkServerInfoVo")
        mutableListOfLinkServerInfoVoAdapter.toJson(writer, value_.linkServerInfoVo)
        writer.endObject()
    }
}
