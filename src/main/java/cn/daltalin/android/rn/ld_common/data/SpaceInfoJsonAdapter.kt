/*
 * Converts SpaceInfo to and from JSON through Moshi, in the layout of Moshi's generated adapters.
 * fromJson gathers each known key into a local, rejects explicit nulls for non-null properties,
 * and records in a bit mask which defaulted constructor parameters were seen. It then calls the
 * primary constructor when all of them were present, or else the Kotlin default-argument
 * constructor, found by reflection and cached. parentName is not a constructor parameter, so it is
 * assigned after construction, and toJson writes every property, parentName included, in a fixed
 * order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SpaceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SpaceInfo?>() {
    /**
     * The position of each key here is the index selectName returns and the fromJson branches
     * match on, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "pid",
        "url",
        "icon",
        "cityCode",
        "area",
        "address",
        "deviceList",
        "childList",
        "isShare",
        "parentName"
    )
    /**
     * The last argument names the property in Moshi's error messages; stringAdapter also serves
     * parentName, and nullableStringAdapter serves every nullable string field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "pid"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )
    private val mutableListOfDidAdapter: JsonAdapter<List<Did>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Did::class.java
        ),
        emptySet(),
        "deviceList"
    )
    /**
     * childList recurses through this adapter, because Moshi resolves the SpaceInfo element type
     * back to this class.
     */
    private val mutableListOfSpaceInfoAdapter: JsonAdapter<List<SpaceInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SpaceInfo::class.java
        ),
        emptySet(),
        "childList"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "isShare"
    )

    @Volatile
    private var constructorRef: Constructor<SpaceInfo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SpaceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SpaceInfo? {
        var id_: Long? = null
        var name_: String? = null
        var pid_: Long? = null
        var url_: String? = null
        var icon_: String? = null
        var cityCode_: String? = null
        var area_: String? = null
        var address_: String? = null
        var deviceList_: List<Did>? = null
        var childList_: List<SpaceInfo>? = null
        var isShare_: Int? = 0
        var parentName_: String? = null
        // Bit n stands for constructor parameter n, from bit 2 for pid to bit 10 for isShare. All
        // bits start set, meaning absent, and each branch clears its bit once the key is read,
        // even when the value is a JSON null; id and name have no bit because they have no default
        // and are required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id_ = longAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here; a key that is
                    // absent fails later through missingProperty.
                    if (id_ == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name_ = stringAdapter.fromJson(reader)
                    if (name_ == null) throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    pid_ = nullableLongAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so null is passed instead of the default;
                    // for these nullable fields both are null.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    url_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    icon_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    cityCode_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    area_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    address_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    deviceList_ = mutableListOfDidAdapter.fromJson(reader)
                    if (deviceList_ == null) throw Util.unexpectedNull(
                        "deviceList",
                        "deviceList",
                        reader
                    )
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    childList_ = mutableListOfSpaceInfoAdapter.fromJson(reader)
                    if (childList_ == null) throw Util.unexpectedNull(
                        "childList",
                        "childList",
                        reader
                    )
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    isShare_ = intAdapter.fromJson(reader)
                    if (isShare_ == null) throw Util.unexpectedNull("isShare", "isShare", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    parentName_ = stringAdapter.fromJson(reader)
                    if (parentName_ == null) throw Util.unexpectedNull(
                        "parentName",
                        "parentName",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // 0xfffff803 is all ones except bits 2 to 10 (0x4 + 0x8 + ... + 0x400 = 0x7FC), meaning
        // every defaulted parameter was read. JSON that lacks only pid leaves bit 0x4 set, so
        // mask0 is 0xfffff807 and the else branch runs.
        return if (mask0 == 0xfffff803.toInt()) {
            // Every property with a default value was present, so the primary constructor is used
            @Suppress("UNCHECKED_CAST") val instance = SpaceInfo(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                name = name_ ?: throw Util.missingProperty("name", "name", reader),
                pid = pid_,
                url = url_,
                icon = icon_,
                cityCode = cityCode_,
                area = area_,
                address = address_,
                deviceList = deviceList_ as MutableList<Did>,
                childList = childList_ as MutableList<SpaceInfo>,
                isShare = isShare_!!,
            )
            instance
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<SpaceInfo> = this.constructorRef ?:
                    SpaceInfo::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // With bit 0x400 still set, isShare takes the class default of 0 whatever isShare_
            // holds, and the marker argument is always null.
            localConstructor.newInstance(
                /* id = */ id_ ?: throw Util.missingProperty("id", "id", reader),
                /* name = */ name_ ?: throw Util.missingProperty("name", "name", reader),
                /* pid = */ pid_,
                /* url = */ url_,
                /* icon = */ icon_,
                /* cityCode = */ cityCode_,
                /* area = */ area_,
                /* address = */ address_,
                /* deviceList = */ deviceList_,
                /* childList = */ childList_,
                /* isShare = */ isShare_,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }.also {
            // Applied to whichever instance was built; when the key is absent, parentName keeps
            // its initial empty string.
            parentName_?.let { pdName -> it.parentName = pdName }
        }
    }

    /**
     * Null values are rejected here; wrapping the adapter with nullSafe() handles them before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: SpaceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pid")
        nullableLongAdapter.toJson(writer, value_.pid)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("deviceList")
        mutableListOfDidAdapter.toJson(writer, value_.deviceList)
        writer.name("childList")
        mutableListOfSpaceInfoAdapter.toJson(writer, value_.childList)
        writer.name("isShare")
        intAdapter.toJson(writer, value_.isShare)
        writer.name("parentName")
        stringAdapter.toJson(writer, value_.parentName)
        writer.endObject()
    }

}
