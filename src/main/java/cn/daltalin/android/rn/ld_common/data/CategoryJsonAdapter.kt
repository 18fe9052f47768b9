/*
 * Converts Category objects to and from JSON objects through Moshi, handing each field to a
 * per-type adapter taken from the Moshi instance. fromJson reads fields in any order and records
 * in a bit mask which of the seven constructor fields were present. It then builds the object
 * either with a plain constructor call or through a cached reflective constructor that fills in
 * defaults. Finally it applies the three mutable item fields. toJson writes all ten fields in one
 * fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  /**
   * The index of each name here is the value selectName returns in fromJson, so reordering these
   * names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "uuid", "kindUuid", "name", "nameEn", "type", "products", "itemExpand",
      "itemGroupPosition", "itemSublist")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uuid")

  private val mutableListOfProductAdapter: JsonAdapter<MutableList<Product>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Product::class.java),
      emptySet(), "products")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "itemExpand")

  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "itemSublist")

  override fun toString(): String = "GeneratedJsonAdapter(Category)"

  override fun fromJson(reader: JsonReader): Category {
    var code: String? = null
    // Primitive slots start at 0 rather than null because the reflective constructor takes
    // primitive int parameters and cannot receive a null for them; when the key is absent, the
    // mask makes the constructor ignore this placeholder.
    var uuid: Int? = 0
    var kindUuid: Int? = 0
    var name: String? = null
    var nameEn: String? = null
    var type: String? = null
    var products: MutableList<Product>? = null
    var itemExpand: Boolean? = null
    var itemGroupPosition: Int? = null
    var itemSublist: List<Any?>? = null
    var itemSublistSet: Boolean = false
    // Bit i stays set while constructor parameter i is missing; each branch below clears its own
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          uuid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          kindUuid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindUuid",
              "kindUuid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "nameEn",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          products = mutableListOfProductAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "products", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // itemExpand, itemGroupPosition and itemSublist are not constructor parameters, so their
        // branches leave the mask untouched and they are assigned after construction.
        7 -> {
          itemExpand = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemExpand",
              "itemExpand", reader)
        }
        8 -> {
          itemGroupPosition = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("itemGroupPosition", "itemGroupPosition", reader)
        }
        9 -> {
          // A JSON null is accepted here, so a separate flag is needed to tell an explicit null
          // apart from an absent key.
          itemSublist = nullableListOfNullableAnyAdapter.fromJson(reader)
          itemSublistSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localCategory: Category
    // 0xffffff80 means the low seven bits are all clear, so every constructor field was read. For
    // example, if only code and uuid are present, the mask is 0xfffffffc, which does not match and
    // takes the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      localCategory = Category(
          code = code as String,
          uuid = uuid!!,
          kindUuid = kindUuid!!,
          name = name as String,
          nameEn = nameEn as String,
          type = type as String,
          products = products as MutableList<Product>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Category> = this.constructorRef ?:
          Category::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // In the mask passed here, set bits tell Kotlin's default-argument constructor to use its
      // own default for that parameter. With 0xfffffffc, kindUuid through products get their
      // defaults, and the null values passed for them are ignored.
      localCategory = localConstructor.newInstance(
          code,
          uuid,
          kindUuid,
          name,
          nameEn,
          type,
          products,
          mask0,
          null
      )
    }
    // When the key was absent, the value the new object already holds is kept.
    localCategory.itemExpand = itemExpand ?: localCategory.itemExpand
    localCategory.itemGroupPosition = itemGroupPosition ?: localCategory.itemGroupPosition
    if (itemSublistSet) {
      localCategory.itemSublist = itemSublist
    }
    return localCategory
  }

  /**
   * A null Category is rejected instead of being written as JSON null; callers that need null must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("uuid")
    intAdapter.toJson(writer, value_.uuid)
    writer.name("kindUuid")
    intAdapter.toJson(writer, value_.kindUuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nameEn")
    stringAdapter.toJson(writer, value_.nameEn)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("products")
    // The products list is passed through toMutableList, so the list adapter receives a new
    // MutableList rather than the object's own list.
    mutableListOfProductAdapter.toJson(writer, value_.products?.toMutableList())
    writer.name("itemExpand")
    booleanAdapter.toJson(writer, value_.itemExpand)
    writer.name("itemGroupPosition")
    intAdapter.toJson(writer, value_.itemGroupPosition)
    writer.name("itemSublist")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.itemSublist)
    writer.endObject()
  }
}
