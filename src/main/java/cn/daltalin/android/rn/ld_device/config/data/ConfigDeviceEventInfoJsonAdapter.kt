/*
 * Converts ConfigDeviceEventInfo to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option table, parses its value with the shared string or string-list adapter,
 * and clears one mask bit for each property it finds. The mask then picks the primary constructor
 * when all seven keys appeared, or else the Kotlin default-argument constructor, which fills
 * absent properties with their declared defaults. toJson writes all seven properties back in the
 * same key order.
 */
package cn.daltalin.android.rn.ld_device.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigDeviceEventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigDeviceEventInfo>() {

    /**
     * Key order here fixes the indices selectName returns, which the fromJson branches and mask
     * bits depend on: token is index 0 and bit 0, timezone is index 6 and bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "server", "ssid", "psk", "psk64", "region", "timezone"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Built for List<String>, so every element of server goes through string parsing and writing.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "server"
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigDeviceEventInfo>? = null

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("ConfigDeviceEventInfo").append(')').toString()

    override fun fromJson(reader: JsonReader): ConfigDeviceEventInfo {
        var token: String? = null
        var server: MutableList<String>? = null
        var ssid: String? = null
        var psk: String? = null
        var psk64: String? = null
        var region: String? = null
        var timezone: String? = null
        // Starts with all bits set; reading a property clears its bit, so bits still set mark
        // properties absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws because the property is non-null; a missing key
                    // keeps the default instead.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    server = mutableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server", "server", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    psk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("psk", "psk", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    psk64 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("psk64", "psk64", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly
        if (mask0 == 0xFFFFFF80.toInt()) {
            return ConfigDeviceEventInfo(
                token = token!!,
                server = server!!,
                ssid = ssid!!,
                psk = psk!!,
                psk64 = psk64!!,
                region = region!!,
                timezone = timezone!!,
            )
        }

        // Some properties are missing: the synthetic constructor fills in defaults per mask bit
        val localCtor = constructorRef
            ?: ConfigDeviceEventInfo::class.java.getDeclaredConstructor(
                String::class.java,
                MutableList::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: input with only token and ssid leaves mask0 as 0xFFFFFFFA, so server, psk,
        // psk64 and region take their empty defaults and timezone becomes Asia/Shanghai; the
        // trailing null fills the marker parameter.
        return localCtor.newInstance(
            token, server, ssid, psk, psk64, region, timezone, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigDeviceEventInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are written every time, even empty strings and lists, so reading this
        // output back takes the primary-constructor path.
        writer.beginObject()

        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("server")
        mutableListOfStringAdapter.toJson(writer, value.server)
        writer.name("ssid")
        stringAdapter.toJson(writer, value.ssid)
        writer.name("psk")
        stringAdapter.toJson(writer, value.psk)
        writer.name("psk64")
        stringAdapter.toJson(writer, value.psk64)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)

        writer.endObject()
    }
}
