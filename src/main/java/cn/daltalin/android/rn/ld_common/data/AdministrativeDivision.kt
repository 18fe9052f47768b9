/*
 * Loads province, city, area and street records from four JSON assets through one lazily built
 * instance, and exposes each set as a list sorted by pinyin. Each property initializer reads its
 * asset with readStringFromAssets, parses it through MoshiUtils into a mutable list and sorts that
 * list in place; if parsing yields null, the property stays null. The region classes share
 * BaseRegion's fields, where pinyin defaults to the name converted by Pinyin with no separator. In
 * JSON, parentCode is read from the key provinceCode, cityCode or areaCode, depending on the
 * subclass.
 */
package cn.daltalin.android.rn.ld_common.data

import android.content.Context
import android.content.res.AssetManager
import android.os.Parcel
import android.os.Parcelable

import cn.daltalin.android.rn.ld_common.json.MoshiUtils

import com.torrezo.lib_base.utils.Global
import com.github.promeg.pinyinhelper.Pinyin
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 行政区域信息
 */
class AdministrativeDivision private constructor() {

    companion object {

        /**
         * 实例对象
         */
        val instance: AdministrativeDivision by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Creation runs under a lock on first access, so all four assets are read and parsed
            // at that moment, on the calling thread, using Global.context.
            AdministrativeDivision()
        }

        /**
         * Returns the whole asset as one string with line breaks removed; on IOException it prints
         * the trace and returns whatever was collected before the failure, possibly nothing.
         */
        private fun readStringFromAssets(context: Context, fileName: String): String {
            val assetManager: AssetManager = context.assets
            val stringBuffer = StringBuffer()
            var inputStream: InputStream? = null
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                inputStream = assetManager.open(fileName)
                inputStreamReader = InputStreamReader(inputStream)
                bufferedReader = BufferedReader(inputStreamReader)
                var bufferString: String?
                // 下面这个会一次取一行
                stringBuffer.append(bufferedReader.readLine())
                // The also block stores each line in bufferString before the null check, which
                // ends the loop at end of stream; for example, the lines "[{" and "}]" join into
                // "[{}]".
                while (bufferedReader.readLine().also { bufferString = it } != null) {
                    stringBuffer.append(bufferString)
                }
                bufferedReader.close()
                inputStreamReader.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs on both the normal and the failing path, closing whichever of the three
                // streams were created before an exception.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close()
                    }
                    if (inputStreamReader != null) {
                        inputStreamReader.close()
                    }
                    if (inputStream != null) {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The text is returned even after a read error, so a truncated document reaches the
            // Moshi parser unchanged.
            return stringBuffer.toString()
        }
    }

    /**
     * 省
     */
    val provinceList: List<Province>? = MoshiUtils.instance.fromJson<MutableList<Province>>(
        readStringFromAssets(Global.context, "provinces.json"), List::class.java, Province::class.java
    )?.apply { sortBy { it.pinyin } }

    /**
     * 市
     */
    val cityList: List<City>? = MoshiUtils.instance.fromJson<MutableList<City>>(
        readStringFromAssets(Global.context, "cities.json"), List::class.java, City::class.java
    )?.apply { sortBy { it.pinyin } }

    /**
     * 区
     */
    val areaList: List<Area>? = MoshiUtils.instance.fromJson<MutableList<Area>>(
        readStringFromAssets(Global.context, "areas.json"), List::class.java, Area::class.java
    )?.apply { sortBy { it.pinyin } }

    /**
     * 街道
     */
    val streetList: List<Street>? = MoshiUtils.instance.fromJson<MutableList<Street>>(
        readStringFromAssets(Global.context, "streets.json"), List::class.java, Street::class.java
    )?.apply { sortBy { it.pinyin } }

    /**
     * 基础行政区域
     */
    @JsonClass(generateAdapter = true)
    open class BaseRegion(
        open val code: String,
        open val name: String,
        open var parentCode: String? = null,
        open val pinyin: String = Pinyin.toPinyin(name, ""),
        open val childList: List<BaseRegion> = mutableListOf(),
    ) : Parcelable {

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order code, name, parentCode, pinyin, child count, children must match the reads in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(parentCode)
            parcel.writeString(pinyin)
            // The size goes first so the reader knows how many children follow.
            parcel.writeInt(childList.size)
            for (item in childList) {
                // writeParcelable also records the child's class name, so each child is rebuilt
                // with its own class's CREATOR.
                parcel.writeParcelable(item, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<BaseRegion> {
            override fun createFromParcel(parcel: Parcel): BaseRegion {
                // The non-null assertions throw if the parcel holds null for code, name or pinyin.
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                val parentCode = parcel.readString()
                val pinyin = parcel.readString()!!
                val childCount = parcel.readInt()
                val childList = ArrayList<BaseRegion>(childCount)
                for (index in 0 until childCount) {
                    // A child that reads back as null is skipped, so the rebuilt list can be
                    // shorter than childCount.
                    parcel.readParcelable<BaseRegion>(BaseRegion::class.java.classLoader)?.let { item ->
                        childList.add(item)
                    }
                }
                // The stored pinyin is passed in, so it is not recomputed from the name here.
                return BaseRegion(code, name, parentCode, pinyin, childList)
            }

            override fun newArray(size: Int): Array<BaseRegion?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 省/直辖市
     */
    @JsonClass(generateAdapter = true)
    open class Province(
        override val code: String,
        override val name: String
    ) : BaseRegion(code, name) {

        /**
         * Only code and name are written. When read back, Province(code, name) leaves parentCode
         * null, recomputes pinyin from the name and gives an empty childList.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Province> {
            /**
             * Reads the two strings in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): Province {
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                return Province(code, name)
            }

            override fun newArray(size: Int): Array<Province?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 市
     */
    @JsonClass(generateAdapter = true)
    open class City(
        override val code: String,
        override val name: String,
        @Json(name = "provinceCode") override var parentCode: String?
    ) : BaseRegion(code, name, parentCode) {

        /**
         * Writes only code, name and parentCode; pinyin is recomputed from the name and childList
         * is empty after reading.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(parentCode)
        }

        companion object CREATOR : Parcelable.Creator<City> {
            /**
             * Reads the three values in write order. parentCode may be null, but code and name
             * must be present.
             */
            override fun createFromParcel(parcel: Parcel): City {
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                val parentCode = parcel.readString()
                return City(code, name, parentCode)
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 县/区
     */
    @JsonClass(generateAdapter = true)
    open class Area(
        override val code: String,
        override val name: String,
        @Json(name = "cityCode") override var parentCode: String?
    ) : BaseRegion(code, name, parentCode) {

        /**
         * Same three-field layout as City, so an Area comes back without children and with pinyin
         * rebuilt from its name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(parentCode)
        }

        companion object CREATOR : Parcelable.Creator<Area> {
            /**
             * Reads code, name and parentCode in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): Area {
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                val parentCode = parcel.readString()
                return Area(code, name, parentCode)
            }

            override fun newArray(size: Int): Array<Area?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 街道/乡镇
     */
    @JsonClass(generateAdapter = true)
    open class Street(
        override val code: String,
        override val name: String,
        @Json(name = "areaCode") override var parentCode: String?
    ) : BaseRegion(code, name, parentCode) {

        /**
         * Same three-field layout as City and Area; the street's parentCode comes back unchanged,
         * including null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(parentCode)
        }

        companion object CREATOR : Parcelable.Creator<Street> {
            /**
             * Reads back the three values, in the order they were written, into a new Street.
             */
            override fun createFromParcel(parcel: Parcel): Street {
                val code = parcel.readString()!!
                val name = parcel.readString()!!
                val parentCode = parcel.readString()
                return Street(code, name, parentCode)
            }

            override fun newArray(size: Int): Array<Street?> {
                return arrayOfNulls(size)
            }
        }

    }

}
