/*
 * Declares the house service: lookups over house lists, fetching and caching houses, members and
 * ordering, leaving a house, and dialogs for adding and verifying houses. The house list and the
 * current house are exposed as LiveData; setCurrentHouse and updateHouses write them. Server calls
 * return rxhttp Await, and initCachedHouses and clear handle the local copy.
 */
package cn.daltalin.android.rn.ld_common.service

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.MemberInfo

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.service.ServiceManager

import rxhttp.wrapper.coroutines.Await

interface IHouse {
    /**
     * targetHouses is nullable, and a null result means no match was returned.
     */
    fun getHouseByAddressId(addressId: String, targetHouses: List<HouseInfo>?): HouseInfo?

    fun getTheSameProjectHouses(projectId: String): List<HouseInfo>

    fun getProjects(houses: List<HouseInfo>): List<String>

    fun requestHouses(userId: String): Await<ArrayList<HouseInfo>>

    /**
     * The list inside the LiveData may itself be null, so observers must handle both null and
     * empty.
     */
    val houses: LiveData<List<HouseInfo>?>

    val currentHouse: LiveData<HouseInfo?>

    fun setCurrentHouse(house: HouseInfo?)

    fun exitHouse(addressId: String): Await<Boolean>

    fun updateHouses(houses: List<HouseInfo>?)

    fun getMembers(addressId: String, showPhone: Boolean): Await<List<MemberInfo>>

    fun saveSortedMembers(userId: String, addressId: String, ids: List<String>)

    fun clear()

    fun initCachedHouses(): List<HouseInfo>

    /**
     * Ordering uses Long ids here, while saveSortedMembers takes String ids.
     */
    fun sortHouses(userId: String, sortedIds: List<Long>)

    suspend fun removeFromLocal(house: HouseInfo)

    fun showAddHouseSheet(
        parent: RouterFragment<*>, applyInfo: ApplyingHouseInfo? = null, callback: (() -> Unit)? = null
    )

    /**
     * onResult and onDismiss are separate optional callbacks. A dismiss without a result can still
     * be reported.
     */
    fun showHouseVerify(fm: FragmentManager, house: HouseInfo, onResult: ((Boolean) -> Unit)? = null, onDismiss: (() -> Unit)? = null)

    fun showHouseVerifyList(f: RouterFragment<*>, houses: List<EditableHouseInfo>)

    companion object {
        fun get() = ServiceManager.load(IHouse::class.java)
    }
}
