/*
 * Shows a bottom sheet that works in one of two modes. Without a MemberInfo, it collects a new
 * member's name, phone and role and sends an invitation for the current house. With a MemberInfo,
 * it shows that member read-only with agree and reject actions. onViewCreated picks the mode and
 * wires the buttons, and onStart sizes the sheet and keeps it expanded. Submitting checks the
 * input, then sends an invite request bracketed by loading events, and ends in a success panel.
 * Results reach the caller only through the three callbacks, and each is called with ?.invoke, so
 * a callback still null when its action fires drops that result.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_common.utils.toByteArray
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.databinding.SheetMemberAddBinding
import cn.daltalin.android.rn.ld_user.model.house.HouseVM
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import kotlin.math.roundToInt

/**
 * A null member selects add mode and a non-null one selects audit mode; the choice comes only from
 * the constructor, so it is fixed for the fragment's life.
 */
class MemberAddSheet(private val member: MemberInfo?) : BottomSheetDialogFragment() {

    /**
     * Called after every completed invite attempt with the sheet's dialog and whether the request
     * returned true; a request that throws still ends here with false.
     */
    internal var onAdded: ((Dialog?, Boolean) -> Unit)? = null
    /**
     * Both receive the audited member and the Boolean that the view model reports for the reject
     * or agree action.
     */
    internal var onReject: ((Dialog?, MemberInfo, Boolean) -> Unit)? = null
    internal var onAgree: ((Dialog?, MemberInfo, Boolean) -> Unit)? = null

    private lateinit var binding: SheetMemberAddBinding

    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    /**
     * Scoped to the graph_house navigation graph, so the instance is shared with the other
     * destinations in that graph, and that graph has to be on the back stack when the sheet first
     * reads it.
     */
    internal val vm: HouseVM by navGraphViewModels(R.id.graph_house)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.torrezo.lib_ui.R.style.TorrezoBottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SheetMemberAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In audit mode the fields are filled from the member and disabled, and the agree/reject
        // bar replaces the submit button.
        if (member != null) {
            binding.tvTitle.text = getString(R.string.house_member_audit)
            binding.etName.run {
                // Posting defers the fill until after the current UI message, so it lands after
                // the rest of this setup; the white rounded background replaces the styling of the
                // disabled field.
                post {
                    //show audit
                    setText(member.userName)
                    isEnabled = false
                    binding.etName.background = GradientDrawable().apply {
                        setColor(Color.WHITE)
                        cornerRadius = 10f.dp
                    }
                }
            }
            binding.etContact.run {
                post {
                    setText(member.userPhone)
                    isEnabled = false
                    binding.etContact.background = GradientDrawable().apply {
                        setColor(Color.WHITE)
                        cornerRadius = 10f.dp
                    }
                }
            }
            // When the member is neither owner nor renter, both radio buttons keep their layout
            // state and are still disabled below.
            if (member.isOwner) {
                binding.rbOwner.isChecked = true
                binding.rbRenter.isChecked = false
            } else if (member.isRenter) {
                binding.rbOwner.isChecked = false
                binding.rbRenter.isChecked = true
            }
            binding.rbOwner.isEnabled = false
            binding.rbRenter.isEnabled = false
            binding.tvSubmit.setVisible(false)
            binding.llBottom.setVisible(true)
        } else {
            //show add
            binding.tvTitle.text = getString(R.string.add_house_member)
            binding.tvSubmit.setVisible(true)
            // Only add mode wires submit; in audit mode the button is hidden and has no click
            // handler.
            binding.tvSubmit.clickWithDebounce {
                submit()
            }
            binding.llBottom.setVisible(false)
        }
        //业主-租客运营说明，放入多语言资源里面，“业主：”加粗
        val ownerTips = getString(R.string.owner_tips)
        val ownerTipsSpan = SpannableString(ownerTips)
        // The span length of 3 matches the three characters of each label, starting at its first
        // occurrence; every translation of owner_tips has to contain both labels, because the span
        // starts at whatever index indexOf returns.
        val ownerLabelIndex = ownerTips.indexOf("业主：")
        ownerTipsSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            ownerLabelIndex,
            ownerLabelIndex + 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //“租客：”加粗
        val renterLabelIndex = ownerTips.indexOf("租客：")
        ownerTipsSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            renterLabelIndex,
            renterLabelIndex + 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvDesc.text = ownerTipsSpan

        binding.tvCancel.clickWithDebounce {
            dismiss()
        }
        binding.ivWechat.clickWithDebounce {
            shareByWechat()
        }
        binding.ivQq.clickWithDebounce {
            shareByQQ()
        }
        // Agree only acts in audit mode, where member is non-null, and passes the Boolean from
        // auditMemberApply on unchanged.
        binding.tvAgree.clickWithDebounce {
            if (member != null) {
                lifecycleScope.launch {
                    vm.auditMemberApply(member, true) {
                        onAgree?.invoke(dialog, member, it)
                    }
                }
            }
        }
        binding.tvReject.clickWithDebounce {
            if (member != null) {
                lifecycleScope.launch {
                    // Reject goes through the view model's delete with this fragment; the first
                    // callback value is dismissed when it is not null, and then onReject gets the
                    // Boolean.
                    vm.delete(
                        fragment = this@MemberAddSheet,
                        member = member
                    ) { success, msg ->
                        success?.dismiss()
                        onReject?.invoke(dialog, member, msg)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        //最底部透明按钮栏露出，透出
        (binding.root.parent as View).background = null
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                val screenHeight = bottomSheet.context.screenHeight()
                // The sheet gets 90 percent of the screen height, so 2000 px gives 1800 px;
                // peekHeight is set to the same value, which makes the collapsed height equal the
                // full height.
                layoutParams.height = (screenHeight * 0.9).roundToInt()
                // behavior is assigned here, before the callback is attached, so sheetCallback
                // never reads it uninitialized; onStart repeats all of this on every start.
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
                behavior.peekHeight = layoutParams.height
            }
        }
    }

    /**
     * Prevent BottomSheetDialogFragment from becoming collapsed
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Every state change, whether dragging or settling, is answered by forcing
            // STATE_EXPANDED again, and together with isHideable = false this keeps pulling the
            // sheet back open.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Reads the trimmed inputs and the chosen role, validates them, then sends the invite for the
     * current house's address.
     */
    private fun submit() {
        Keyboard.hide(binding.etName)
        val name = binding.etName.text.toString().trim()
        val contact = binding.etContact.text.toString().trim()
        // 4 and 5 are the role codes sent to inviteMember; type stays null when neither radio is
        // checked, and checkInputValid rejects that, so the later type!! always has a value.
        var type: Int? = null
        if (binding.rbOwner.isChecked) {
            type = 4
        } else if (binding.rbRenter.isChecked) {
            type = 5
        }
        if (!checkInputValid(name, contact, type)) return

        // With no current house or no address id, the chain ends in null and nothing happens, and
        // no warning is shown.
        IHouse.get()
            ?.currentHouse
            ?.value
            ?.addressId
            ?.let {
                lifecycleScope.launch {
                    val request = HouseApi.inviteMember(it, name, contact, type!!)
                    // show the loading indicator while the request is running
                    val loadingRequest = object : Await<Boolean> {
                        override suspend fun await(): Boolean {
                            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                            val result = runCatching { request.await() }
                            SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                            return result.getOrThrow()
                        }
                    }
                    // tryAwait catches that failure, passes it to show and yields null, which
                    // becomes false; for example, a network error gives b = false and then
                    // onAdded(dialog, false).
                    val b = loadingRequest.tryAwait {
                        show(it)
                    } ?: false
                    if (b) {
                        //邀请成功
                        showSuccess(name, contact)
                    }
                    onAdded?.invoke(dialog, b)
                }
            }
    }

    /**
     * Checks run in order and stop at the first failure with one warning: name not empty, 2 to 8
     * characters after trimming, no emoji, contact exactly 11 characters of any kind, role chosen.
     * For example, "A" fails the length check before the contact is looked at.
     */
    private fun checkInputValid(name: String, contact: String, type: Int?): Boolean {
        if (name.isEmpty()) {
            showWarning("姓名不可为空")
            return false
        } else if (name.length < 2) {
            showWarning("姓名长度少于2个字")
            return false
        } else if (name.length > 8) {
            showWarning("姓名长度大于8个字")
            return false
        } else if (TextUtils.containsEmoji(name)) {
            showWarning("姓名不可包含表情")
            return false
        } else if (contact.length != 11) {
            val msg = getString(cn.daltalin.android.rn.ld_common.R.string.input_correct_phone_pls)
            showWarning(msg)
            return false
        } else if (type == null) {
            showWarning("请选择身份")
            return false
        }
        return true
    }

    /**
     * Switches the sheet to its success panel and rebinds tvSubmit's click to dismiss, so the
     * submit handler is replaced and pressing the button again closes the sheet instead of
     * inviting.
     */
    internal fun showSuccess(name: String, contact: String) {
        binding.tvCancel.setVisible(false)
        binding.tvSubmit.text = "关闭"
        binding.tvSubmit.clickWithDebounce {
            dismiss()
        }
        binding.tvSuccessContent.text = "\"$name\"通过\"$contact\"\n登录小筑软件即可使用"
        binding.content.setVisible(false)
        binding.llBottom.setVisible(false)
        binding.groupSuccess.setVisible(true)
    }

    private fun shareByWechat() {
        val webPageObject = WXWebpageObject().apply {
            webpageUrl = "https://app.example/download.html"
        }

        val wxMediaMessage = WXMediaMessage(webPageObject).apply {
            title = "小筑"
            description = "给您一个安心的家"
            // The launcher icon is rendered at 270 by 270 and encoded as the link's thumbnail
            // bytes.
            thumbData = getDrawable(requireContext(), cn.daltalin.android.rn.ld_common.R.mipmap.ic_launcher)
                .toBitmap(270, 270)
                .toByteArray()
        }
        val req = SendMessageToWX.Req().apply {
            message = wxMediaMessage
            // WXSceneSession sends the link to a chat session.
            scene = SendMessageToWX.Req.WXSceneSession
        }

        // Only failure is reported, always as a prompt to install WeChat, whatever errMsg
        // contains.
        WXHelper.getInstance().sendReq(req) { isSuccess, errMsg ->
            if (!isSuccess) {
                showWarning(Global.context.getString(cn.daltalin.android.rn.lib_third.R.string.install_wechat_pls))
            }
        }
    }

    private fun shareByQQ() {
        // The keys are passed as they are to QQHelper.share; appName carries the same text that
        // the WeChat share uses as its description.
        val bundle = bundleOf(
            "title" to "小筑",
            "targetUrl" to "https://app.example/download.html",
            "appName" to "给您一个安心的家",
            "req_type" to 1
        )
        QQHelper.getInstance().share(requireActivity(), bundle) {
            // This one-argument showSuccess resolves to the imported toast helper, not the
            // two-argument member that swaps in the success panel.
            showSuccess(getString(R.string.share_success))
        }
    }

    /**
     * Each setter stores its callback and returns this, so the calls can be chained on a new sheet
     * before it is shown.
     */
    fun setOnAdded(callback: (Dialog?, Boolean) -> Unit): MemberAddSheet {
        this.onAdded = callback
        return this
    }

    fun setOnReject(callback: (Dialog?, MemberInfo, Boolean) -> Unit): MemberAddSheet {
        this.onReject = callback
        return this
    }

    fun setOnAgree(callback: (Dialog?, MemberInfo, Boolean) -> Unit): MemberAddSheet {
        this.onAgree = callback
        return this
    }
}
