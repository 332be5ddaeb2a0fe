/*
 * Shows a web page inside a fragment. newInstance stores a title resource and an optional address
 * in the arguments. onCreateView inflates and binds the layout with JavaScript enabled, and
 * onActivityCreated, which runs after it, reads the arguments, sets the activity title and loads
 * either the given address or a fixed fallback page.
 */
package com.telrotro.app.fragments

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.telrotro.app.R
import com.telrotro.app.databinding.FragmentWebViewBinding
import com.telrotro.app.viewModels.WebViewViewModel
import kotlin.jvm.JvmOverloads
import java.util.Locale

class WebViewFragment : Fragment() {
    private lateinit var binding: FragmentWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_web_view, container, false)
        val viewModel = ViewModelProviders.of(this).get(WebViewViewModel::class.java)
        // binding is lateinit, and onActivityCreated reads binding.webview, so this assignment
        // must have run before it.
        binding = FragmentWebViewBinding.bind(rootView)

        binding.webViewViewModel = viewModel

        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val b: Bundle? = arguments
        var title = 0
        var url: String? = ""
        if (b != null) {
            title = b.getInt("TITLE", 0)
            // Bundle.getString returns the default "none" when the key is missing or explicitly
            // holds null, so newInstance(title) with no address arrives here as "none".
            url = b.getString("URL", "none")
        }
        activity?.setTitle(title)

        // Blank text or "none" skips to the else branch, which loads the fallback page with a
        // plain WebViewClient.
        if (url != null && url.isNotBlank() && url != "none") {

            // This custom client is attached only for a caller-supplied address; the fallback
            // branch below gets a default WebViewClient instead.
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Do not load the page when the certificate fails validation
                    handler?.cancel()

                }
            }
            binding.webview.loadUrl(url)


        } else {
            binding.webview.webViewClient = WebViewClient()
            binding.webview.loadUrl("https://supportchat.example")
        }
    }

    companion object {
        @JvmOverloads
        fun newInstance(@StringRes title: Int, url: String? = null): WebViewFragment {
            val fragment = WebViewFragment()
            val b = Bundle()
            b.putInt("TITLE", title)
            b.putString("URL", url)
            fragment.arguments = b
            return fragment
        }
    }
}
