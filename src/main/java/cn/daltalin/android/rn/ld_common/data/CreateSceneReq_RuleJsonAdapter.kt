/*
 * Converts CreateSceneReq.Rule objects to and from JSON with Moshi; each holds an optional id,
 * plus a mode and an actions list that both reject JSON null. fromJson reads the three keys in any
 * order and clears one mask bit per key seen. It uses the plain constructor when all three
 * appeared, and otherwise a cached reflective defaults constructor driven by the mask. Action
 * elements go through whatever adapter Moshi supplies for CreateSceneReq.Rule.Action. toJson
 * writes id, mode and actions in that order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateSceneReq_RuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateSceneReq.Rule>() {
  /**
   * Indexes 0, 1 and 2 correspond to the bits 0, 1 and 2 cleared in fromJson, so reordering these
   * names means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mode", "actions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mode")

  private val mutableListOfActionAdapter: JsonAdapter<MutableList<CreateSceneReq.Rule.Action>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      CreateSceneReq.Rule.Action::class.java), emptySet(), "actions")

  /**
   * Filled on the first read that misses a key, then reused; volatile so the stored constructor is
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CreateSceneReq.Rule>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateSceneReq.Rule").append(')') }

  public override fun fromJson(reader: JsonReader): CreateSceneReq.Rule {
    var id: Int? = null
    var mode: String? = null
    var actions: MutableList<CreateSceneReq.Rule.Action>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
              reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          // A null actions value fails here immediately rather than becoming an empty list or a
          // default.
          actions = mutableListOfActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "actions", "actions", reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys clears bits 0 to 2, giving 0xfffffff8; with actions missing, mask0 is
    // 0xfffffffc and the reflective path is taken.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CreateSceneReq.Rule(id, mode!!, actions!!) as CreateSceneReq.Rule
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CreateSceneReq.Rule> = this.constructorRef ?:
        CreateSceneReq.Rule::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Absent mode or actions are passed as null with their bits still set, so the defaults
    // constructor decides their values from mask0.
    return localConstructor.newInstance(id, mode, actions, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateSceneReq.Rule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("actions")
    mutableListOfActionAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
