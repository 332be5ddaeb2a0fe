package app.fragments

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebContentBinding
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.interfaces.AuxFundsListener
import app.repository.AccountRepository
import app.data.AssignStatus
import app.data.Resource2
import app.resources2.AppSession
import app.resources2.BoolIds
import app.resources2.LayoutIds2
import app.resources2.StringIds
import app.util.AppUtils
import app.viewmodel.DeviceViewModel

class WebLinkFragment : Fragment(), AuxFundsListener {
    private lateinit var binding: WebContentBinding
    /**
     * Kept in its own field as well as the binding because the SAML upload reads deviceCode from
     * it directly.
     */
    lateinit var viewModel: DeviceViewModel

    companion object WebLinkFactory {
        fun newInstance(title: Int, accountId: String): WebLinkFragment {
            return newInstanceWithUrl(title, null, accountId)
        }

        fun newInstanceWithUrl(title: Int, url: String?, accountId: String): WebLinkFragment {
            val args = Bundle().apply {
                putInt("TITLE", title)
                putString("URL", url)
                putString("ACCOUNT", accountId)
            }
            val fragment = WebLinkFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onUnlinkResult(fragment: WebLinkFragment, response: Resource2<*>?) {
            when (response?.status) {
                AssignStatus.LOADING -> {
                    LoadingDialog.show(fragment.context, 0)
                }

                AssignStatus.SUCCESS -> {
                    LoadingDialog.kill()
                    fragment.context?.let {
                        Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                        fragment.activity?.onBackPressed()
                    }
                }

                AssignStatus.ERROR -> {
                    LoadingDialog.kill()
                    fragment.context?.let {
                        Toast.makeText(
                            it,
                            AppUtils.getJsonMessage(response!!.message, "Error Unlinking"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun showHeaderText() {
        context?.let {
            val paymentText = getString(StringIds.header_prefix)
            val alliance = getString(StringIds.header_highlight)
            val cbaText = SpannableStringBuilder()
            val allianceSpan = SpannableString(alliance)
            val accentColor =
                ContextCompat.getColor(it, BoolIds.header_highlight_color)
            allianceSpan.setSpan(ForegroundColorSpan(accentColor), 0, alliance.length, 0)
            allianceSpan.setSpan(StyleSpan(Typeface.BOLD), 0, alliance.length, 0)
            cbaText.append(paymentText)
            cbaText.append(" ")
            cbaText.append(allianceSpan)
            binding.labelView.text = cbaText
        }
    }

    /**
     * Connecting happens through the web login instead, so this listener call does nothing.
     */
    override fun onClickConnect() {}

    override fun onClickUnlink() {
        binding.viewModel?.fetchStatus()?.observe(this) { fetchResult ->
            onUnlinkResult(this@WebLinkFragment, fetchResult)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = arguments
        val title = arguments?.getInt("TITLE", 0) ?: 0
        // A missing URL key yields "none", caught by the check below together with blank values.
        val url = arguments?.getString("URL", "none") ?: ""
        val accountId = arguments?.getString("ACCOUNT", "unknown") ?: ""
        activity?.setTitle(title)
        // Must be set before the page loads, since the SAML upload sends this id.
        viewModel.deviceCode = accountId
        if (!url.isNullOrBlank() && url != "none") {
            binding.webView.webViewClient = object : WebViewClient() {
                // Fires on every finished page, including redirects; only the SAML POST page
                // triggers the upload.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    url?.let {
                        // The SAML POST page is hidden and its markup is sent to link the account
                        if (url.contains("SSO/SAML2/POST")) {
                            // Hidden before serialising so the raw SAML form is not shown while it
                            // is sent.
                            view?.visibility = View.GONE
                            view?.let {
                                // Returns the whole document as a JSON-encoded string, which is
                                // passed on unchanged as html.
                                it.evaluateJavascript(
                                    "(function() { return new XMLSerializer().serializeToString(document); })();"
                                ) { html ->
                                    postSamlResponse(this@WebLinkFragment, it, html)
                                }
                            }
                        }
                    } ?: run {
                        // A null URL in the callback is treated as a failed load.
                        Toast.makeText(this@WebLinkFragment.context, this@WebLinkFragment.getString(StringIds.page_load_failed), Toast.LENGTH_LONG).show()
                    }
                }

                private fun postSamlResponse(
                    fragment: WebLinkFragment,
                    view: WebView,
                    html: String
                ) {
                    val repository = AccountRepository()
                    repository.linkTransactAccount(
                        fragment.context!!,
                        fragment.viewModel.deviceCode,
                        html
                    ).observe(fragment) { result -> onSamlResult(fragment, view, result) }
                }

                private fun onSamlResult(
                    fragment: WebLinkFragment,
                    view: WebView?,
                    response: Resource2<*>?
                ) {
                    when (response?.status) {
                        AssignStatus.LOADING -> {
                            LoadingDialog.show(fragment.context, 0)
                        }

                        AssignStatus.SUCCESS -> {
                            LoadingDialog.kill()
                            fragment.context?.let {
                                Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                                fragment.activity?.onBackPressed()
                            }
                        }

                        AssignStatus.ERROR -> {
                            LoadingDialog.kill()
                            fragment.context?.let {
                                Toast.makeText(
                                    it,
                                    AppUtils.getJsonMessage(response!!.message, "Error Connecting"),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // Keeps the web view hidden after a failed link rather than showing
                            // the SAML page again.
                            view?.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
            // Clears prior sessions so each link starts with a fresh login instead of reusing
            // stored cookies.
            CookieManager.getInstance().removeAllCookies(null)
            binding.webView.loadUrl(url)
        } else {
            Toast.makeText(context, getString(StringIds.missing_url), Toast.LENGTH_LONG).show()
        }
        binding.viewModel?.let { model ->
            model.isPaired = AppSession.getCurrentSubAccount()?.auxFundsId != null
        }
        showHeaderText()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflater.inflate(LayoutIds2.fragment_web_link, container, false)
        viewModel = ViewModelProvider(this).get(
            DeviceViewModel::class.java
        )
        viewModel.listener = this
        binding = WebContentBinding.bind(result)
        binding.viewModel = viewModel
        val webSettings = binding.webView.settings
        // Needed for the script that serialises the SAML page.
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        return result
    }
}
