package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    /**
     * The index of each name in this list must match its branch in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "applicationId", "clientId", "customerId", "deviceType", "grantType",
        "tenantId", "personalInfo", "isUpdated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "applicationId")

    /**
     * This is the only nullable adapter, so personalInfo is the only field that accepts a JSON
     * null.
     */
    private val nullablePersonalInfoAdapter: JsonAdapter<PersonalInfo?> =
        moshi.adapter<PersonalInfo?>(PersonalInfo::class.java, emptySet(), "personalInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isUpdated")

    /**
     * The constructor is looked up on first use and cached. Threads that race here each store the
     * same constructor, so no lock is used.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var accessToken: String? = null
        var applicationId: Int? = null
        var clientId: String? = null
        var customerId: String? = null
        var deviceType: String? = null
        var grantType: String? = null
        var tenantId: String? = null
        var personalInfo: PersonalInfo? = null
        var isUpdated: Boolean? = null
        // All bits start set, so every defaultable parameter uses its default unless its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. A key that is absent throws missingProperty
                // after the object ends.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> applicationId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                2 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                3 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                4 -> deviceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                5 -> grantType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("grantType", "grantType", reader)
                6 -> tenantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tenantId", "tenantId", reader)
                7 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    personalInfo = nullablePersonalInfoAdapter.fromJson(reader)
                    // Clear bit 7: personalInfo was present in the JSON.
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> isUpdated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUpdated", "isUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each set bit in mask0 asks the constructor to use that parameter's default. Only bit 7
        // (personalInfo) is ever cleared, so -1 and (1 shl 7).inv() gives -129, meaning
        // personalInfo was read and the plain constructor can take every value directly.
        if (mask0 == -129) {
            return UserInfo(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                    "accessToken", reader), applicationId = applicationId ?: throw
                Util.missingProperty("applicationId", "applicationId", reader),
                clientId = clientId
                    ?: throw Util.missingProperty("clientId", "clientId", reader),
                customerId = customerId ?: throw Util.missingProperty("customerId",
                    "customerId", reader), deviceType = deviceType ?: throw
                Util.missingProperty("deviceType", "deviceType", reader), grantType =
                    grantType ?: throw Util.missingProperty("grantType", "grantType",
                        reader), tenantId = tenantId ?: throw Util.missingProperty("tenantId",
                    "tenantId", reader), personalInfo = personalInfo
            ).apply {
                // isUpdated is not a constructor argument. When it is absent from the JSON, the
                // value set by the constructor is kept.
                this.isUpdated = isUpdated ?: this.isUpdated
            }
        } else {
            // personalInfo absent: use the synthetic defaults constructor so its default value applies.
            val localConstructor: Constructor<UserInfo> = this.constructorRef
                ?: UserInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    PersonalInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults. The trailing null fills the marker parameter that only this constructor
            // has.
            return localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                grantType ?: throw Util.missingProperty("grantType", "grantType", reader),
                tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
                personalInfo,
                mask0,
                null
            ).apply {
                this.isUpdated = isUpdated ?: this.isUpdated
            }
        }
    }

    /**
     * A null value throws. Callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("applicationId")
        intAdapter.toJson(writer, value_.applicationId)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("grantType")
        stringAdapter.toJson(writer, value_.grantType)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)
        writer.name("personalInfo")
        nullablePersonalInfoAdapter.toJson(writer, value_.personalInfo)
        writer.name("isUpdated")
        booleanAdapter.toJson(writer, value_.isUpdated)
        writer.endObject()
    }
}
