/*
 * Keeps security settings and short string histories in the MMKV instance "security". A list is
 * written into a Parcel, marshalled to bytes, and stored under the caller's key. get reads it back
 * the same way. The door-open light-screen flag is stored as a plain boolean.
 */
package cn.daltalin.android.rn.ld_security.persistence

import android.os.Parcel
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object SecurityKV: MMKVOwner {

    private const val DOOR_OPEN_LIGHT_SCREEN = "DOOR_OPEN_LIGHT_SCREEN"
    const val FACE_KEY = "face"


    override val kv: MMKV = MMKV.mmkvWithID("security")

    fun save(key: String, histories: List<String>) {
        Parcel.obtain().apply {
            // Only the first 10 entries are kept, so a list of 15 is stored as 10.
            val newList = histories.take(10)
            writeStringList(newList)
            val saveData: ByteArray = marshall()
            recycle()

            kv.encode(key, saveData)
        }
    }

    fun get(key: String): List<String> =
        ArrayList<String>().apply list@{

            // A key with nothing stored returns an empty list.
            val saveData = kv.decodeBytes(key) ?: return this

            Parcel.obtain().apply {
                unmarshall(saveData, 0, saveData.size)
                setDataPosition(0)

                // this@list makes the Parcel fill the outer ArrayList that get returns.
                readStringList(this@list)

                recycle()
            }
        }

    fun clear(key: String) = kv.remove(key)


    var lightScreenOpenDoor: Boolean
        get() = kv.decodeBool(DOOR_OPEN_LIGHT_SCREEN, false)
        set(value) { kv.encode(DOOR_OPEN_LIGHT_SCREEN, value) }


}
