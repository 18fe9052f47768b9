/*
 * Declares the space service, loaded through ServiceManager: the current space and the space list
 * as observable state, a request that returns an awaitable list of a user's spaces, and a sheet
 * for adding a space under an optional parent.
 */
package cn.daltalin.android.rn.ld_common.service

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.torrezo.lib_base.service.ServiceManager
import rxhttp.wrapper.coroutines.Await

interface ISpace {
    val currentSpace: MutableLiveData<SpaceInfo>
    val spaces: MutableList<SpaceInfo>
    val spacesLiveData: LiveData<List<SpaceInfo>>
    fun requestUserSpaces(userId: String, spaceId: Long? = null): Await<List<SpaceInfo>>
    fun showAddSpaceSheet(
        fragment: Fragment,
        parent: SpaceInfo?,
        onStart: () -> Unit,
        onResult: (dialog: Dialog?, space: SpaceInfo?) -> Unit,
    )

    companion object {
        fun get() = ServiceManager.load(ISpace::class.java)
    }
}
