/*
 * Converts RecomSpaceInfo to and from a JSON object keyed id, title and configList, handing each
 * value to a Moshi adapter for its type. Reading rejects an explicit null for any key and records
 * in a bit mask whether configList appeared. If it did, the plain constructor builds the result;
 * otherwise a cached, reflectively found defaults constructor lets the class fill configList
 * itself. Writing emits all three keys in that order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecomSpaceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecomSpaceInfo>() {
    /**
     * Positions in this list are the indexes selectName returns below, so reordering the names
     * would route values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "configList")
    
    private val longAdapter: JsonAdapter<Long> = 
        moshi.adapter(Long::class.java, setOf(), "id")
    
    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter(String::class.java, setOf(), "title")
    
    private val mutableListOfRecomSubSpaceAdapter: JsonAdapter<MutableList<RecomSubSpace>> = 
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, RecomSubSpace::class.java),
            setOf(),
            "configList"
        )
    
    /**
     * Looked up on first need and then reused; concurrent first calls may each do the lookup,
     * which only repeats work because the result is the same.
     */
    @Volatile
    private var constructorRef: Constructor<RecomSpaceInfo>? = null
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecomSpaceInfo"})"
    }
    
    override fun fromJson(reader: JsonReader): RecomSpaceInfo {
        var id: Long? = null
        var title: String? = null
        var configList: MutableList<RecomSubSpace>? = null
        // Bit 2 (value 4) stays set while configList is absent; starting from -1, the value
        // becomes -5 once that key is read.
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                
                2 -> {
                    configList = mutableListOfRecomSubSpaceAdapter.fromJson(reader)
                    if (configList == null) {
                        throw Util.unexpectedNull("configList", "configList", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // This equals -5 only when configList was read; JSON holding just id and title leaves -1
        // and takes the reflective branch.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters of the default constructor are nonnull, so we can use it.
            RecomSpaceInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                configList = configList as MutableList<RecomSubSpace>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecomSpaceInfo> = this.constructorRef ?: 
                RecomSpaceInfo::class.java.getDeclaredConstructor(
                    Long::class.java, String::class.java, MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // configList arrives null with its mask bit set, and the trailing null fills the
            // marker slot, so the constructor applies configList's default; a missing id or title
            // still throws first.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                configList,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: RecomSpaceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("configList")
        mutableListOfRecomSubSpaceAdapter.toJson(writer, value_.configList)
        writer.endObject()
    }
}
