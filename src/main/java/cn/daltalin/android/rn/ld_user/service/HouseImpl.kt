/*
 * Keeps the user's house list and selected house in LiveData, mirrored into HouseKV storage, and
 * wraps HouseApi calls and house bottom sheets. Houses arrive from requestHouses (fetched, virtual
 * houses dropped, reordered by a saved order) or initCachedHouses (storage), and updateHouses both
 * publishes and persists them. The current house is then picked from that list. sortHouses and
 * removeFromLocal edit the published list in place and write it back. When no house remains, a
 * REMOVE TabEvent for the Security tab goes out over SharedFlowBus.
 */
package cn.daltalin.android.rn.ld_user.service

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.data.HouseCst
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.event.TabEvent
import cn.daltalin.android.rn.ld_common.event.TabEventType
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.persistence.HouseKV
import cn.daltalin.android.rn.ld_user.widget.HouseAddSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifyListSheet
import cn.daltalin.android.rn.ld_user.widget.HouseVerifySheet

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus

import rxhttp.wrapper.coroutines.Await

class HouseImpl : IHouse {

    /**
     * Starts unset; both null and an empty list are possible published states.
     */
    private val _houses = MutableLiveData<List<HouseInfo>?>()
    override val houses: LiveData<List<HouseInfo>?> = _houses
    private val _currentHouse = MutableLiveData<HouseInfo?>()
    override val currentHouse: LiveData<HouseInfo?> = _currentHouse

    /**
     * Publishing and saving together lets setCachedCurrentHouse later restore the same house by
     * id.
     */
    override fun setCurrentHouse(house: HouseInfo?) {
        _currentHouse.value = house
        HouseKV.saveHouse(house)
    }

    /**
     * Restores the list saved by updateHouses without choosing a current house; returns an empty
     * list instead of null when nothing was cached.
     */
    override fun initCachedHouses(): List<HouseInfo> {
        val list = HouseKV.getCachedHouses()
        _houses.value = list
        return list.orEmpty()
    }

    /**
     * List changes go through here so storage matches what observers see; null clears both.
     */
    override fun updateHouses(houses: List<HouseInfo>?) {
        _houses.value = houses
        HouseKV.saveCachedHouses(houses)
    }

    /**
     * Nothing is requested until the returned Await is awaited: the inner Await drops virtual
     * houses, and the outer one orders, publishes and picks the current house.
     */
    override fun requestHouses(userId: String): Await<ArrayList<HouseInfo>> {
        val houseListRequest = HouseApi.getHouseList(userId)
        val ret = arrayListOf<HouseInfo>().run {
            object : Await<ArrayList<HouseInfo>> {
                override suspend fun await(): ArrayList<HouseInfo> {
                    for (houseInfo in houseListRequest.await()) {
                        if (houseInfo.roomType != HouseCst.VIRTUAL_HOUSE) {
                            add(houseInfo)
                        }
                    }
                    return this@run
                }
            }
        }
        return object : Await<ArrayList<HouseInfo>> {
            override suspend fun await(): ArrayList<HouseInfo> {
                val list = ret.await()
                if (list.isNotEmpty()) {
                    // Order the houses by the locally saved sort order
                    val indexMap =
                        HouseKV.getSortedHouses(userId).withIndex().associate { it.value to it.index }
                    // sortBy puts houses whose roomId has no saved position (null key) first, then
                    // the rest by saved index; e.g. saved order [7, 3] with rooms 3, 9, 7 gives 9,
                    // 7, 3.
                    list.sortBy { indexMap[it.roomId] }
                    updateHouses(list)
                    // The current house is chosen only after the list is published.
                    setCachedCurrentHouse(list)
                } else {
                    updateHouses(list)
                    // Only the LiveData is cleared here; the house saved in HouseKV is left as is.
                    _currentHouse.value = null
                    // Tells tab listeners to drop the Security tab when the user has no houses.
                    SharedFlowBus.with(TabEvent::class.java)
                        .emit(TabEvent(TabEventType.REMOVE, "Security"))
                }
                return list
            }
        }
    }

    /**
     * Prefers the saved house matched by id, else the first house; both paths give null on an
     * empty list.
     */
    private fun setCachedCurrentHouse(list: List<HouseInfo>) {
        HouseKV.getHouse()?.let { house ->
            _currentHouse.value = list.find { it.id == house.id } ?: list.firstOrNull()
        } ?: kotlin.run {
            _currentHouse.value = list.firstOrNull()
        }
    }

    /**
     * Reorders the published list in place by position in sortedIds, with unlisted ids ending up
     * first; if nothing is published, null is published.
     */
    override fun sortHouses(userId: String, sortedIds: List<Long>) {
        (houses.value as MutableList<HouseInfo>?)?.apply {
            val indexMap: Map<Long, Int> = sortedIds.withIndex().associate { it.value to it.index }
            // Zero or one house needs no sorting.
            if (size > 1) {
                sortBy { indexMap[it.roomId] }
            }
        }?.run {
            updateHouses(this)
        } ?: updateHouses(null)
        // Reassigning the same value makes currentHouse observers fire again after the reorder.
        _currentHouse.value = _currentHouse.value
        // Saved per user so requestHouses applies the same order to the next fetched list.
        HouseKV.saveSortedHouses(userId, sortedIds)
    }

    override fun exitHouse(addressId: String): Await<Boolean> = HouseApi.exitHouse(addressId)

    override fun getMembers(addressId: String, showPhone: Boolean): Await<List<MemberInfo>> =
        HouseApi.getMembers(addressId, showPhone)

    override fun saveSortedMembers(userId: String, addressId: String, ids: List<String>) {
        HouseKV.saveSortedMembers(userId, addressId, ids)
    }

    override fun showAddHouseSheet(
        parent: RouterFragment<*>,
        applyInfo: ApplyingHouseInfo?,
        callback: (() -> Unit)?
    ) {
        HouseAddSheet(parent, applyInfo).setOnCallback {
            callback?.invoke()
        }.show(parent.parentFragmentManager, null)
    }

    /**
     * Resets both LiveData values and the stored list and house to null.
     */
    override fun clear() {
        updateHouses(null)
        setCurrentHouse(null)
    }

    /**
     * Shared by both verify sheets: while one shows, calls to either method return without showing
     * anything, until that sheet's dismiss callback resets it.
     */
    private var verifySheetShowing = false

    override fun showHouseVerifyList(f: RouterFragment<*>, houses: List<EditableHouseInfo>) {
        if (verifySheetShowing) return
        verifySheetShowing = true
        HouseVerifyListSheet(f, houses).setOnDismiss { verifySheetShowing = false }
            .show(f.parentFragmentManager, null)
    }

    override fun showHouseVerify(
        fm: FragmentManager,
        house: HouseInfo,
        onResult: ((Boolean) -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        if (verifySheetShowing) return
        verifySheetShowing = true
        HouseVerifySheet(house).setOnResult { onResult?.invoke(it) }
            .setOnDismiss { verifySheetShowing = false; onDismiss?.invoke() }.show(fm, null)
    }

    /**
     * Acts only when a list is published; removes the house and selects a neighbour.
     */
    override suspend fun removeFromLocal(house: HouseInfo) {
        (houses.value as MutableList<HouseInfo>?)?.run {
            if (size > 1) {
                val index = indexOf(house)
                val lastIndex = size - 1
                remove(house)
                // E.g. removing C from [A, B, C] selects B, the new last; removing A selects B,
                // which now sits at A's old index.
                if (index == lastIndex) {
                    setCurrentHouse(last())
                } else {
                    setCurrentHouse(get(index))
                }

            } else {
                // With one house or none, the list ends empty, the cleared selection is stored,
                // and the Security tab removal is sent.
                remove(house)
                setCurrentHouse(null)
                SharedFlowBus.with(TabEvent::class.java)
                    .emit(TabEvent(TabEventType.REMOVE, "Security"))
            }
            // The list was changed in place, so posting the same object is what notifies house
            // observers.
            _houses.postValue(_houses.value)
            HouseKV.saveCachedHouses(this)
        }
    }

    /**
     * Filters the published list by projectId; empty when nothing is published.
     */
    override fun getTheSameProjectHouses(projectId: String): List<HouseInfo> {
        val list = arrayListOf<HouseInfo>()
        houses.value?.let { value ->
            for (house in value) {
                if (house.projectId == projectId) {
                    list.add(house)
                }
            }
        }
        return list
    }

    /**
     * Distinct project ids in first-seen order; e.g. projects a, b, a give [a, b].
     */
    override fun getProjects(houses: List<HouseInfo>): List<String> {
        val list = arrayListOf<String>()
        for (house in houses) {
            if (!list.contains(house.projectId)) {
                list.add(house.projectId)
            }
        }
        return list
    }

    /**
     * A null targetHouses means searching the published list; the first matching addressId wins,
     * otherwise null.
     */
    override fun getHouseByAddressId(addressId: String, targetHouses: List<HouseInfo>?): HouseInfo? {
        if (targetHouses == null) {
            this.houses.value?.let {
                for (house in it) {
                    if (house.addressId == addressId) {
                        return house
                    }
                }
            }
        } else {
            for (house in targetHouses) {
                if (house.addressId == addressId) {
                    return house
                }
            }
        }
        return null
    }


}
