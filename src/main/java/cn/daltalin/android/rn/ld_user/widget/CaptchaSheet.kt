/*
 * Asks the server to send an SMS code for the phone number and SMS type, then hands the typed code
 * to a callback once six characters are entered. setPhone and setAction return the sheet so they
 * can be chained. The phone is read when the view is created and on every request. requestSms runs
 * once when the view is created and again on each debounced tap of the countdown text. Only a
 * successful response starts the 120-second countdown, which disables that text until it ends.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.CaptchaRsp
import cn.daltalin.android.rn.ld_user.databinding.SheetCaptchaBinding

import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * type supplies the smsType request field. isEncryptPhone masks the number only in the tips text;
 * the request always sends the unmasked phone.
 */
class CaptchaSheet(
    private val type: SmsType,
    private val isEncryptPhone: Boolean = false
) : BottomSheetDialogFragment() {

    private lateinit var binding: SheetCaptchaBinding
    private var timer: CountDownTimer? = null
    private var phone: String? = null
    /**
     * Receives the fragment's dialog and the entered code, so the callback can close the sheet
     * itself.
     */
    private var action: ((Dialog?, String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SheetCaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.setOnBack { dismiss() }
        // With no phone set, the tips text keeps its layout value, and the request sends a null
        // mobile.
        phone?.let {
            val _phone = if (isEncryptPhone) encryptPhone(it) else it
            binding.tvTips.text = getString(R.string.captcha_has_sent, _phone)
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit that leaves exactly six characters, so deleting and retyping
                // a digit invokes action again with the new code.
                if (s?.length == 6) action?.invoke(dialog, s.toString())
            }

        })
        binding.tvCountDown.clickWithDebounce {
            requestSms()
        }
        requestSms()
    }

    /**
     * Keeps the first three characters and everything from index 7, e.g. 13812345678 becomes
     * 138****5678. Input shorter than 7 characters makes substring throw.
     */
    private fun encryptPhone(phone: String) =
        phone.substring(0, 3) + "****" + phone.substring(7, phone.length)

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.apply {
            // Stretches the sheet to the full screen height and expands it. behavior is assigned
            // here, which must happen before sheetCallback can read it.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams.height = screenHeight(sheet.context)
                behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
            }
        }
    }

    fun setPhone(phone: String) = apply {
        this.phone = phone
    }

    fun setAction(action: (Dialog?, String) -> Unit) = apply {
        this.action = action
    }

    private fun requestSms() {
        // Cancelling first stops an older countdown from overwriting the text while the new
        // request runs. timer is only replaced if that request succeeds.
        timer?.cancel()
        lifecycleScope.launch {
            val request = RxHttp.postJson("/oauth/smsCode")
                .add("smsType", type.value)
                .add("mobile", phone)
                .add("clientId", NetCst.CLIENT_ID)
                .add("clientSecret", NetCst.CLIENT_SECRET)
                .toParser(object : RspParser<CaptchaRsp>() {})
            // Shows the loading indicator while the request is running
            val withLoading = object : Await<CaptchaRsp> {
                override suspend fun await(): CaptchaRsp {
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                    // runCatching holds any failure so that loading is still switched off;
                    // getOrThrow then rethrows it to awaitResult.
                    val result = runCatching { request.await() }
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                    return result.getOrThrow()
                }
            }
            // On failure the exception is shown and no countdown starts, so the resend text keeps
            // its current state.
            withLoading
                .awaitResult { countDown() }
                .exceptionOrNull()?.show()
        }
    }

    private fun countDown() {
        val tvCountDown = binding.tvCountDown.apply {
            setTextColor(Color.parseColor("#999999"))
            isEnabled = false
        }
        // 120000 ms with one tick per second. onTick shows whole seconds left by truncating, e.g.
        // 119500 ms shows 119.
        timer = object : CountDownTimer(120 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountDown.text =
                    getString(R.string.renew_after, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                tvCountDown.text = getString(R.string.resend)
                tvCountDown.setTextColor(Color.parseColor("#6553F3"))
                tvCountDown.isEnabled = true
            }
        }.apply { start() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops ticks from writing to the views after the sheet has closed.
        timer?.cancel()
        super.onDismiss(dialog)
    }

    /**
     * Assigned in onStart; sheetCallback reads it on every state change.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    // Keeps the sheet expanded whatever state it is dragged to
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any new state, including one reached by dragging, is set back to expanded, so a drag
            // cannot collapse or hide the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

}
