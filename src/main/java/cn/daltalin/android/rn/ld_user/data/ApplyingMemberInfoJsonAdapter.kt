/*
 * Turns JSON objects into ApplyingMemberInfo values and back with Moshi, mapping each of nine JSON
 * names to one constructor parameter. fromJson reads names in any order through the options table,
 * rejects explicit nulls for non-null fields, and tracks in a bitmask which of the two defaulted
 * parameters, userName and userSex, appeared. When both appeared it calls the constructor
 * directly; otherwise it reflectively calls the constructor that takes the mask, caching that
 * lookup in constructorRef. toJson writes all nine fields in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApplyingMemberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyingMemberInfo>() {

    /**
     * The position of each name here is the value selectName returns, so the list must stay in
     * step with the branches of the when in fromJson; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
            "userHeadImg", "userId", "userName", "userNickname", "userPhone", "userSex",
            "userType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Same String lookup as stringAdapter, but its result may be null; it serves userHeadImg and
     * userNickname, which accept a JSON null or an absent key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userHeadImg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "userSex")

    @Volatile
    private var constructorRef: Constructor<ApplyingMemberInfo>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ApplyingMemberInfo").append(')') }

    override fun fromJson(reader: JsonReader): ApplyingMemberInfo {
        var id: Long? = null
        var status: String? = null
        var userHeadImg: String? = null
        var userId: String? = null
        var userName: String? = null
        var userNickname: String? = null
        var userPhone: String? = null
        // Starts at 0 rather than null so the non-null userSex argument has a value even when the
        // key is absent; the still-set mask bit then tells the constructor to use its own default
        // instead.
        var userSex: Int? = 0
        var userType: Int? = null
        // All bits set means every defaulted parameter is missing; a bit is cleared when its
        // parameter is read, bit 4 for userName and bit 7 for userSex, matching their parameter
        // positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                2 -> {
                    userHeadImg = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                }
                4 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                            "userName", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    userNickname = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    userPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPhone",
                            "userPhone", reader)
                }
                7 -> {
                    userSex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSex",
                            "userSex", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    userType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                            "userType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted fields were read: -1 with bits 4 and 7 cleared equals 0xffffff6f. If only
        // userSex is present, mask0 is 0xffffff7f and the reflective branch runs instead.
        if (mask0 == 0xffffff6f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApplyingMemberInfo(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    userHeadImg = userHeadImg,
                    userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                    userName = userName!!,
                    userNickname = userNickname,
                    userPhone = userPhone ?: throw Util.missingProperty("userPhone", "userPhone",
                            reader),
                    userSex = userSex!!,
                    userType = userType ?: throw Util.missingProperty("userType", "userType",
                            reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ApplyingMemberInfo::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the nine values, then mask0 so each still-set bit makes the constructor
            // substitute its default for that argument (such as a null userName), then null for
            // the marker parameter; required fields that are absent still throw missingProperty
            // here.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    userHeadImg,
                    userId ?: throw Util.missingProperty("userId", "userId", reader),
                    userName,
                    userNickname,
                    userPhone ?: throw Util.missingProperty("userPhone", "userPhone", reader),
                    userSex,
                    userType ?: throw Util.missingProperty("userType", "userType", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApplyingMemberInfo?) {
        if (value_ == null) {
            // A null value cannot be written as an object here; callers that need null output must
            // use the nullSafe wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("userHeadImg")
        nullableStringAdapter.toJson(writer, value_.userHeadImg)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userNickname")
        nullableStringAdapter.toJson(writer, value_.userNickname)
        writer.name("userPhone")
        stringAdapter.toJson(writer, value_.userPhone)
        writer.name("userSex")
        intAdapter.toJson(writer, value_.userSex)
        writer.name("userType")
        intAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }
}
