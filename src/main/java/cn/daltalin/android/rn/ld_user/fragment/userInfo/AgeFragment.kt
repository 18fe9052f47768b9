/*
 * Lets the user pick one age bracket from a fixed list, preselecting the bracket stored on the
 * current user. On save, it sends the choice to the server, writes it into the local user and
 * leaves the screen. The list's models back a single-choice adapter, and save reads the checked
 * model from that same list. withLoading raises a sticky loading event before the request and
 * clears it afterwards.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.data.UserInfoData
import cn.daltalin.android.rn.ld_user.databinding.FragmentAgeBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class AgeFragment : RouterFragment<FragmentAgeBinding>() {


    internal val userImpl by lazy { IUser.get() }

    /**
     * The replace value of each entry is both what is matched against the stored ageGroup and what
     * gets sent on save.
     */
    private val list by lazy {
        listOf(
            CheckModel(UserInfoData("60年以前", "1950")),
            CheckModel(UserInfoData("60后", "1960")),
            CheckModel(UserInfoData("70后", "1970")),
            CheckModel(UserInfoData("80后", "1980")),
            CheckModel(UserInfoData("90后", "1990")),
            CheckModel(UserInfoData("00年后", "2000"))
        )
    }

    override fun initView() {
        binding.rv.linear().divider(cn.daltalin.android.rn.ld_common.R.drawable.divider).setup {
            addType<CheckModel<UserInfoData>>(R.layout.item_user_info_data)

            onClick(R.id.cb, R.id.item_root) {
                val model = getModel<CheckModel<UserInfoData>>()
                // A tap on the row checks an unchecked item and leaves a checked one checked, so a
                // row tap never unchecks. A tap on cb passes the model's current state as is.
                var checked = model.checked
                if (!checked && it == R.id.item_root)
                    checked = !checked
                setChecked(absoluteAdapterPosition, checked)
            }
            onChecked { position, checked, _ ->
                getModel<CheckModel<UserInfoData>>(position).notifySetChecked(checked)
            }
        }.models = list

        binding.rv.bindingAdapter.let {
            // In single mode, checking one item unchecks the previous one, so at most one bracket
            // is selected.
            it.singleMode = true
            val data = userImpl?.user?.value?.personalInfo?.ageGroup
            val position =
                list.indexOfFirst { data == it.data.replace }
            // If there is no stored value or it matches no entry, indexOfFirst gives -1 and
            // nothing starts checked.
            if (position >= 0) {
                it.setChecked(position, true)
            }
        }

        binding.btn.clickWithDebounce { save() }
    }

    private fun save() {
        val userInfoBean = userImpl?.user?.value ?: return
        // If nothing is checked or there is no user, nothing is sent.
        val ageGroup = list.firstOrNull { it.checked }?.data?.replace ?: return
        lifecycleScope.launch {
            UserApi.updateUserDetail(
                id = userInfoBean.customerId,
                mapOf("ageGroup" to ageGroup)
            ).withLoading().awaitResult {
                userImpl?.setUserInfo(userInfoBean.apply {
                    this.personalInfo?.ageGroup = ageGroup as String
                }, true)
                popBackStack()
            }.onFailure {
                // Rethrowing cancellation keeps a cancelled scope from showing a failure warning.
                if (it is CancellationException) throw it
                showWarning(getString(R.string.modify_fail))
            }
        }
    }
}

// Shows the loading indicator while the request is running.
private fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        // Catching the result first means the loading event is always cleared, even when the
        // request throws; getOrThrow then rethrows the error.
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        return result.getOrThrow()
    }
}
