package app.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AccountLinkBinding
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.interfaces.AuxFundsListener
import app.data.AssignStatus
import app.data.Resource2
import app.resources2.AppSession
import app.resources2.BoolIds
import app.resources2.LayoutIds2
import app.resources2.StringIds
import app.util.AppUtils
import app.viewmodel.DeviceViewModel

class AccountLinkFragment : Fragment(), AuxFundsListener {
    private lateinit var binding: AccountLinkBinding

    companion object AccountLinkFactory {
        fun newInstance(title: Int, accountId: String): AccountLinkFragment {
            // Argument keys are read back under the same names in onActivityCreated; renaming one
            // side alone silently yields the defaults.
            val args = Bundle().apply {
                putInt("TITLE", title)
                putString("ACCOUNTID", accountId)
            }
            val fragment = AccountLinkFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Kept static and given the fragment explicitly, so the observer reaches views only
         * through the fragment's current context and activity.
         */
        private fun onConnectResult(fragment: AccountLinkFragment, response: Resource2<*>?) {
            when (response?.status) {
                AssignStatus.LOADING -> {
                    // The dialog is dismissed only by the SUCCESS and ERROR branches, so a
                    // response that never leaves LOADING leaves it showing.
                    LoadingDialog.show(fragment.context, 0)
                }

                AssignStatus.SUCCESS -> {
                    LoadingDialog.kill()
                    // A detached fragment has no context, so neither the toast nor the back
                    // navigation happens then.
                    fragment.context?.let {
                        Toast.makeText(it, "Success", Toast.LENGTH_LONG).show()
                        fragment.activity?.onBackPressed()
                    }
                }

                // response cannot be null here, since a null response has a null status and
                // matches no branch.
                AssignStatus.ERROR -> {
                    LoadingDialog.kill()
                    fragment.context?.let {
                        Toast.makeText(
                            it,
                            AppUtils.getJsonMessage(response!!.message, "Error Connecting"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {}
            }
        }

        private fun onUnlinkResult(fragment: AccountLinkFragment, response: Resource2<*>?) {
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

    /**
     * Builds "prefix highlight" with only the highlight coloured and bold, e.g. a 4-character
     * highlight gets both spans over 0..4.
     */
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
            binding.bankNameLabel.text = cbaText
        }
    }

    override fun onClickConnect() {
        val code = binding.saleNameInput.text.toString()
        val name = binding.routingInput.text.toString()
        // Each call observes a new LiveData with this fragment as owner, so repeated taps add
        // further observers.
        binding.viewModel?.fetchDevice(code, name)?.observe(this) { connectResult ->
            onConnectResult(this@AccountLinkFragment, connectResult)
        }
    }

    override fun onClickUnlink() {
        binding.viewModel?.fetchStatus()?.observe(this) { fetchResult ->
            onUnlinkResult(this@AccountLinkFragment, fetchResult)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = arguments
        // With no arguments the title falls back to 0 and the account id to an empty string.
        val title = arguments?.getInt("TITLE", 0) ?: 0
        val accountId = arguments?.getString("ACCOUNTID", "") ?: ""
        activity?.setTitle(title)
        binding.viewModel?.deviceCode = accountId
        binding.viewModel?.let { model ->
            model.setDeviceStatus(AppSession.getCurrentOrganization()?.auxFundsType?.connectDescription)
            // Throws if the session has no current sub-account; the web variant uses a safe call
            // instead.
            model.isPaired = AppSession.getCurrentSubAccount()!!.auxFundsId != null
        }
        // Runs after onCreateView, so binding is already set.
        showHeaderText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflater.inflate(LayoutIds2.fragment_account_link, container, false)
        // Scoped to this fragment, so the model lives as long as the fragment and is shared with
        // the binding.
        val model = ViewModelProvider(this).get(
            DeviceViewModel::class.java
        )
        // The model calls back into onClickConnect and onClickUnlink through this listener.
        model.listener = this
        binding = AccountLinkBinding.bind(result)
        binding.viewModel = model
        return result
    }
}
