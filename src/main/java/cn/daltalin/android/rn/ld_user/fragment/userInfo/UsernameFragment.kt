/*
 * Lets the user edit their nickname, prefilled from the current user held by the user service. A
 * debounced button tap validates the text, then sends it to the API while a sticky loading event
 * is shown. On success the same local user object gets the new name and the screen pops back. The
 * button moves with the keyboard so it stays visible.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentUsernameBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.KeyboardListener
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class UsernameFragment : RouterFragment<FragmentUsernameBinding>() {

    /**
     * Resolved lazily once; if it is null, the field starts empty and saving does nothing.
     */
    private val userImpl by lazy { IUser.get() }

    override fun initView() {
        binding.etName.setText(userImpl?.user?.value?.personalInfo?.userNickname)

        binding.btn.clickWithDebounce {
            verifyInput()
        }

        KeyboardListener.setListener(
            binding.root,
            viewLifecycleOwner,
            object : KeyboardListener.OnKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Lifts the button by the keyboard height; keyBoardHide puts it back at 0.
                    binding.btn.translationY = -height.toFloat()
                }

                override fun keyBoardHide(height: Int) {
                    binding.btn.translationY = 0f
                }
            })
    }

    /**
     * The checks run in order and the first failure warns and stops, so a 51-character name fails
     * on length before the emoji check runs.
     */
    private fun verifyInput() {
        val name = binding.etName.text.toString()
        if (name.isEmpty()) {
            showWarning("请输入名字")
            return
        }
        if (name.length > 50) {
            showWarning("不可超出50个字符")
            return
        }
        if (TextUtils.containsEmoji(name)) {
            showWarning("不可输入表情")
            return
        }
        updateUserName(name)
    }

    private fun updateUserName(name: String) {
        // If there is no current user value, nothing is sent and no warning is shown.
        val user = userImpl?.user?.value ?: return
        lifecycleScope.launch {
            // Any exception from the request other than cancellation, including from await, ends
            // in onFailure and shows the modify-fail warning.
            runCatching {
                SharedFlowBus.withSticky(LoadingEvent::class.java)
                    .tryEmit(LoadingEvent(true))
                // The finally block clears the loading state even when the request throws or is
                // cancelled.
                try {
                    UserApi.updateUserDetail(
                        user.customerId,
                        mapOf("userNickname" to name)
                    ).await()
                } finally {
                    SharedFlowBus.withSticky(LoadingEvent::class.java)
                        .tryEmit(LoadingEvent(false))
                }
            }.onSuccess {
                userImpl?.let {
                    // Updates the user object captured before the request, then passes it to
                    // setUserInfo.
                    user.personalInfo?.userNickname = name
                    it.setUserInfo(user, true)
                }
                popBackStack()
            }.onFailure {
                // Rethrowing cancellation stops it from showing as a failed change.
                if (it is CancellationException) throw it
                showWarning(getString(R.string.modify_fail))
            }
        }
    }
}
