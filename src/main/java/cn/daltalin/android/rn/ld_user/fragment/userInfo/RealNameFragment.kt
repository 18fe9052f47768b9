/*
 * Lets the user edit their real name: the field is prefilled from the user held by the IUser
 * service, and the debounced button validates the text, then sends it to the server with a loading
 * event broadcast around the call. On success the cached user is updated and the screen pops; the
 * button also shifts up with the soft keyboard so it stays visible.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentModifyRealNameBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.KeyboardListener
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class RealNameFragment : RouterFragment<FragmentModifyRealNameBinding>() {

    private val userImpl by lazy { IUser.get() }

    override fun initView() {

        binding.etName.setText(userImpl?.user?.value?.personalInfo?.userName)
        binding.btn.clickWithDebounce {
            verifyName()
        }

        // Lifts the button by the keyboard height while it is open and resets it to zero when it
        // closes.
        KeyboardListener.setListener(binding.root, viewLifecycleOwner, object : KeyboardListener.OnKeyBoardChangeListener{
            override fun keyBoardHide(height: Int) {
                binding.btn.translationY = 0f
            }

            override fun keyBoardShow(height: Int) {
                binding.btn.translationY = -height.toFloat()
            }
        })
    }

    /**
     * Checks the raw untrimmed text, so "   " is rejected as blank and a 51-character name is
     * rejected as too long.
     */
    private fun verifyName(){
        val value = binding.etName.text.toString()
        if (value.isBlank()) {
            showWarning(getString(R.string.input_real_name_pls))
        } else if (value.length > 50) {
            showWarning(getString(R.string.real_name_length_50))
        }else {
            updateUserName(value)
        }
    }


    private fun updateUserName(userName:String){
        // Nothing is sent without a loaded user, because the request needs its customerId.
        val thisUser = userImpl?.user?.value ?: return
        lifecycleScope.launch {
            UserApi.updateUserDetail(thisUser.customerId, mapOf("userName" to userName))
                .withLoading()
                .awaitResult {
                    userImpl?.let { impl ->
                        thisUser.personalInfo?.userName = userName
                        impl.setUserInfo(thisUser, true)
                    }
                    popBackStack()
                }.onFailure {
                    // Cancellation is rethrown so leaving the screen mid-request ends quietly
                    // instead of showing the failure warning.
                    if (it is CancellationException) throw it
                    showWarning(getString(R.string.modify_fail))
                }
        }
    }

    // Shows the loading indicator while the request runs and hides it afterwards, even on failure
    private fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
        override suspend fun await(): T {
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
            val result = runCatching { this@withLoading.await() }
            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
            // Rethrowing the original error lets onFailure handle it after loading has been
            // switched off.
            return result.getOrThrow()
        }
    }




}
