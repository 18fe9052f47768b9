/*
 * Lets a user delete their account behind a short delay, an SMS code and a confirmation dialog.
 * The sign-out button's label counts down for five seconds before the timer enables it. A tap
 * opens a code sheet for the stored phone number, then a confirm dialog, then the request. The
 * request is wrapped so a loading event brackets it; success logs out and returns to main, and
 * failure is shown.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentSignoutBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.wrapper.coroutines.Await

class SignoutFragment : RouterFragment<FragmentSignoutBinding>() {

    private val userImpl by lazy { IUser.get() }
    private var timer: CountDownTimer? = null

    override fun initView() {
        binding.apply {
            // Highlight the tips from item "3、" to the end
            tvTips.text =
                getString(R.string.signout_tips).run {
                    SpannableString(this).apply {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#FB6662")),
                            this@run.indexOf("3、"),
                            this@run.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            btnSignout.clickWithDebounce {
                showCaptchaSheet()
            }
            // Ticks every second over five seconds and leaves the button enabled only after it
            // finishes.
            timer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    btnSignout.text = buildString {
                        append(getString(R.string.i_know_risk))
                        append("（")
                        // Integer division rounds down, so +1 shows whole seconds left; for
                        // example 4990 ms shows "5s" and 990 ms shows "1s".
                        append(((millisUntilFinished / 1000) + 1).toString())
                        append("s）")
                    }
                }

                override fun onFinish() {
                    btnSignout.isEnabled = true
                    btnSignout.text = getString(R.string.i_know_risk)
                }
            }.apply { start() }
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so they no longer write to the button after destruction.
        timer?.cancel()
        super.onDestroy()
    }

    private fun showCaptchaSheet() {
        // With no user service or no phone number, the click does nothing.
        userImpl?.userPhone?.let { phone ->
            CaptchaSheet(SmsType.SIGN_OUT, true).setPhone(phone)
                .setAction { dialog, code ->
                    dialog?.dismiss()
                    showConfirmSignout(phone, code)
                }
                .show(parentFragmentManager, null)
        }
    }

    private fun showConfirmSignout(phone: String, code: String) {
        TorrezoDialog(requireContext())
            .requireTitle(getString(R.string.confirm_signout), textColor = Color.parseColor("#FB6662"))
            .requireMessage(getString(R.string.confirm_signout_msg))
            .requireNegative { it?.dismiss() }
            .requirePositive {
                it?.dismiss()
                signout(phone, code)
            }
            .show(parentFragmentManager, null)
    }

    private fun signout(phone: String, code: String) {
        lifecycleScope.launch {
            val signoutAwait = UserApi.signout(phone, code)
            // Shows the loading indicator while the request runs
            object : Await<String> {
                override suspend fun await(): String {
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                    // Catching here lets the hide event go out on success or failure alike before
                    // the result is rethrown.
                    val result = runCatching { signoutAwait.await() }
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                    return result.getOrThrow()
                }
            }.awaitResult {
                userImpl?.logout {
                    // Pops back to the main destination and keeps main itself on the stack.
                    popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
                }
            }.getOrElse {
                // Any request or wrapper failure lands here.
                it.show()
            }
        }
    }
}
