package cn.daltalin.android.rn.ld_hybrid.fragment

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.daltalin.android.rn.ld_hybrid.databinding.FragmentWebBinding
import com.torrezo.lib_base.base.RouterFragment

/**
 * The general web page (Router.WEB): the page at `url` under the action bar titled `title`. Callers pass the
 * url URL-encoded; the deep link decodes it into the argument.
 */
class WebFragment : RouterFragment<FragmentWebBinding>() {
    private val url: String? by lazy { arguments?.getString("url") }
    private val title: String by lazy { arguments?.getString("title") ?: "" }

    override fun initView() = binding.run {
        actionBar.setTitle(title)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            // Links open in this page rather than in a browser.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = false
        }
        url?.let { web.loadUrl(it) }
        Unit
    }
}
