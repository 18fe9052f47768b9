/*
 * Shows one visitor invitation taken from the fragment arguments and lets the user withdraw it,
 * share it as a WeChat mini program card, or start a new invitation prefilled from it. initView
 * binds the record's fields and the button actions, then initAuth builds the pass-type text and
 * may load the visitor's face photo. A confirmed withdrawal goes through the graph-scoped view
 * model, sets the status locally and reruns initView to rebind everything. On destroy the fragment
 * always posts a refresh result.
 */
package cn.daltalin.android.rn.ld_security.fragment.visitor

import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navGraphViewModels

import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.toByteArray
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.VisitorRecord
import cn.daltalin.android.rn.ld_security.databinding.FragmentVisitorDetailBinding
import cn.daltalin.android.rn.ld_security.model.visitor.VisitorVM
import cn.daltalin.android.rn.lib_third.WXHelper

import coil.Coil
import coil.request.ImageRequest

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

class VisitorDetailFragment : RouterFragment<FragmentVisitorDetailBinding>() {

    /**
     * Scoped to the visitor navigation graph, so other destinations in that graph get this same
     * VisitorVM instance.
     */
    override val vm: VisitorVM by navGraphViewModels(R.id.graph_security_visitor)

    /**
     * If no record was passed, every field stays unset, no actions are attached and initAuth
     * leaves the pass text empty.
     */
    private val record: VisitorRecord? by lazy { arguments?.getParcelable("record") }

    override fun initView() {

        record?.run {
            binding.tvAddress.text = this.deptName
            binding.tvName.text = this.visitorName
            binding.tvPhone.text = this.visitorPhone
            binding.tvCar.text = this.carNo
            /**
             * A yyyy-MM-dd value is shown as yyyy.MM.dd.
             */
            binding.tvDate.text = this.visitDate.replace("-", ".")
            binding.tvStatus.text = this.getStatusStr()
            binding.tvStatus.setTextColor(this.getStatusColor())
            /**
             * Only status 0 can be withdrawn; any other status hides the link.
             */
            binding.tvWithdraw.visibility = if (this.visitStatus == 0) View.VISIBLE else View.GONE

            binding.tvWithdraw.clickWithDebounce { confirmWithdraw(this) }

            binding.btn.text =
                getString(if (this.visitStatus == 0) R.string.share_to_visitor_by_wechat else R.string.invite_again)
            /**
             * The status is read when the button is clicked, so after a withdrawal has set status
             * 4 the same button re-invites instead of sharing.
             */
            binding.btn.clickWithDebounce {
                if (this.visitStatus == 0) {
                    share(this)
                } else {
                    inviteAgain(this)
                }
            }
        }
        initAuth()
    }

    private fun initAuth() {
        val tempAuth = StringBuilder()
        // only the first of the pass types 1, 2, 3 and 6 is shown
        var i = 0
        // With authRange "2,3,4", type 2 adds its label and sets i, type 3 is then skipped (so no
        // face photo loads), and type 4 still adds its label. The result is two labels.
        record?.authRange?.split(",")?.forEach {
            when (it) {
                "1" -> if (i == 0) {
                    tempAuth.append("一键开门、")
                    i = 1
                }
                "2" -> if (i == 0) {
                    tempAuth.append("二维码通行、")
                    i = 1
                }
                "3" -> {
                    if (i == 0) {
                        tempAuth.append("人脸通行、")
                        val faceUrl = record?.faceUrl
                        if (!faceUrl.isNullOrEmpty()) {
                            binding.ivIcon.visibility = View.VISIBLE
                            val imageLoader = Coil.imageLoader(binding.ivIcon.context)
                            val request = ImageRequest.Builder(binding.ivIcon.context)
                                .data(faceUrl)
                                .target(binding.ivIcon)
                            request.error(R.drawable.ic_visitor_face_pass)
                            request.placeholder(R.drawable.ic_visitor_face_pass)
                            val r = request.build()
                            imageLoader.enqueue(r)
                        } else {
                            binding.ivIcon.visibility = View.GONE
                        }
                        i = 1
                    }

                }
                "4" -> {
                    tempAuth.append("车辆识别、")
                    // The car row is only ever made visible here; it is not hidden when type 4 is
                    // absent.
                    binding.llCar.visibility = View.VISIBLE
                }
                "5" -> tempAuth.append("车位锁、")
                "6" -> if (i == 0) {
                    tempAuth.append("动态密码通行、")
                    i = 1
                }
            }
        }
        // Each label ends with a separator, so the last character is dropped.
        binding.tvAuth.text = if (tempAuth.isNotEmpty()) tempAuth.substring(0, tempAuth.length - 1) else ""
    }

    private fun confirmWithdraw(r: VisitorRecord) {
        TorrezoDialog(requireContext())
            .requireMessage(getString(R.string.confirm_to_withdraw_invitation))
            .requireNegative(getString(cn.daltalin.android.rn.ld_common.R.string.think_about_it)) {
                it?.dismiss()
            }
            .requirePositive(getString(cn.daltalin.android.rn.ld_common.R.string.yes)) {
                it?.dismiss()
                // The callback changes only the local copy of the record, then reruns initView to
                // rebind the text, colour, link and button for the new status.
                vm.cancelVisitor(r.id) {
                    r.visitStatus = 4
                    initView()
                }
            }
            .show(parentFragmentManager, null)
    }

    fun share(r: VisitorRecord) {
        val miniProgram = WXMiniProgramObject()
        miniProgram.run {
            webpageUrl = "http://www.qq.com"
            withShareTicket = true
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版
            userName = "YOUR_MINI_PROGRAM_ID"
            // The mini program page gets the record's id and the signed-in user's phone; if either
            // is null, the text null goes into the query.
            path =
                "/pages/visitors/visitorShare/visitorShare?visitorDetailId=${record?.id}&requestPhone=${IUser.get()?.userPhone}" //小程序页面具体路径
        }

        val message = WXMediaMessage(miniProgram).apply {
            //小程序消息title
            title = "星桥访客邀请凭证"
            //小程序消息封面图片
            val inviteWx = getDrawable(requireContext(), R.drawable.ic_visitor_invite_wx)
            // The card thumbnail is the invite drawable rendered at 300 by 240 pixels and
            // converted to bytes.
            thumbData = inviteWx.toBitmap(300, 240).toByteArray()
        }

        val req = SendMessageToWX.Req()
        req.run {
            transaction = "webpage"
            this.message = message
            // Sends the card into a chat rather than to the timeline.
            scene = SendMessageToWX.Req.WXSceneSession // 会话
        }

        // A false first argument makes this show the install-WeChat warning; the second argument
        // is ignored.
        WXHelper.instance.sendReq(req) { b, s ->
            if (!b)
                showWarning(Global.context.getString(cn.daltalin.android.rn.lib_third.R.string.install_wechat_pls))
        }
    }

    private fun inviteAgain(r: VisitorRecord) {
        navigate(
            R.id.nav_security_visitor_invite,
            bundleOf(
                "name" to r.visitorName,
                "phone" to r.visitorPhone,
                "carNo" to r.carNo
            )
        ) {
            // Popping up to the invite destination inclusively removes any invite screen already
            // on the back stack, so only the new, prefilled one stays.
            it.setPopUpTo(R.id.nav_security_visitor_invite, true)
        }
    }

    override fun onDestroy() {
        // Posted on every destroy, whether or not anything changed, so a listener for the refresh
        // key will reload each time this screen goes away.
        setFragmentResult("refresh", bundleOf("refresh" to true))
        super.onDestroy()
    }
}
