/*
 * Reads and writes BaseDeviceEventInfo JSON with Moshi, handing each field to a primitive adapter
 * and params to an adapter built for the single type argument. While reading, a bit mask records
 * which of the six fields appeared. If every field appeared, the constructor is called directly.
 * Otherwise a defaults constructor is found once by reflection, cached, and given the mask so that
 * missing fields take their Kotlin defaults. Writing always emits all six fields in declaration
 * order.
 */
package cn.daltalin.android.rn.ld_device.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseDeviceEventInfoJsonAdapter<T>(moshi: Moshi, vararg types: Type) :
    JsonAdapter<BaseDeviceEventInfo<T>>() {

    init {
        // Exactly one type is required because types[0] builds the params adapter, so passing none
        // fails here rather than with an index error.
        require(types.count() == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.count()}"
        }
    }

    /**
     * Cache for the reflective constructor; threads racing on the first read may each look it up,
     * which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<BaseDeviceEventInfo<T>>? = null

    /**
     * The name order here fixes the indexes returned by selectName: 0 for id through 5 for params.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "version", "timestamp", "method", "ack", "params")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "ack")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "params")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("BaseDeviceEventInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BaseDeviceEventInfo<T> {
        // These starting values are placeholders that the mask tells the defaults constructor to
        // ignore; for example, ack starts false here, but an absent ack still ends up true.
        var id: Int? = 0
        var version: String? = null
        var timestamp: Long? = 0L
        var method: String? = null
        var ack: Boolean? = false
        var params: T? = null
        // All bits start set, and each field read clears its own bit: id 1, version 2, timestamp
        // 4, method 8, ack 16, params 32.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws, while leaving the field
                    // out falls back to its default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    ack = booleanAdapter.fromJson(reader)
                    if (ack == null) {
                        throw Util.unexpectedNull("ack", "ack", reader)
                    }
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    // params has no null check, so an explicit null still clears its bit and stays
                    // null.
                    params = nullableTNullableAnyAdapter.fromJson(reader)
                    _mask0 = _mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 means the low six bits are all cleared, so every field was present; for example,
        // missing only ack leaves the mask at -48.
        if (_mask0 == -64) {
            @Suppress("UNCHECKED_CAST")
            return BaseDeviceEventInfo(
                id = id!!,
                version = version!!,
                timestamp = timestamp!!,
                method = method!!,
                ack = ack!!,
                params = params
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the six fields, then the mask and a marker; Any
                // stands in for params because T is erased.
                localConstructor = BaseDeviceEventInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<BaseDeviceEventInfo<T>>
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id, version, timestamp, method, ack, params, _mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseDeviceEventInfo<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        writer.name("method")
        stringAdapter.toJson(writer, value.method)

        writer.name("ack")
        booleanAdapter.toJson(writer, value.ack)

        writer.name("params")
        // params is always written, and a null value is handed to the type-argument adapter as it
        // is.
        nullableTNullableAnyAdapter.toJson(writer, value.params)

        writer.endObject()
    }
}
