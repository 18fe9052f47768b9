/*
 * Shows a consent dialog with the service agreement and privacy policy text. onCreateView inflates
 * the binding. onViewCreated fills the title and the styled content and wires the buttons. onStart
 * then sizes the window. Tapping either highlighted title passes the current dialog to
 * checkService or checkPrivacy. Agreeing dismisses the dialog and then calls onAgree, while
 * cancelling ends the process.
 */
package cn.daltalin.android.rn.ldapp.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.daltalin.android.rn.ldapp.databinding.DialogAgreementBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import kotlin.math.roundToInt
import kotlin.system.exitProcess

class AgreementDialog(
    private val checkService: (d: Dialog?) -> Unit,
    private val checkPrivacy: (d: Dialog?) -> Unit,
    private val onAgree: () -> Unit
) :
    DialogFragment() {
    private lateinit var binding: DialogAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, the back key and outside taps do nothing, so the two buttons
        // are the only way out.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogAgreementBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = "服务协议和隐私政策"
        initContent()
        binding.btnCancel.clickWithDebounce {
            // Declining ends the whole process with status 0 rather than just closing the dialog.
            exitProcess(0)
        }
        binding.btnAgree.clickWithDebounce {
            dismiss()
            onAgree.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val dm = DisplayMetrics()
            activity?.let { activity ->
                activity.windowManager?.defaultDisplay?.getMetrics(dm)
            }
            // The width is 85% of the display width, rounded. For example, 1080 px gives 918. The
            // height wraps the content.
            dialog.window?.setLayout(
                (dm.widthPixels * 0.85).roundToInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Each span's range comes from indexOf on the full text, so every key must appear in it word
     * for word. A missing key gives -1, and setSpan rejects that range.
     */
    private fun initContent() {
        val string = "感谢您选择示例APP！" +
                "\n我们非常重视您的个人信息与隐私保护。" +
                "为了更好的保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《示例服务协议》与《示例隐私政策》内的所有条款。" +
                "\n您点击\"同意并使用\"的行为表示您已阅读完毕并同意以上协议的全部内容。"

        val spannableStringBuilder = SpannableStringBuilder(string)
        val strColor = "#62BCFF"
        val highLightColor = Color.parseColor(strColor)

        val key1 = "请务必审慎阅读《示例服务协议》与《示例隐私政策》内的所有条款"
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(highLightColor),
            string.indexOf(key1),
            string.indexOf(key1) + key1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val key2 = "\"同意并使用\""
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(highLightColor),
            string.indexOf(key2),
            string.indexOf(key2) + key2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // key1's colour span already covers both titles. The clickable spans for key3 and key4 sit
        // inside that range, and their updateDrawState sets the same colour and removes the
        // underline.
        val key3 = "《示例服务协议》"
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    checkService.invoke(dialog)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highLightColor
                    ds.isUnderlineText = false //去除超链接的下划线
                }
            },
            string.indexOf(key3),
            string.indexOf(key3) + key3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val key4 = "《示例隐私政策》"
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    checkPrivacy.invoke(dialog)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highLightColor
                    ds.isUnderlineText = false
                }
            },
            string.indexOf(key4),
            string.indexOf(key4) + key4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvContent.apply {
            text = spannableStringBuilder
            movementMethod = LinkMovementMethod.getInstance() //可响应超链接对象
            highlightColor = Color.TRANSPARENT //去除点击后的文字背景色。
        }
    }
}
