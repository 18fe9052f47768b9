/*
 * Shows one house member's details and lets the viewer transfer admin rights, leave the house, or
 * remove another member, depending on the "member" and "self" arguments. Button visibility is
 * decided once in initView from the isMe and isAdmin flags. Transfer and removal go through the
 * shared HouseVM, which calls back with its dialog and a success flag; the fragment then dismisses
 * the dialog and updates the screen. Leaving the house calls IHouse directly: a confirm dialog, a
 * request wrapped in loading events, then local removal and navigation back.
 */
package cn.daltalin.android.rn.ld_user.fragment.house

import android.app.Dialog
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberManagerBinding
import cn.daltalin.android.rn.ld_user.model.house.HouseVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showSuccess
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class HouseMemberManagerFragment : RouterFragment<FragmentHouseMemberManagerBinding>() {

    /**
     * Scoped to the graph_house navigation graph, so every fragment in that graph gets the same
     * HouseVM instance.
     */
    override val vm: HouseVM by navGraphViewModels(R.id.graph_house)

    private val member: MemberInfo? by lazy {
        arguments?.getParcelable("member")
    }

    private val self: MemberInfo? by lazy {
        arguments?.getParcelable("self")
    }

    private val houseImpl : IHouse? by lazy { IHouse.get() }

    override fun initView() {
        binding.member = member
        binding.lifecycleOwner = this

        with(binding) {
            member?.run {
                // Transfer is offered only when the viewed member is the viewer and is admin.
                btnTransferAdmin.setVisible(isMe && isAdmin)
                btnTransferAdmin.clickWithDebounce {
                    transferAdmin()
                }
                btnExit.setVisible(isMe)
                btnExit.clickWithDebounce {
                    confirmExit()
                }
                // Removal is offered only for another member, and only when the viewer's own
                // record says admin; a missing self hides it.
                btnMoveOut.setVisible(!isMe && self?.isAdmin == true)
                btnMoveOut.clickWithDebounce {
                    // Inside run, this is the viewed member, so that member is the one removed.
                    moveOut(this)
                }
            }
        }

        val string = getString(R.string.owner_tips)
        SpannableString(string).apply {
            // Each label is three characters, so index to index + 3 bolds exactly the label.
            var index = string.indexOf("业主：")
            setSpan(
                StyleSpan(BOLD),
                index, index + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index = string.indexOf("租客：")
            setSpan(
                StyleSpan(BOLD),
                index, index + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvDesc.text = this
        }
    }

    /**
     * 移交管理员
     */
    private fun transferAdmin() {
        vm.transferAdmin(this, self) { dialog, success, target ->
            if (success) {
                // Hidden before the dialog closes, so the screen stops offering a second transfer.
                binding.btnTransferAdmin.setVisible(false)
                dialog?.dismiss()
                transferAdminSuccess(target)
            }
        }
    }

    /**
     * 移交管理员成功弹窗
     */
    private fun transferAdminSuccess(target: MemberInfo) {
        TorrezoDialog(requireContext())
            .requireTitle("移交成功")
            .requireMessage("已将管理员权限转移给\"${target.showName}\"")
            .requirePositive("好的") {
                it?.dismiss()
            }.show(parentFragmentManager, null)
    }

    /**
     * 移除成员
     */
    private fun moveOut(info: MemberInfo) {
        vm.moveOut(this, info) { dialog, success ->
            if (success) {
                showSuccess("移出成功")
                dialog?.dismiss()
                // Leaves this screen, which shows a member who is no longer in the house.
                popBackStack()
            }
        }
    }

    /**
     * 退出房屋弹窗
     */
    private fun confirmExit() {
        // With no current house there is nothing to leave, so no dialog is shown.
        val house = houseImpl?.currentHouse?.value ?: return

        TorrezoDialog(requireContext())
            .requireTitle("确认退出房屋？")
            .requireNegative {
                it?.dismiss()
            }.requirePositive {
                exitHouse(it, house)
            }.show(parentFragmentManager, null)
    }

    /**
     * 退出房屋
     * @param dialog 退出房屋弹窗
     * @param house 退出房屋
     */
    private fun exitHouse(dialog: Dialog?, house: HouseInfo) {
        lifecycleScope.launch {
            // tryAwait gives null on failure after show reports the error, and a null houseImpl
            // also gives null; comparing with true treats both as failure and leaves the dialog
            // open.
            if (houseImpl?.exitHouse(house.addressId)?.withLoading()?.tryAwait { show(it) } == true) {
                dialog?.dismiss()
                houseImpl?.removeFromLocal(house)
                // Pops back to house_member inclusive, so that screen is removed from the back
                // stack as well.
                popBackStack(R.id.house_member, true)
            }
        }
    }

    /**
     * Shows the loading indicator while the request is awaited and hides it afterwards.
     */
    private fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
        override suspend fun await(): T {
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
            // runCatching holds any failure so the hide event below is sent on both success and
            // error; getOrThrow then rethrows it to the caller.
            val result = runCatching { this@withLoading.await() }
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
            return result.getOrThrow()
        }
    }
}
