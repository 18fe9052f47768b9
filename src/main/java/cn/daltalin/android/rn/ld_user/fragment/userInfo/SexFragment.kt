/*
 * Lets the user pick a sex from two checkable options, preselects the value stored on the current
 * user, and saves the choice through UserApi. initView binds the list to a single-select adapter
 * whose check callbacks keep each model's checked flag in step, and save() reads that flag to
 * build the request. A loading event is shown around the request. On success the cached user is
 * updated and the fragment pops; on failure a warning toast appears.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.data.UserInfoData
import cn.daltalin.android.rn.ld_user.databinding.FragmentSexBinding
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

class SexFragment : RouterFragment<FragmentSexBinding>() {

    /**
     * Resolved lazily and may be null, so every use goes through a safe call.
     */
    private val userImpl by lazy {
        IUser.get()
    }

    private val list: List<CheckModel<UserInfoData>> by lazy {
        listOf(CheckModel(UserInfoData("男", 0)), CheckModel(UserInfoData("女", 1)))
    }

    override fun initView() {
        binding.rv.linear().divider(cn.daltalin.android.rn.ld_common.R.drawable.divider)
            .setup {
                addType<CheckModel<UserInfoData>>(R.layout.item_user_info_data)
                onClick(R.id.cb, R.id.item_root) {
                    val checked = getModel<CheckModel<UserInfoData>>().checked
                    // Only a click on the row of an unchecked item checks it; otherwise the state is kept
                    val newChecked = if (!checked && it == R.id.item_root) !checked else checked
                    setChecked(absoluteAdapterPosition, newChecked)
                }
                onChecked { position, checked, allChecked ->
                    val model = getModel<CheckModel<UserInfoData>>(position)
                    // Copies the adapter's check state onto the model, because save() finds the
                    // choice by reading checked on the list.
                    model.notifySetChecked(checked)
                }
            }.models = list

        binding.rv.bindingAdapter.apply {
            // Set before the preselection below, so checking one option clears the other.
            singleMode = true

            val select = userImpl?.user?.value?.personalInfo?.userSex
            val index =
                list.indexOfFirst { it.data.replace == select }

            if (index >= 0) {
                setChecked(index, true)
            }
        }

        binding.btn.clickWithDebounce {
            save()
        }
    }

    private fun save() {
        // Returns without sending a request if there is no user or no option is checked.
        val out = userImpl?.user?.value ?: return
        val replace = list.firstOrNull {
            it.checked
        }?.data?.replace ?: return
        lifecycleScope.launch {
            UserApi.updateUserDetail(
                out.customerId, mapOf(
                    "userSex" to replace
                )
            ).let {
                LoadingAwait(it).awaitResult {
                    // 更新
                    userImpl?.let { impl ->
                        out.personalInfo?.userSex = replace as Int
                        impl.setUserInfo(out, true)
                    }
                    popBackStack()
                }
            }.onFailure {
                // Rethrows cancellation, such as when the lifecycle scope ends, so it is not
                // reported as a failed change.
                if (it is CancellationException) throw it
                showWarning(getString(R.string.modify_fail))
            }
        }
    }

    private class LoadingAwait(private val newAwait: Await<String>) : Await<String> {
        override suspend fun await(): String {
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
            // The false event is emitted whether the inner await succeeds or throws; getOrThrow
            // then passes any failure on to the onFailure handler.
            return runCatching { newAwait.await() }.also {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
            }.getOrThrow()
        }
    }
}
