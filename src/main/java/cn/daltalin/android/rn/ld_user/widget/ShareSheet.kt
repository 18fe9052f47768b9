/*
 * Shows a bottom sheet for sharing via WeChat or QQ or copying a link. The caller sets one builder
 * lambda per option through chained setters, and each builder runs only when its row is tapped. An
 * unset builder or a null result makes its row do nothing, except QQ, which still dismisses the
 * sheet.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.SheetShareBinding
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class ShareSheet : BottomSheetDialogFragment() {

    private var onQQShareBuilder: (() -> Bundle?)? = null
    private var onWechatShareBuilder: (() -> SendMessageToWX.Req?)? = null
    private var onLinkBuilder: (() -> String?)? = null

    private lateinit var binding: SheetShareBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //微信
        binding.llWechat.clickWithDebounce {
            // The sheet is dismissed only when a request was built; with no request, the tap
            // leaves it open.
            onWechatShareBuilder?.invoke()?.let {
                WXHelper.instance.sendReq(it) { isSuccess, message ->
                    if (!isSuccess) {
                        // The text comes from Global.context rather than the fragment, so showing
                        // it does not depend on the fragment, which is dismissed right after the
                        // request is sent.
                        showWarning(Global.context.getString(cn.daltalin.android.rn.lib_third.R.string.install_wechat_pls))
                    }
                }
                dismiss()
            }
        }

        //QQ
        binding.llQq.clickWithDebounce {
            // This is checked before the bundle is built, so a missing QQ app gives a warning
            // without running the builder; the sheet is dismissed on either path.
            if (isQQAvailable()) {
                onQQShareBuilder?.invoke()?.let {
                    QQHelper.instance.share(requireActivity(), it) {
                        showSuccess(getString(R.string.share_success))
                    }
                }
            } else {
                showWarning(getString(R.string.install_qq_pls))
            }
            dismiss()
        }

        //复制链接
        binding.llCopy.clickWithDebounce {
            onLinkBuilder?.invoke()?.let {
                // Inside run the receiver is the activity, so the fragment's string lookup is
                // qualified with this@ShareSheet.
                requireActivity().run {
                    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("Download", it)
                    )
                    showSuccess(this@ShareSheet.getString(R.string.copy_link_success))
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        // Removes the background of the view that hosts the inflated layout, so only the layout's
        // own drawing shows.
        super.onStart()
        ((binding.root.parent as View)).background = null
    }


    fun setOnWechatShareBuilder(builder: () -> SendMessageToWX.Req?): ShareSheet {
        onWechatShareBuilder = builder
        return this
    }

    fun setOnQQShareBuilder(builder: () -> Bundle?): ShareSheet {
        onQQShareBuilder = builder
        return this
    }

    fun setOnLinkBuilder(builder: () -> String?): ShareSheet {
        onLinkBuilder = builder
        return this
    }


    /**
     * Scans every installed package for the QQ package name and reports whether it was found; an
     * empty list yields false.
     */
    private fun isQQAvailable(): Boolean {
        val packageManager = requireActivity().packageManager
        val packages = packageManager.getInstalledPackages(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

}
