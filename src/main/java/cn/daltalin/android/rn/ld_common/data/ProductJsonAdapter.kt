/*
 * Reads and writes a Product as a JSON object with twelve named fields, one Int and eleven
 * Strings. fromJson matches each incoming name against the options table, decodes the value with
 * the shared Int or String adapter, and clears that field's bit in a mask. When every field was
 * present, it calls the Product constructor directly. Otherwise it passes the mask to Kotlin's
 * synthetic default-argument constructor, which is found by reflection once and then cached.
 * toJson writes all twelve fields in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * branch numbers and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
        "productCode", "productModel", "productName", "productNameEn", "productPic",
        "productRandomCode", "category", "configNetModel", "apConfigName", "configNetworkType",
        "vendor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "productId")

    /**
     * One String adapter serves all eleven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productCode")

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<Product>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Product {
        // Starts at 0 instead of null so that the reflective constructor never receives null for
        // its primitive int parameter when the field is absent; the default then replaces the 0.
        var productId: Int? = 0
        reader.beginObject()

        var productCode: String? = null
        var productModel: String? = null
        var productName: String? = null
        var productNameEn: String? = null
        var productPic: String? = null
        var productRandomCode: String? = null
        var category: String? = null
        var configNetModel: String? = null
        var apConfigName: String? = null
        var configNetworkType: String? = null
        var vendor: String? = null
        // Bit i stands for option i. All bits start set, meaning "use the default", and each field
        // read clears its bit, so after all twelve fields the value is 0xfffff000.
        var mask0 = -1
        while (reader.hasNext()) {
            // -1 means the name is not in options; the name and its value are both skipped, so
            // unknown fields are ignored and a repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws rather than falling back to a default; only
                    // an absent field gets the default.
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "productId", reader)

                    // Clears bit 0; the other branches clear bits 1 through 11 the same way.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
                        "productCode", reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    productModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productModel",
                        "productModel", reader)

                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
                        "productName", reader)

                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    productNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNameEn",
                        "productNameEn", reader)

                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    productPic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPic",
                        "productPic", reader)

                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    productRandomCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productRandomCode",
                        "productRandomCode", reader)

                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)

                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    configNetModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configNetModel",
                        "configNetModel", reader)

                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    apConfigName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apConfigName",
                        "apConfigName", reader)

                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    configNetworkType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configNetworkType",
                        "configNetworkType", reader)

                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor",
                        "vendor", reader)

                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only productId and vendor arrived, mask0 is -1 with bits 0 and 11 cleared,
        // which is 0xfffff7fe, so the reflective path runs and the other ten parameters take their
        // defaults.
        if (mask0 == 0xfffff000.toInt()) {
            // Every bit was cleared, so each variable was set from non-null JSON and the !!
            // assertions hold.
            return Product(
                productId = productId!!,
                productCode = productCode!!,
                productModel = productModel!!,
                productName = productName!!,
                productNameEn = productNameEn!!,
                productPic = productPic!!,
                productRandomCode = productRandomCode!!,
                category = category!!,
                configNetModel = configNetModel!!,
                apConfigName = apConfigName!!,
                configNetworkType = configNetworkType!!,
                vendor = vendor!!
            )
        } else {
            // The parameter types are the twelve fields, then the Int mask and the marker type
            // Kotlin adds to default-argument constructors; this list must track Product's
            // constructor signature.
            val localConstructor: Constructor<Product> = this.constructorRef ?:
            Product::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Null values passed for absent strings are ignored because their mask bits tell the
            // constructor to use defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(productId, productCode, productModel,
                productName, productNameEn, productPic, productRandomCode, category, configNetModel,
                apConfigName, configNetworkType, vendor, mask0, null)
        }
    }

    /**
     * Writes every field, including fields that equal their defaults, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("productCode")
        stringAdapter.toJson(writer, value_.productCode)
        writer.name("productModel")
        stringAdapter.toJson(writer, value_.productModel)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("productNameEn")
        stringAdapter.toJson(writer, value_.productNameEn)
        writer.name("productPic")
        stringAdapter.toJson(writer, value_.productPic)
        writer.name("productRandomCode")
        stringAdapter.toJson(writer, value_.productRandomCode)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("configNetModel")
        stringAdapter.toJson(writer, value_.configNetModel)
        writer.name("apConfigName")
        stringAdapter.toJson(writer, value_.apConfigName)
        writer.name("configNetworkType")
        stringAdapter.toJson(writer, value_.configNetworkType)
        writer.name("vendor")
        stringAdapter.toJson(writer, value_.vendor)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of GeneratedJsonAdapter(Product).
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Product")
            append(')')
        }
}
