/*
 * Shows the review result for a member's face photo taken from the "memberFace" argument. It loads
 * the photo with a circle crop, then uses auditState to pick the status icon and texts. It also
 * fills a list with the face's access-control devices, which stays hidden until the user asks for
 * it. auditState 1 means success, 2 or 0 means failure, and any other value, null included, is
 * shown as under review. In the failure case, when no device has sendStatus 2, the tip turns
 * "上传照片" into a link to the upload screen.
 */
package cn.daltalin.android.rn.ld_security.fragment.face

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.FaceInfo
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceStateBinding
import coil.load
import coil.transform.CircleCropTransformation
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.utils.setModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class FaceStateFragment : RouterFragment<FragmentFaceStateBinding>() {

    /**
     * Read once, on first use in initView. It is null when there are no arguments or no
     * "memberFace" entry, so every later read goes through safe calls.
     */
    private val memberFace by lazy { arguments?.getParcelable<MemberFace>("memberFace") }

    override fun initView() {
        with(binding) {
            iv.load(memberFace?.face?.imageUrl) {
                transformations(CircleCropTransformation())
            }
            val auditState = memberFace?.face?.auditState
            // auditState is a nullable Int, so a missing face or state drops into the else branch
            // and shows as under review.
            when (auditState) {
                1 -> {
                    // 审核成功
                    tvState.setText(R.string.audit_success)
                    tvState.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_face_success),
                        null,
                        null
                    )
                    tvTip.setText("现在可以刷脸通行啦！")
                    tvCheck.setText("查看设备情况")
                    // The same rule appears in all three branches: the check button is shown only
                    // when there is at least one device to list.
                    tvCheck.setVisible(!memberFace?.face?.accessControlEqs.isNullOrEmpty())
                    tvBottomTip.setText("温馨提示：若多次无法刷脸通行请重新上传人脸照片")
                    tvBottomTip.setVisible(true)
                }
                2, 0 -> {
                    // 审核失败
                    tvState.setText(R.string.audit_failed)
                    tvState.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_face_error),
                        null,
                        null
                    )
                    // The "== true" is needed because a null device list gives null here; that
                    // null case takes the else branch and gets the link.
                    if (memberFace?.face?.accessControlEqs?.any { it.sendStatus == 2 } == true) {
                        tvTip.setText("当前人脸审核异常")
                    } else {
                        tvTip.setText(createLinkContent("当前人脸审核异常\n请重新上传照片"))
                        // Without LinkMovementMethod the ClickableSpan is drawn but never receives
                        // taps.
                        tvTip.movementMethod = LinkMovementMethod.getInstance()
                    }
                    tvCheck.setText("查看异常情况")
                    tvCheck.setVisible(!memberFace?.face?.accessControlEqs.isNullOrEmpty())
                    tvBottomTip.setText(
                        "温馨提示：\n" +
                                "1、请确保上传人脸时，按照拍照示例中的标准进行拍摄和上传。\n" +
                                "2、若多次审核异常，请联系管家进行处理。"
                    )
                    tvBottomTip.setVisible(true)
                }
                else -> {
                    // 审核中
                    tvState.setText(R.string.auditing)
                    tvState.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_face_wait),
                        null,
                        null
                    )
                    tvTip.setText("您的人脸信息已提交，我们将在24小时内\n完成审核并授权到对应通行设备")
                    tvCheck.setText("查看当前进度")
                    tvCheck.setVisible(!memberFace?.face?.accessControlEqs.isNullOrEmpty())
                    tvBottomTip.setVisible(false)
                }
            }

            // Showing the list is one-way: the button hides itself, and nothing here hides groupRv
            // again.
            tvCheck.clickWithDebounce {
                groupRv.setVisible(true)
                tvCheck.setVisible(false)
            }

            // The list gets its models even while it is hidden, so revealing it needs no further
            // loading.
            rv.linear().setup {
                addType<FaceInfo.ControlEq>(R.layout.item_face_control_eq)
            }.setModels(memberFace?.face?.accessControlEqs)
        }
    }

    private fun createLinkContent(content: String): SpannableString {
        val linkText = SpannableString(content)
        // The text passed in must contain "上传照片". For "当前人脸审核异常\n请重新上传照片" the index is 12, so the
        // span covers 12 to 16, the last four characters.
        val startIndex = content.indexOf("上传照片")
        linkText.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is painted in the common primary color, and the default link underline
                // is turned off.
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    cn.daltalin.android.rn.ld_common.R.color.colorPrimary
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // The same memberFace goes to the upload screen. setPopUpTo clears the entries
                // above nav_security_face but keeps that screen, so going back from upload skips
                // this status page.
                navigate(R.id.nav_security_face_upload, bundleOf("memberFace" to memberFace)) {
                    it.setPopUpTo(R.id.nav_security_face, false, false)
                }
            }
        }, startIndex, startIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return linkText
    }

}
