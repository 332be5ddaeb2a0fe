/*
 * Links and unlinks an account through a WebView page. newInstance packs the title, URL and
 * account id into the arguments, and onCreateView creates the view model and enables JavaScript.
 * onActivityCreated then reads the arguments, loads the URL and checks each finished page for a
 * token in its query string. A found token goes with the account id to
 * AccountsRepository.linkCbord, while unlinking starts from the view model's onClickUnlink
 * callback. Both results pass through matching handlers that show a loading dialog, then a toast,
 * and leave the screen on success.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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

class CbordWebFragment : Fragment(), AuxFundsListener {
    private lateinit var binding: FragmentCbordBinding
    lateinit var viewModel: AuxFundsLoginViewModel

    /**
     * Handles each status emitted by the link request. The fragment is passed in because the
     * caller sits inside an anonymous WebViewClient. On success, the back press only happens while
     * a context is attached. Errors fall back to "Error Connecting" through GeneralUtils. A null
     * resource or any other status does nothing.
     */
    private fun onConnectResult(fragment: CbordWebFragment, resource: Resource?) {
        when (resource?.status) {
            Status.LOADING -> {
                LoadingDialog.show(fragment.context, 0)
            }
            Status.SUCCESS -> {
                LoadingDialog.kill()
                fragment.context?.let {context ->
                    Toast.makeText(context, "Success", Toast.LENGTH_LONG).show()
                    fragment.activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill()
                fragment.context?.let {
                    Toast.makeText(it,
                        GeneralUtils.extractErrorMessage(resource.message, "Error Connecting"),
                        Toast.LENGTH_LONG).show()
                }
            }
            else -> {}
        }
    }

    /**
     * Same flow as onConnectResult but for the unlink request, using this fragment's own context
     * and activity, with "Error Unlinking" as the fallback message.
     */
    private fun onUnlinkResult(resource: Resource?) {
        when (resource?.status) {
            Status.LOADING -> {
                LoadingDialog.show(context, 0)
            }
            Status.SUCCESS -> {
                LoadingDialog.kill()
                context?.let {
                    Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                    activity?.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill()
                context?.let {
                    Toast.makeText(it,
                        GeneralUtils.extractErrorMessage(resource.message, "Error Unlinking"),
                        Toast.LENGTH_LONG).show()
                }
            }
            else -> {}
        }
    }

    override fun onClickConnect() {
    }

    override fun onClickUnlink() {
        // Only runs when the binding holds a view model; each tap starts a new unlink request with
        // a new observer.
        binding.webViewViewModel?.unlinkAuxFunds()?.observe(this, Observer {
            onUnlinkResult(it)
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_cbord, container, false)
        viewModel = ViewModelProviders.of(this).get(AuxFundsLoginViewModel::class.java)
        // Registers this fragment for the view model's connect and unlink callbacks.
        viewModel.listener = this

        binding = FragmentCbordBinding.bind(view)
        binding.webViewViewModel = viewModel

        binding.webview.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }

        return view
    }

    /**
     * Sets the connected notice to the connected text, a space, then the tap-to-unlink text in the
     * primary color and bold; skipped when no context is attached.
     */
    private fun showConnectedText() {
        context?.let {
            val youveConnected = getString(R.string.account_is_connected)
            val linkTap = getString(R.string.tap_to_unlink)
            val text = SpannableStringBuilder()
            val clickText = SpannableString(linkTap)
            clickText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.colorPrimary
                    )
                ), 0, linkTap.length, 0
            )
            clickText.setSpan(
                StyleSpan(Typeface.BOLD), 0, linkTap.length,
                0
            )
            text.append(youveConnected)
            text.append(" ")
            text.append(clickText)
            binding.alreadyConnected.text = text
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        var titleResId = 0
        var url: String? = ""
        var accountId = ""

        // Bundle.getString returns the default when the key is absent or holds null, so a URL
        // stored as null reads as "none".
        arguments?.let {
            titleResId = it.getInt("TITLE", 0)
            url = it.getString("URL", "none")
            accountId = it.getString("ACCOUNT", "unknown")
        }

        activity?.setTitle(titleResId)

        viewModel.accountId = accountId

        // The two-argument newInstance stores a null URL, so that path lands here: only an error
        // toast is shown and no page loads.
        if (url.isNullOrBlank() || url == "none") {
            Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
        } else {
            binding.webview.webViewClient = (object : WebViewClient() {
                // Runs on every finished page, so any page whose query has a token item starts a
                // link request.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url == null) {
                        Toast.makeText(context,
                                getString(R.string.error),
                                Toast.LENGTH_LONG).show()
                        return
                    }
                    // The redirect carrying the token completes the link
                    val params = url.substringAfter("?")
                    // Example: a finished URL whose query is a=1&token=xyz gives the items a=1 and
                    // token=xyz, so the token is xyz. If the URL has no '?', substringAfter
                    // returns the whole URL. Because of the break, only the first item containing
                    // "token" is used.
                    val items = params.split('&')
                    for (item in items) {
                        if (item.contains("token")) {
                            val token = item.substringAfter("=")
                            context?.let {
                                val result =
                                    AccountsRepository().linkCbord(context = it, id = viewModel.accountId, token = token)
                                result.observe(this@CbordWebFragment, Observer {
                                    onConnectResult(this@CbordWebFragment, it)
                                })
                            }
                            break
                        }
                    }
                }
            })
            // Clears cookies so the page starts without any earlier web session.
            CookieManager.getInstance().removeAllCookies(null)
            // url is a local var that the arguments lambda changes, so it cannot be smart-cast and
            // needs the assertion.
            binding.webview.loadUrl(url!!)
        }

        // The unlink option shows only when the current sub-account already has an auxFundsId.
        binding.webViewViewModel?.showUnlink = Constants.getCurrentSubAccount()?.auxFundsId != null
        showConnectedText()
    }

    companion object {
        /**
         * Creates the fragment without a URL; see the "none" check in onActivityCreated.
         */
        fun newInstance(@StringRes title: Int, accountId: String): CbordWebFragment {
            return newInstance(title, null, accountId)
        }
        /**
         * Arguments are read back in onActivityCreated under the keys TITLE, URL and ACCOUNT.
         */
        fun newInstance(@StringRes title: Int, url: String?, accountId: String): CbordWebFragment {
            val fragment = CbordWebFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("TITLE", title)
                putString("URL", url)
                putString("ACCOUNT", accountId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
