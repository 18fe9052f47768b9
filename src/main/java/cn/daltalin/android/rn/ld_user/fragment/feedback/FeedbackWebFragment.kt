/*
 * Shows a feedback answer page in a WebView and lets the user share it or say whether it solved
 * their problem. The fields are read lazily from the fragment arguments and give the title, page
 * url, business type and question id. initView sets up the WebView so that all navigation stays
 * inside it and some page elements are hidden by an injected script. When a page finishes loading,
 * the fragment shows the solved/unsolved bar and reports a view statistic. Tapping solved or
 * unsolved reports through FeedbackApi behind a loading indicator, and on success replaces the
 * buttons with a message that links to the feedback post screen.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.utils.toByteArray
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentFeedbackWebBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import cn.daltalin.android.rn.ld_user.widget.ShareSheet
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.ext.getColor as getResColor
import com.torrezo.lib_base.ext.getDrawable as getResDrawable
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class FeedbackWebFragment : RouterFragment<FragmentFeedbackWebBinding>() {
    private val title: String by lazy {
        arguments?.getString("title") ?: ""
    }
    private val url: String? by lazy {
        arguments?.getString("url")
    }
    /**
     * Bundle.getInt yields 0 for a missing key, so type and questionId are null only when the
     * fragment has no arguments at all, and a question id of 0 still shows the bar and sends
     * reports.
     */
    private val type: Int? by lazy {
        arguments?.getInt("type")
    }
    private val questionId: Int? by lazy {
        arguments?.getInt("questionId")
    }

    override fun initView() = binding.run {
        actionBar.setOnAction { showShareSheet() }
        tvTitle.text = title
        // Without a url the method returns here, so the WebView stays unconfigured and the
        // solved/unsolved buttons get no click handlers.
        val url = url ?: return@run
        web.settings.javaScriptEnabled = true
        web.settings.useWideViewPort = true
        web.settings.loadWithOverviewMode = true
        web.loadUrl(url)
        web.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every requested navigation is loaded into this same WebView, and returning true
                // cancels the default handling, so links never leave the fragment.
                request?.url?.let { url ->
                    view?.loadUrl(url.toString())
                }
                return true
            }

            // This runs after each resource load, so the hide script is applied again while the
            // page is still filling in.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                view?.loadUrl(
                    "javascript:(function(){" +
                            "document.getElementsByClassName('title-wrapper')[0].style.display='none';" +
                            "document.getElementById('emptyBlock').style.display='none';" +
                            "})()"
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Each finished page load with a question id shows the bottom bar and sends
                // another statistic report, and a failed report is silently dropped.
                questionId?.also {
                    clBottom.visibility = View.VISIBLE
                    lifecycleScope.launch {
                        FeedbackApi.updateStatistic(it, 1).tryAwait {
                            // 忽略统计失败
                        }
                    }
                }
            }
        }
        tvUnsolve.clickWithDebounce {
            unsolve()
        }
        tvSolve.clickWithDebounce {
            solve()
        }
    }

    private fun showShareSheet() {
        ShareSheet()
            .setOnWechatShareBuilder {
                // The WeChat card points at the page url and uses the launcher icon, drawn into a
                // 270 by 270 bitmap, as its thumbnail.
                val obj = WXWebpageObject().apply {
                    webpageUrl = url
                }
                WXMediaMessage(obj).apply {
                    title = "示例应用"
                    description = "给您一个安心的家"
                    thumbData = getResDrawable(requireContext(), cn.daltalin.android.rn.ld_common.R.mipmap.ic_launcher)
                        .toBitmap(270, 270).toByteArray()
                }.run {
                    SendMessageToWX.Req().apply {
                        message = this@run
                        scene = 0
                    }
                }
            }.setOnQQShareBuilder {
                bundleOf(
                    "title" to "示例应用",
                    "targetUrl" to url,
                    "appName" to "给您一个安心的家",
                    "req_type" to 1
                )
            }
            .setOnLinkBuilder { url ?: "" }
            .show(parentFragmentManager, null)
    }

    private fun unsolve() {
        questionId?.also {
            lifecycleScope.launch {
                // awaitResult runs the lambda only on success, so a failed request leaves the
                // solved/unsolved buttons in place with no message shown.
                FeedbackApi.updateStatistic(it, notAcceptCount = 1).withLoading().awaitResult {
                    showFeedback(false)
                }
            }
        }
    }

    private fun solve() {
        questionId?.also {
            lifecycleScope.launch {
                FeedbackApi.updateStatistic(it, acceptCount = 1).withLoading().awaitResult {
                    showFeedback(true)
                }
            }
        }
    }


    @JvmName("showFeedback")
    internal fun showFeedback(isSolved: Boolean) {
        // Hiding the button group removes both vote buttons once a vote has been accepted.
        binding.groupIsSolve.visibility = View.GONE
        binding.tvFeedback.apply {
            val text = getString(
                if (isSolved) cn.daltalin.android.rn.ld_user.R.string.solved_suggest
                else cn.daltalin.android.rn.ld_user.R.string.not_solve_feedback
            )
            val spannableString = SpannableString(text)
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().getResColor(cn.daltalin.android.rn.ld_common.R.color.colorPrimary)  // 只修改颜色
                    ds.isUnderlineText = false //去掉下划线
                }

                override fun onClick(widget: View) {
                    // A solved answer leads to a suggestion post and an unsolved one to a feedback
                    // post, and the fragment's own business type is passed along.
                    navigate(cn.daltalin.android.rn.ld_user.R.id.feedback_post, bundleOf(
                        "type" to (if (isSolved) FeedbackType.SUGGEST else FeedbackType.FEEDBACK).value,
                        "businessType" to type
                    ))
                }
            }, text.indexOf("？") + 1, text.length, 33)
            setText(spannableString)
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            visibility = View.VISIBLE
        }
    }
}

// 请求期间显示加载框，结束后（无论成功失败）关闭
private fun <T> Await<T>.withLoading(): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        // The loading event is only emitted once await() is called, so wrapping a request does not
        // show the indicator by itself.
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
        // runCatching ensures the hide event below is sent even when the request throws, and
        // getOrThrow then rethrows that failure to the caller.
        val result = runCatching { this@withLoading.await() }
        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
        return result.getOrThrow()
    }
}
