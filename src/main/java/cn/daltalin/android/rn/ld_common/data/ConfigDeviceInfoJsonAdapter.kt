/*
 * Converts ConfigDeviceInfo objects to and from JSON with Moshi, handing each property to an
 * adapter looked up once from the supplied Moshi instance. Reading walks the object's keys, stores
 * each recognised value in a local, and records in a bit mask which properties with constructor
 * defaults were present. When all thirteen such properties appear, the primary constructor is
 * called directly. Otherwise the Kotlin synthetic defaults constructor is looked up by reflection,
 * cached, and given the mask so that absent properties take their declared defaults. Writing emits
 * all fifteen keys in one fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapters are resolved once in the constructor, so a Moshi instance that cannot supply one for
 * Product, ConfigTokenInfo or the guide list type fails when this adapter is built, not at the
 * first read.
 */
class ConfigDeviceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigDeviceInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order. Inserting or reordering a name shifts every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product",
        "tokenInfo",
        "wifiAccount",
        "wifiPassword",
        "gatewaySn",
        "indicatorLightIsTrue",
        "scanGuide",
        "initGuide",
        "resetGuide",
        "configDeviceWay",
        "configNetworkWay",
        "did",
        "hasBind",
        "bindSuccess",
        "errorMsg")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    private val configTokenInfoAdapter: JsonAdapter<ConfigTokenInfo> =
        moshi.adapter(ConfigTokenInfo::class.java, emptySet(), "tokenInfo")

    /**
     * One adapter per distinct type is shared by every property of that type. This one serves all
     * non-null String properties, and the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wifiAccount")

    /**
     * Same String type as above, but kept apart because gatewaySn is the one property that may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gatewaySn")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "indicatorLightIsTrue")

    /**
     * Built with Types.newParameterizedType so that Moshi sees List<ConfigDeviceGuideInfo> and
     * decodes each element with that element type's adapter. It is shared by scanGuide, initGuide
     * and resetGuide.
     */
    private val mutableListOfConfigDeviceGuideInfoAdapter:
            JsonAdapter<MutableList<ConfigDeviceGuideInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ConfigDeviceGuideInfo::class.java), emptySet(), "scanGuide")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "configDeviceWay")

    @Volatile
    private var constructorRef: Constructor<ConfigDeviceInfo>? = null

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "ConfigDeviceInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigDeviceInfo").append(')')
    }

    /**
     * Throws if a present key holds JSON null for a non-null property, or if product or tokenInfo
     * is absent. When a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ConfigDeviceInfo {
        var product: Product? = null
        var tokenInfo: ConfigTokenInfo? = null
        var wifiAccount: String? = null
        var wifiPassword: String? = null
        var gatewaySn: String? = null
        // The synthetic constructor takes a primitive boolean and int, so these locals start
        // non-null. If the key is absent, the mask bit stays set and the constructor computes the
        // declared default instead of using this value.
        var indicatorLightIsTrue: Boolean? = false
        var scanGuide: MutableList<ConfigDeviceGuideInfo>? = null
        var initGuide: MutableList<ConfigDeviceGuideInfo>? = null
        var resetGuide: MutableList<ConfigDeviceGuideInfo>? = null
        var configDeviceWay: Int? = 0
        var configNetworkWay: String? = null
        var did: String? = null
        var hasBind: Boolean? = false
        var bindSuccess: Boolean? = false
        var errorMsg: String? = null
        // Starts with every bit set, and bit n stands for constructor parameter n. Each branch for
        // a property with a default clears its bit once the value is read. Bits 0 and 1 (product
        // and tokenInfo) are never cleared, because those parameters have no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = productAdapter.fromJson(reader)
                    // product and tokenInfo are required. An explicit null throws here, while an
                    // absent key is caught later by missingProperty.
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    tokenInfo = configTokenInfoAdapter.fromJson(reader)
                    if (tokenInfo == null) {
                        throw Util.unexpectedNull("tokenInfo", "tokenInfo", reader)
                    }
                }
                2 -> {
                    wifiAccount = stringAdapter.fromJson(reader)
                    if (wifiAccount == null) {
                        throw Util.unexpectedNull("wifiAccount", "wifiAccount", reader)
                    }
                    // Clears bit 2, the third constructor parameter. Later branches clear bits 3
                    // through 14 in parameter order.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    wifiPassword = stringAdapter.fromJson(reader)
                    if (wifiPassword == null) {
                        throw Util.unexpectedNull("wifiPassword", "wifiPassword", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // No null check here: a JSON null is accepted and still clears the bit, so the
                    // constructor receives null rather than its default.
                    gatewaySn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    indicatorLightIsTrue = booleanAdapter.fromJson(reader)
                    if (indicatorLightIsTrue == null) {
                        throw Util.unexpectedNull("indicatorLightIsTrue", "indicatorLightIsTrue",
                            reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    scanGuide = mutableListOfConfigDeviceGuideInfoAdapter.fromJson(reader)
                    if (scanGuide == null) {
                        throw Util.unexpectedNull("scanGuide", "scanGuide", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    initGuide = mutableListOfConfigDeviceGuideInfoAdapter.fromJson(reader)
                    if (initGuide == null) {
                        throw Util.unexpectedNull("initGuide", "initGuide", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    resetGuide = mutableListOfConfigDeviceGuideInfoAdapter.fromJson(reader)
                    if (resetGuide == null) {
                        throw Util.unexpectedNull("resetGuide", "resetGuide", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    configDeviceWay = intAdapter.fromJson(reader)
                    if (configDeviceWay == null) {
                        throw Util.unexpectedNull("configDeviceWay", "configDeviceWay", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    configNetworkWay = stringAdapter.fromJson(reader)
                    if (configNetworkWay == null) {
                        throw Util.unexpectedNull("configNetworkWay", "configNetworkWay", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    did = stringAdapter.fromJson(reader)
                    if (did == null) {
                        throw Util.unexpectedNull("did", "did", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    hasBind = booleanAdapter.fromJson(reader)
                    if (hasBind == null) {
                        throw Util.unexpectedNull("hasBind", "hasBind", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    bindSuccess = booleanAdapter.fromJson(reader)
                    if (bindSuccess == null) {
                        throw Util.unexpectedNull("bindSuccess", "bindSuccess", reader)
                    }
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    errorMsg = stringAdapter.fromJson(reader)
                    if (errorMsg == null) {
                        throw Util.unexpectedNull("errorMsg", "errorMsg", reader)
                    }
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8003 leaves only bits 0, 1 and 15 upward set, meaning bits 2 through 14 were all
        // cleared and every defaulted property was read. For example, if only gatewaySn is
        // missing, bit 4 stays set, the mask is 0xffff8013, and the else branch runs.
        if (mask == 0xffff8003.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ConfigDeviceInfo(
                product = product ?: throw Util.missingProperty("product", "product", reader),
                tokenInfo = tokenInfo ?: throw Util.missingProperty("tokenInfo", "tokenInfo",
                        reader),
                wifiAccount = wifiAccount as String,
                wifiPassword = wifiPassword as String,
                gatewaySn = gatewaySn,
                indicatorLightIsTrue = indicatorLightIsTrue as Boolean,
                scanGuide = scanGuide as MutableList<ConfigDeviceGuideInfo>,
                initGuide = initGuide as MutableList<ConfigDeviceGuideInfo>,
                resetGuide = resetGuide as MutableList<ConfigDeviceGuideInfo>,
                configDeviceWay = configDeviceWay as Int,
                configNetworkWay = configNetworkWay as String,
                did = did as String,
                hasBind = hasBind as Boolean,
                bindSuccess = bindSuccess as Boolean,
                errorMsg = errorMsg as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfigDeviceInfo> = this.constructorRef ?:
            ConfigDeviceInfo::class.java.getDeclaredConstructor(
                Product::class.java,
                ConfigTokenInfo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter. The constructor uses the default for every parameter whose bit is
            // still set and ignores the value passed for it, so a missing wifiAccount's null never
            // reaches the property.
            return localConstructor.newInstance(
                product ?: throw Util.missingProperty("product", "product", reader),
                tokenInfo ?: throw Util.missingProperty("tokenInfo", "tokenInfo", reader),
                wifiAccount,
                wifiPassword,
                gatewaySn,
                indicatorLightIsTrue,
                scanGuide,
                initGuide,
                resetGuide,
                configDeviceWay,
                configNetworkWay,
                did,
                hasBind,
                bindSuccess,
                errorMsg,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written in the options order. Reading the output back therefore clears all
     * thirteen mask bits and takes the direct constructor path, unless the writer drops a null
     * gatewaySn because it is not serializing nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigDeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("tokenInfo")
        configTokenInfoAdapter.toJson(writer, value_.tokenInfo)
        writer.name("wifiAccount")
        stringAdapter.toJson(writer, value_.wifiAccount)
        writer.name("wifiPassword")
        stringAdapter.toJson(writer, value_.wifiPassword)
        writer.name("gatewaySn")
        nullableStringAdapter.toJson(writer, value_.gatewaySn)
        writer.name("indicatorLightIsTrue")
        booleanAdapter.toJson(writer, value_.indicatorLightIsTrue)
        writer.name("scanGuide")
        mutableListOfConfigDeviceGuideInfoAdapter.toJson(writer, value_.scanGuide)
        writer.name("initGuide")
        mutableListOfConfigDeviceGuideInfoAdapter.toJson(writer, value_.initGuide)
        writer.name("resetGuide")
        mutableListOfConfigDeviceGuideInfoAdapter.toJson(writer, value_.resetGuide)
        writer.name("configDeviceWay")
        intAdapter.toJson(writer, value_.configDeviceWay)
        writer.name("configNetworkWay")
        stringAdapter.toJson(writer, value_.configNetworkWay)
        writer.name("did")
        stringAdapter.toJson(writer, value_.did)
        writer.name("hasBind")
        booleanAdapter.toJson(writer, value_.hasBind)
        writer.name("bindSuccess")
        booleanAdapter.toJson(writer, value_.bindSuccess)
        writer.name("errorMsg")
        stringAdapter.toJson(writer, value_.errorMsg)
        writer.endObject()
    }
}
