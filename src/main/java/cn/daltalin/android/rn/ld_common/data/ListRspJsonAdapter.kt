/*
 * Moshi adapter that reads and writes ListRsp<T> as a JSON object with pageNo, pageSize, totalPage
 * and list. The one type argument builds the List<T> delegate, and one shared Int adapter handles
 * the three counters. fromJson records which counters it read in a bit mask. If all three were
 * read it calls ListRsp directly; otherwise it uses a cached reflective constructor so that
 * missing counters take their declared defaults.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ListRspJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListRsp<T>>() {
  /**
   * Exactly one type must arrive, the element type for the List adapter below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns a matched name's index in this order, or -1, so the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNo",
      "pageSize", "totalPage", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageNo")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "list")

  /**
   * Filled on first reflective use; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ListRsp<T>>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ListRsp").append(')')
  }

  override fun fromJson(reader: JsonReader): ListRsp<T> {
    // The zeros only fill primitive slots; mask0 records what was actually read.
    var result0: Int? = 0
    var result1: Int? = 0
    var result2: Int? = 0
    var result3: List<T>? = null
    // Starts with all bits set; reading pageNo, pageSize and totalPage clears bits 0, 1 and 2,
    // giving 0xfffffff8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          result0 = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pageNo", "pageNo", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pageSize", "pageSize", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result2 = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPage", "totalPage", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // list has no mask bit: a JSON null throws here, and an absent key throws missingProperty
        // later.
        3 -> result3 = this.listOfTNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ListRsp<T>(
          pageNo = result0!!,
          pageSize = result1!!,
          totalPage = result2!!,
          list = result3 ?: throw Util.missingProperty("list", "list", reader)
      )
    } else {
      // Example: with only pageNo and list present, mask0 stays 0xfffffffe, so Kotlin's synthetic
      // defaults constructor fills pageSize and totalPage.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ListRsp<T>> = this.constructorRef ?:
          (ListRsp::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ListRsp<T>>).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3 ?: throw Util.missingProperty("list", "list", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; otherwise all four fields are written in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: ListRsp<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageNo")
    this.intAdapter.toJson(writer, value_.pageNo)
    writer.name("pageSize")
    this.intAdapter.toJson(writer, value_.pageSize)
    writer.name("totalPage")
    this.intAdapter.toJson(writer, value_.totalPage)
    writer.name("list")
    this.listOfTNullableAnyAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
