/*
 * Hosts a WebView that loads a URL from the fragment arguments and links an account when a
 * finished page's URL carries a parameter containing "token". onCreateView must run first: it
 * creates the fragment-scoped DeviceViewModel, registers this fragment as its listener and binds
 * the layout. onActivityCreated then reads the arguments, stores the account id on the view model,
 * installs the WebView client and sets the header. Linking and unlinking both observe a result and
 * handle it the same way: a loading dialog, then a toast, and on success a back navigation.
 */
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding.WebContentBinding
import app.repository.AccountRepository
import app.resources2.AppSession
import app.resources2.BoolIds
import app.resources2.LayoutIds2
import app.resources2.StringRes
import app.util.AppUtils
import app.viewmodel.DeviceViewModel
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.interfaces.AuxFundsListener
import app.data.AssignStatus

class AccountWebFragment : Fragment(), AuxFundsListener {

    private lateinit var binding: WebContentBinding
    lateinit var viewModel: DeviceViewModel

    /**
     * Does nothing when binding.viewModel is null. Each call adds another observer owned by this
     * fragment. On ERROR the toast shows the message parsed from result.message, or "Error
     * Unlinking" as the fallback.
     */
    override fun onClickUnlink() {
        binding.viewModel?.fetchStatus()?.observe(this, Observer { result ->
            when (result?.status) {
                AssignStatus.LOADING -> LoadingDialog.show(context, 0)
                AssignStatus.SUCCESS -> {
                    LoadingDialog.kill()
                    context?.let {
                        Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                        activity?.onBackPressed()
                    }
                }
                AssignStatus.ERROR -> {
                    LoadingDialog.kill()
                    context?.let {
                        Toast.makeText(it, AppUtils.getJsonMessage(result.message, "Error Unlinking"), Toast.LENGTH_LONG).show()
                    }
                }
                else -> {}
            }
        })
    }

    override fun onClickConnect() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // For a String, Bundle.getString returns the default both when the key is missing and when
        // it maps to null. So a null URL stored by newInstance is read back as "none".
        val title: Int = arguments?.getInt("TITLE", 0) ?: 0
        val presetUrl: String = arguments?.getString("URL", "none") ?: ""
        val accountId: String = arguments?.getString("ACCOUNT", "unknown") ?: ""

        activity?.setTitle(title)

        // Kept on the view model so the page-finished callback can read it later as
        // viewModel.deviceCode.
        viewModel.deviceCode = accountId

        // Factory stores no URL, so this branch shows the missing-URL toast and the WebView never
        // loads.
        if (presetUrl.isNullOrBlank() || presetUrl == "none") {
            Toast.makeText(context, getString(StringRes.missingUrlMessage), Toast.LENGTH_LONG).show()
        } else {
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url == null) {
                        Toast.makeText(context, getString(StringRes.pageLoadError), Toast.LENGTH_LONG).show()
                        return
                    }
                    // The first query parameter carrying a token is linked to the account
                    val queries = url.substringAfter("?").split("&")
                    // Example: "h/p?a=1&token=abc" splits into ["a=1", "token=abc"], giving
                    // authToken "abc". Without "?", substringAfter returns the whole URL, which is
                    // then split. Any parameter whose name or value contains "token" matches.
                    queries.forEach { q ->
                        if (q.contains("token")) {
                            context?.let {
                                val authToken = q.substringAfter("=")
                                // A new repository is created for each match, and its LiveData is
                                // observed with this fragment as the lifecycle owner.
                                AccountRepository().linkCbordAccount(it, viewModel.deviceCode, authToken).observe(this@AccountWebFragment, Observer { result ->
                                    when (result?.status) {
                                        AssignStatus.LOADING -> LoadingDialog.show(context, 0)
                                        AssignStatus.SUCCESS -> {
                                            LoadingDialog.kill()
                                            context?.let {
                                                Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                                                activity?.onBackPressed()
                                            }
                                        }
                                        AssignStatus.ERROR -> {
                                            LoadingDialog.kill()
                                            context?.let {
                                                Toast.makeText(it, AppUtils.getJsonMessage(result.message, "Error Connecting"), Toast.LENGTH_LONG).show()
                                            }
                                        }
                                        else -> {}
                                    }
                                })
                            }
                            // forEach is inline, so this returns from onPageFinished itself, not
                            // just from the lambda.
                            return
                        }
                    }
                }
            }
            // Cookies are cleared before the load so the page does not see earlier sessions. The
            // null callback means completion is not reported.
            CookieManager.getInstance().removeAllCookies(null)
            binding.webView.loadUrl(presetUrl)
        }
        // Pairing state comes from the current sub-account: paired only when an aux funds id is
        // present.
        binding.viewModel?.isPaired = (AppSession.getCurrentSubAccount()?.auxFundsId != null)

        setHeaderText()
    }

    /**
     * Builds "prefix highlight", with the highlight in the accent color and bold. The spans cover
     * the whole highlight string, and nothing is set when context is null.
     */
    private fun setHeaderText() {
        context?.let {
            val headerText = getString(StringRes.headerPrefix)
            val balanceText = getString(StringRes.headerHighlight)
            val headerSpan = SpannableStringBuilder()
            val balanceSpan = SpannableString(balanceText)
            balanceSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, BoolIds.accent)), 0, balanceText.length, 0)
            balanceSpan.setSpan(StyleSpan(Typeface.BOLD), 0, balanceText.length, 0)
            headerSpan.append(headerText)
            headerSpan.append(" ")
            headerSpan.append(balanceSpan)
            binding.labelView.text = headerSpan
        }
    }

    /**
     * Suppressed because JavaScript is enabled below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds2.webContent, container, false)

        // Passing this fragment scopes the view model to the fragment rather than to its activity.
        viewModel = run { ViewModelProviders.of(this) }
            .get(DeviceViewModel::class.java)

        viewModel.listener = this

        binding = WebContentBinding.bind(rootView)
        binding.viewModel = viewModel

        binding.webView.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }

        return rootView
    }

    companion object {
        /**
         * Leaves presetUrl null, which reaches onActivityCreated as "none".
         */
        fun Factory(title: Int, accountId: String): AccountWebFragment { return newInstance(title, accountId = accountId) }

        fun newInstance(title: Int, presetUrl: String? = null, accountId: String): AccountWebFragment {
            val fragment = AccountWebFragment()
            val args = Bundle()
            args.putInt("TITLE", title)
            args.putString("URL", presetUrl)
            args.putString("ACCOUNT", accountId)
            fragment.arguments = args
            return fragment
        }
    }
}
