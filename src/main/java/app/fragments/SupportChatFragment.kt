package app.fragments

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewBinding4
import app.resources2.LayoutIds2
import app.viewmodel.SplashViewModel

class SupportChatFragment : Fragment() {
    private lateinit var binding: WebViewBinding4

    companion object SupportChatFactory {
        fun newInstance(title: Int): SupportChatFragment {
            return newInstanceWithUrl(title, null)
        }

        fun newInstanceWithUrl(title: Int, url: String?): SupportChatFragment {
            val args = Bundle().apply {
                putInt("TITLE", title)
                putString("URL", url)
            }
            val fragment = SupportChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = arguments
        val title = arguments?.getInt("TITLE", 0) ?: 0
        // A missing URL key yields "none"; blank or "none" falls back to the fixed help page.
        val url = arguments?.getString("URL", "none") ?: ""
        activity?.setTitle(title)
        if (!url.isNullOrBlank() && url != "none") {
            // The custom client is used only for a caller-supplied URL; the default page uses a
            // plain client.
            binding.webView.webViewClient = SupportSslWebViewClient()
            binding.webView.loadUrl(url)
        } else {
            binding.webView.webViewClient = WebViewClient()
            binding.webView.loadUrl("https://help.example")
        }
    }

    // Leaves SSL errors to the platform's default handling, which cancels the load
    class SupportSslWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Calling the base method keeps the default outcome, so pages with certificate errors
            // do not load.
            super.onReceivedSslError(view, handler, error)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflater.inflate(LayoutIds2.fragment_support_chat, container, false)
        // The model is only attached to the binding here; this fragment calls nothing on it.
        val model = ViewModelProvider(this).get(
            SplashViewModel::class.java
        )
        binding = WebViewBinding4.bind(result)
        binding.setViewModel(model)
        val webSettings = binding.webView.settings
        // Enabled for every page loaded here, the fallback help page included.
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        return result
    }
}
