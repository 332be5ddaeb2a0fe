/*
 * Hosts a web login for linking a funds account and also lets the user unlink it. newInstance
 * stores the title, start URL and account id in the arguments. onCreateView creates the view model
 * and binding and enables JavaScript; onActivityCreated then uses both lateinit fields, so it must
 * run after onCreateView, and loads the URL with all cookies cleared. When a page whose URL
 * contains the SAML POST path finishes loading, its serialized markup goes to the repository to
 * link the account, and onLinkResult reports the outcome. Unlinking starts through this fragment,
 * registered as the view model's listener, and onUnlinkResult reports it.
 */
package com.telrotro.app.fragments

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
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status
import com.telrotro.app.databinding.FragmentCbordBinding
import com.telrotro.app.interfaces.AuxFundsListener
import com.telrotro.app.repository.AccountsRepository
import com.telrotro.app.utilities.GeneralUtils
import com.telrotro.app.viewModels.AuxFundsLoginViewModel
import com.telrotro.app.views.LoadingDialog

class TransactWebFragment : androidx.fragment.app.Fragment(), AuxFundsListener {

    /**
     * Connecting happens through the web page flow, so this listener callback has nothing to do.
     */
    override fun onClickConnect() {
        // NOP
    }

    override fun onClickUnlink() {
        // Called through the view model's listener; each call observes a new unlink request tied
        // to this fragment's lifecycle.
        binding.webViewViewModel?.unlinkAuxFunds()?.observe(this) {
            onUnlinkResult(this, it)
        }
    }

    /**
     * Shows a loading dialog while pending; on success it toasts and leaves via the activity's
     * back handling; on error it toasts the extracted message, falling back to "Error Unlinking".
     */
    private fun onUnlinkResult(fragment: TransactWebFragment, resource: Resource?) {
        when (resource?.status) {
            Status.LOADING -> LoadingDialog.show(fragment.context, 0)
            Status.SUCCESS -> {
                LoadingDialog.kill(); fragment.context?.let {
                    Toast.makeText(
                        it,
                        "Success",
                        Toast.LENGTH_LONG
                    ).show(); fragment.activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill(); fragment.context?.let {
                    Toast.makeText(
                        it,
                        GeneralUtils.extractErrorMessage(resource.message, "Error Unlinking"),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Builds "<connected text> <tap-to-unlink text>", with the second part in the primary color
     * and bold across its full length; it does nothing when the fragment has no context.
     */
    private fun showConnectedStatus() {
        context?.let { context ->
            val connectedString = getString(R.string.account_is_connected)
            val tapToUnlinkString = getString(R.string.tap_to_unlink)
            val downloadCombiner = SpannableStringBuilder()
            val link = SpannableString(tapToUnlinkString)
            val linkColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
            link.setSpan(linkColor, 0, tapToUnlinkString.length, 0)
            val bold = StyleSpan(Typeface.BOLD)
            link.setSpan(bold, 0, tapToUnlinkString.length, 0)
            downloadCombiner.append(connectedString).append(" ").append(link)
            binding.alreadyConnected.text = downloadCombiner
        }
    }

    /**
     * Same flow as onUnlinkResult, but on error it also hides the web view, which was already
     * hidden when the POST page was reached.
     */
    private fun onLinkResult(
        fragment: TransactWebFragment,
        view: android.webkit.WebView?,
        resource: Resource?
    ) {
        when (resource?.status) {
            Status.LOADING -> LoadingDialog.show(fragment.context, 0)
            Status.SUCCESS -> {
                LoadingDialog.kill();fragment.context?.let {
                    Toast.makeText(
                        it,
                        "Success",
                        Toast.LENGTH_LONG
                    ).show();fragment.activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill()
                fragment.context?.let {
                    Toast.makeText(
                        it,
                        GeneralUtils.extractErrorMessage(resource.message, "Error Connecting"),
                        Toast.LENGTH_LONG
                    ).show()
                }
                view?.visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        val title = args?.getInt(TITLE, 0) ?: 0
        // Bundle.getString returns the default both when the key is missing and when null was
        // stored, so a call to newInstance without a URL ends up as "none" and shows the error
        // toast.
        val url = args?.getString(URL, "none") ?: ""
        val accountId = args?.getString(ACCOUNT, "unknown") ?: ""

        activity?.setTitle(title)

        viewModel.accountId = accountId

        if (url.isNotBlank() && url != "none") {
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // A finished page without a URL cannot be checked for the POST path, so the
                    // user only sees an error toast.
                    if (url == null) {
                        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_LONG).show()
                        return
                    }

                    // Once the SAML POST page is reached, hide it and send its markup off to link the account
                    if (url.contains("SSO/SAML2/POST")) {
                        view?.visibility = View.GONE
                        // The callback receives the script's return value as a JSON-encoded
                        // string, and that string is what is sent as the link data.
                        view?.evaluateJavascript(
                            "(function() { return new XMLSerializer().serializeToString(document); })();"
                        ) {
                            linkAccount(this@TransactWebFragment, view, it)
                        }
                    }
                }

                private fun linkAccount(
                    fragment: TransactWebFragment,
                    view: android.webkit.WebView?,
                    data: String?
                ) {
                    // The value from the JavaScript callback is forced non-null here, and the
                    // account id comes from the view model, set in onActivityCreated.
                    AccountsRepository().linkTransact(fragment.context!!, fragment.viewModel.accountId, data!!).observe(fragment) {
                        onLinkResult(fragment, view, it)
                    }
                }
            }

            // Cookies are cleared before loading so that no earlier web session carries over into
            // this login.
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)

            binding.webview.loadUrl(url)

        } else {
            Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
        }

        // The unlink option is offered only when the current sub-account already has an aux funds
        // id; a null sub-account hides it.
        binding.webViewViewModel?.showUnlink = Constants.currentSubAccount?.auxFundsId != null

        showConnectedStatus()
    }

    lateinit var viewModel : AuxFundsLoginViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_cbord, container, false)

        viewModel = ViewModelProviders.of(this).get(AuxFundsLoginViewModel::class.java)
        viewModel.listener = this

        binding = FragmentCbordBinding.bind(view)
        binding.webViewViewModel = viewModel

        val settings = binding.webview.settings
        // JavaScript must be on for evaluateJavascript to serialize the SAML POST page.
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "utf-8"

        return view
    }

    private lateinit var binding: FragmentCbordBinding

    companion object {
        private const val TITLE = "TITLE"
        private const val URL = "URL"
        private const val ACCOUNT = "ACCOUNT"

        @JvmOverloads
        fun newInstance(@StringRes title: Int, url: String? = null, accountId: String) : TransactWebFragment {
            val fragment = TransactWebFragment()
            val args = Bundle()
            args.putInt(TITLE, title)
            args.putString(URL, url)
            args.putString(ACCOUNT, accountId)
            fragment.arguments = args
            return fragment
        }
    }
}
