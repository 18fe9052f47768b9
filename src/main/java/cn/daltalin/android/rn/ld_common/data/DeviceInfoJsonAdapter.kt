/*
 * Converts DeviceInfo objects to and from JSON objects for Moshi. fromJson matches each key
 * against a fixed list of names and hands its value to the per-type adapters built in the
 * constructor. It uses a bitmask to track which of the defaulted constructor parameters were seen.
 * From that mask it either calls the DeviceInfo constructor directly or calls the Kotlin defaults
 * constructor, found by reflection and cached. rnSpacePath is not a constructor parameter, so it
 * is assigned after construction. toJson writes every property, in the same order as the option
 * list.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeviceInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceInfo>() {
  /**
   * Holds the reflectively looked-up defaults constructor once the first incomplete object has
   * been parsed. It is volatile so that a value cached by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceInfo>? = null

  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; any key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("did", "deviceName", "productId",
      "productName", "productPic", "productModel", "userId", "gateWayDeviceId", "gmtCreate",
      "gmtModify", "virs", "category", "urnType", "vendor", "alarmType", "projectId", "deleted",
      "mac", "networkModel", "configNetModel", "shadowData", "extraData", "rnSpacePath")

  /**
   * Used for both did and projectId, which are the only string properties that reject null; "did"
   * is only the field name passed to Moshi's lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "did")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceName")

  /**
   * Reads and writes the virs array as a List of DeviceInfo.Vir using whatever adapter Moshi
   * resolves for the element type.
   */
  private val nullableListOfVirAdapter: JsonAdapter<List<DeviceInfo.Vir>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceInfo.Vir::class.java),
      emptySet(), "virs")

  /**
   * Backs the primitive properties alarmType and deleted.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "alarmType")

  private val nullableDeviceStatusInfoAdapter: JsonAdapter<DeviceStatusInfo?> =
      moshi.adapter(DeviceStatusInfo::class.java, emptySet(), "shadowData")

  /**
   * A capacity of 32 exactly fits "GeneratedJsonAdapter(DeviceInfo)": 21 characters of prefix, 10
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceInfo").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceInfo {
    // Starts with all bits set; a set bit tells the defaults constructor to use a parameter's
    // default value. Reading did, alarmType, projectId or deleted clears bit 0, 14, 15 or 16
    // respectively, and no other bit is ever cleared.
    var _mask0 = -1
    var did: String? = null
    var deviceName: String? = null
    var productId: String? = null
    var productName: String? = null
    var productPic: String? = null
    var productModel: String? = null
    var userId: String? = null
    var gateWayDeviceId: String? = null
    var gmtCreate: String? = null
    var gmtModify: String? = null
    var virs: List<DeviceInfo.Vir>? = null
    var category: String? = null
    var urnType: String? = null
    var vendor: String? = null
    // The 0 placeholder matters only when the key is absent: the reflective call then still has an
    // int to pass in the primitive slot, and the set mask bit makes the default apply instead.
    var alarmType: Int? = 0
    var projectId: String? = null
    var deleted: Int? = 0
    var mac: String? = null
    var networkModel: String? = null
    var configNetModel: String? = null
    var shadowData: DeviceStatusInfo? = null
    var extraData: String? = null
    var rnSpacePath: String? = null
    // Separates "key absent" from "key present with null", because a null rnSpacePath is itself a
    // valid value to assign.
    var rnSpacePathSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            did = stringAdapter.fromJson(reader)
            if (did == null) {
                throw Util.unexpectedNull("did", "did", reader)
            }
            // Clearing bit 0 records that did came from the JSON, so its default must not replace
            // it.
            _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            deviceName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            productId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            productName = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            productPic = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            productModel = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            userId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
            gateWayDeviceId = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
            gmtCreate = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
            gmtModify = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
            virs = nullableListOfVirAdapter.fromJson(reader)
        }
        11 -> {
            category = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
            urnType = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
            vendor = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
            alarmType = intAdapter.fromJson(reader)
            // A JSON null is rejected here even though the key is optional; only a missing key
            // falls back to the default.
            if (alarmType == null) {
                throw Util.unexpectedNull("alarmType", "alarmType", reader)
            }
            _mask0 = _mask0 and 0xffffbfff.toInt()
        }
        15 -> {
            projectId = stringAdapter.fromJson(reader)
            if (projectId == null) {
                throw Util.unexpectedNull("projectId", "projectId", reader)
            }
            _mask0 = _mask0 and 0xffff7fff.toInt()
        }
        16 -> {
            deleted = intAdapter.fromJson(reader)
            if (deleted == null) {
                throw Util.unexpectedNull("deleted", "deleted", reader)
            }
            _mask0 = _mask0 and 0xfffeffff.toInt()
        }
        17 -> {
            mac = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
            networkModel = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
            configNetModel = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
            shadowData = nullableDeviceStatusInfoAdapter.fromJson(reader)
        }
        21 -> {
            extraData = nullableStringAdapter.fromJson(reader)
        }
        22 -> {
            // Only this flag records that the key was seen; no mask bit is involved because the
            // value is applied after construction.
            rnSpacePath = nullableStringAdapter.fromJson(reader)
            rnSpacePathSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe3ffe is all ones with bits 0, 14, 15 and 16 cleared, so the direct constructor is used
    // only when all four defaulted keys were read. If only "deleted" is missing, the mask stays
    // 0xffff3ffe and the reflective branch runs instead.
    val localResult0 = if (_mask0 == 0xfffe3ffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeviceInfo(
          did = did!!,
          deviceName = deviceName,
          productId = productId,
          productName = productName,
          productPic = productPic,
          productModel = productModel,
          userId = userId,
          gateWayDeviceId = gateWayDeviceId,
          gmtCreate = gmtCreate,
          gmtModify = gmtModify,
          virs = virs,
          category = category,
          urnType = urnType,
          vendor = vendor,
          alarmType = alarmType!!,
          projectId = projectId!!,
          deleted = deleted!!,
          mac = mac,
          networkModel = networkModel,
          configNetModel = configNetModel,
          shadowData = shadowData,
          extraData = extraData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val initializerCache = this.constructorRef ?:
          DeviceInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          DeviceStatusInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the 22 constructor values in declaration order, then the mask and then
      // null for the Util.DEFAULT_CONSTRUCTOR_MARKER slot. This must stay in step with the
      // parameter types listed in getDeclaredConstructor.
      initializerCache.newInstance(
          did, // 0
          deviceName, // 1
          productId, // 2
          productName, // 3
          productPic, // 4
          productModel, // 5
          userId, // 6
          gateWayDeviceId, // 7
          gmtCreate, // 8
          gmtModify, // 9
          virs, // 10
          category, // 11
          urnType, // 12
          vendor, // 13
          alarmType, // 14
          projectId, // 15
          deleted, // 16
          mac, // 17
          networkModel, // 18
          configNetModel, // 19
          shadowData, // 20
          extraData, // 21
          _mask0, // 22
          null // 23
      )
    }
    // Runs after both construction paths, so an rnSpacePath key overrides the object's initial
    // value whichever constructor was used.
    return localResult0.apply {
      if (rnSpacePathSet) {
        this.rnSpacePath = rnSpacePath
      }
    }
  }

  /**
   * Writes all 23 keys in option-list order. Null properties pass through the nullable adapters,
   * and the writer's serializeNulls setting decides whether they appear as JSON nulls or are
   * dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("deviceName")
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("productPic")
    nullableStringAdapter.toJson(writer, value_.productPic)
    writer.name("productModel")
    nullableStringAdapter.toJson(writer, value_.productModel)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("gateWayDeviceId")
    nullableStringAdapter.toJson(writer, value_.gateWayDeviceId)
    writer.name("gmtCreate")
    nullableStringAdapter.toJson(writer, value_.gmtCreate)
    writer.name("gmtModify")
    nullableStringAdapter.toJson(writer, value_.gmtModify)
    writer.name("virs")
    nullableListOfVirAdapter.toJson(writer, value_.virs)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("urnType")
    nullableStringAdapter.toJson(writer, value_.urnType)
    writer.name("vendor")
    nullableStringAdapter.toJson(writer, value_.vendor)
    writer.name("alarmType")
    intAdapter.toJson(writer, value_.alarmType)
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("deleted")
    intAdapter.toJson(writer, value_.deleted)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("networkModel")
    nullableStringAdapter.toJson(writer, value_.networkModel)
    writer.name("configNetModel")
    nullableStringAdapter.toJson(writer, value_.configNetModel)
    writer.name("shadowData")
    nullableDeviceStatusInfoAdapter.toJson(writer, value_.shadowData)
    writer.name("extraData")
    nullableStringAdapter.toJson(writer, value_.extraData)
    writer.name("rnSpacePath")
    nullableStringAdapter.toJson(writer, value_.rnSpacePath)
    writer.endObject()
  }
}
