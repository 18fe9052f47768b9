/*
 * Shows a bottom sheet where the user shares the device with the given did with another account by
 * phone number, then swaps the form for a result panel. onViewCreated looks the device up in the
 * IDevice list and wires the phone field and submit button. Submit runs authorize in a coroutine,
 * and its result callback sets the shared success flag and calls showResultUi. onStart pins the
 * sheet expanded at 90% of screen height, and onKey turns back into a return from the result panel
 * to the form. On dismiss, the callbacks from the chainable setSuccess and setFailed report the
 * outcome.
 */
package cn.daltalin.android.rn.ld_device.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import cn.daltalin.android.rn.ld_common.constant.ValueAuthorizeDeviceStatus
import cn.daltalin.android.rn.ld_common.ext.isGateway
import cn.daltalin.android.rn.ld_common.data.req.AuthorizeDeviceReq
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.api.DeviceApi
import cn.daltalin.android.rn.ld_device.databinding.SheetDeviceAnthorizeBinding
import coil.load
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import rxhttp.tryAwait

class DeviceAuthorizeSheet(private val cxt: Context, private val did: String) : BottomSheetDialogFragment(), DialogInterface.OnKeyListener {
    private lateinit var device: DeviceInfo
    private lateinit var binding: SheetDeviceAnthorizeBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Run from onDismiss when the last submit succeeded; no value is passed.
     */
    private var successCallback: (() -> Unit)? = null
    /**
     * Run from onDismiss in every other case, with the last phone number submitted, or an empty
     * string if nothing was submitted.
     */
    private var failedCallback: ((String) -> Unit)? = null
    /**
     * Written only by authorize's result callback, so a local validation toast leaves the previous
     * value unchanged.
     */
    private var success = false
    /**
     * Returns this so calls can be chained, e.g. DeviceAuthorizeSheet(cxt, did).setSuccess {
     * }.setFailed { }.
     */
    fun setSuccess(block: () -> Unit): DeviceAuthorizeSheet {
        successCallback = block
        return this
    }

    fun setFailed(block: (String) -> Unit): DeviceAuthorizeSheet {
        failedCallback = block
        return this
    }

    private val TAG = "DeviceAuthorizeSheet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetDeviceAnthorizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            // The sheet container gets 90% of screen height, e.g. a 2000 px screen gives 1800 px,
            // and peekHeight below reuses that value so the peeked and expanded heights match.
            layoutParams.height = (context.screenHeight() * 0.9).roundToInt()
            // behavior has to be assigned here before sheetCallback fires, because the callback
            // reads it.
            behavior = BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                setBottomSheetCallback(sheetCallback)
                isHideable = false
                peekHeight = layoutParams.height
            }
        }
    }

    private val sheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View, @BottomSheetBehavior.State newState: Int
            ) {
                // Any state change, such as starting a drag, is forced back to expanded; together
                // with isHideable = false the sheet can only be closed through dismiss.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    //判断为空字符串不要提交
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(this)
        binding.tvDismiss.setOnClickListener { dismiss() }
        // Returns from the result panel to the form: hides this button and slides the panel out
        // with the same 300 ms slide-and-fade that showResultUi uses to bring it in.
        binding.tvPre.setOnClickListener {
            it.setVisible(false)
            val transitionSet = TransitionSet()
                .addTransition(Slide(Gravity.END))
                .addTransition(Fade())
                .setDuration(300)
            TransitionManager.beginDelayedTransition(binding.fl, transitionSet)
            binding.llResult.setVisible(false)
        }
        // If no device with this did is loaded, nothing below runs, so the submit button gets no
        // click listener and the phone field gets no watcher.
        IDevice.get()?.devices?.firstOrNull { it.did == did }?.let {
            device = it
            // Submit starts disabled and only the watcher below enables it, once the field has
            // text.
            binding.btnSubmit.isEnabled = false
            binding.ivIcon.load(device.productPic) {
                placeholder(cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device)
                error(cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device)
            }
            binding.tvName.text = device.deviceName
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.btnSubmit.isEnabled = !s.isNullOrEmpty()
                }
            })
            binding.btnSubmit.setOnClickListener {
                lifecycleScope.launch {
                    // Stores the number in the field so onDismiss can pass it to failedCallback
                    // even if validation stops before any request.
                    phone = binding.etPhone.text.toString()
                    authorize(phone) { isSuccess, desc ->
                        success = isSuccess
                        // On success the desc from authorize is ignored and the fixed success text
                        // is shown instead.
                        showResultUi(isSuccess, if (isSuccess) successResultText else desc)
                    }
                }
            }
        }

    }


    /**
     * Key down and key up are both consumed for back, so the dialog's default back handling never
     * closes it; every other key falls through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            // While the result panel is open, back returns to the form instead of closing.
            // It acts on key up only. Returning true consumes both key down and key up.
            if (event?.action == KeyEvent.ACTION_UP) {
                if (binding.llResult.visibility == View.VISIBLE) {
                    binding.tvPre.performClick()
                } else dismiss()
            }
            true
        }

        else -> false
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (success) {
            successCallback?.invoke()
        } else {
            failedCallback?.invoke(phone)
        }
    }

    private var phone = ""

    /**
     * Checks run in order and stop at the first failure: the user's own number, a length that is
     * not 11, an existing agreed authorization for this did and number, and an unregistered
     * target. The first three only show a toast and never call block, so the result panel stays
     * hidden. The last one and the final request report through block.
     */
    private suspend fun authorize(phone: String, block: (Boolean, String) -> Unit) {
        if (phone == IUser.get()?.userPhone) {
            failedResultText4.showError()
            return
        }
        //手机号长度校验
        if (phone.length != 11) {
            failedResultText3.showError()
            return
        }
        //已经有授权设备
        DeviceApi.requestSendAuthorizeDeviceList(IUser.get()?.customerId)
            .tryAwait { e: Throwable -> e.show() }
            ?.firstOrNull { it.did == did && it.shareTel == phone && it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE }?.let {
                failedResultText2.showError()
                return
            }

        //查询对方是否已注册
        val info = IUser.get()?.getUserDetailByPhone(phone)
            ?.tryAwait { e: Throwable -> e.show() }
        // The target counts as unregistered when the lookup fails, returns no map, or the map has
        // no "id" entry.
        val targetId = info?.get("id")
        if (targetId == null) {
            block(false, failedResultText1)
            return
        }
        //网关设备传 0，其他设备传 1
        val authorizeRequest = AuthorizeDeviceReq(
            did,
            device.deviceName,
            device.productPic,
            IUser.get()?.customerId,
            targetId.toString(),
            phone,
            if (device.isGateway()) 0 else 1
        )
        // Shows a loading indicator while the request runs; a non-null result reports success, and
        // a failed request, turned into null by tryAwait, reports a fixed failure text.
        DeviceApi.authorizeDevice(authorizeRequest)
            .withLoading()
            .tryAwait { e: Throwable -> e.show() }
            ?.let {
                block(true, "")
            }
            ?: block(false, "授权失败")
    }


    /**
     * @description 结果弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showResultUi(success: Boolean, desc: String) {
        val transitionSet = TransitionSet()
            .addTransition(Slide(Gravity.END))
            .addTransition(Fade())
            .setDuration(300)
        TransitionManager.beginDelayedTransition(binding.fl, transitionSet)
        binding.llResult.setVisible(true)
        if (success) {
            binding.ivResult.load(successIcon)
            binding.tvResult.text = "发送成功"
            binding.tvDesc.text = desc
            // Colours are resolved through the constructor's context, not the fragment's own.
            binding.tvResult.setTextColor(getColor(cxt, successColor))
            binding.btnResult.text = successBtnText
            binding.btnResult.setOnClickListener { }
        } else {
            binding.tvPre.setVisible(true)
            binding.ivResult.load(failedIcon)
            binding.tvResult.text = "发送失败"
            binding.tvDesc.text = desc
            binding.tvResult.setTextColor(getColor(cxt, failedColor))
            binding.btnResult.text = failedBtnText
            binding.btnResult.setOnClickListener { }
        }
    }

    private val successResultText = "设备授权邀请已发送\n可微信通知对方进入App接受授权哦！"
    private val successBtnText = "通知"
    private val successIcon = R.drawable.ic_authorize_success
    private val successColor = cn.daltalin.android.rn.ld_common.R.color.color_6bb258
    private val failedResultText1 = "该手机号未注册零洞App，无法授权设备。\n可邀请注册后再次发起授权！"
    private val failedResultText2 = "当前账号已拥有该设备"
    private val failedResultText3 = "手机号格式有误"
    private val failedResultText4 = "不能分享给自己"
    private val failedBtnText = "邀请"
    private val failedIcon = R.drawable.ic_authorize_failed
    private val failedColor = cn.daltalin.android.rn.ld_common.R.color.color_f2b156

}
