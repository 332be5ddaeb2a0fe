/*
 * Shows a form for linking an aux funds account, and for unlinking it when the current sub-account
 * already has one. onCreateView inflates the layout, gets the view model and binds it, so it must
 * run before onActivityCreated uses binding. onActivityCreated then copies the arguments from
 * newInstance and the current organization and sub-account into the view model. The connect and
 * unlink callbacks each observe the LiveData the view model returns. They turn its LOADING,
 * SUCCESS and ERROR states into the loading dialog, toasts and a back navigation.
 */
package com.telrotro.app.fragments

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
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.telrotro.app.Constants
import com.telrotro.app.R_2
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status
import com.telrotro.app.databinding.FragmentAuxFundsLoginBinding
import com.telrotro.app.interfaces.AuxFundsListener
import com.telrotro.app.utilities.GeneralUtils
import com.telrotro.app.viewModels.AuxFundsLoginViewModel
import com.telrotro.app.views.LoadingDialog

class AuxFundsLoginFragment : Fragment(), AuxFundsListener {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAuxFundsLoginBinding


    /**
     * A null resource or status matches else and does nothing. Each context check covers an
     * observer that fires after the fragment is detached. On success the toast is shown before
     * onBackPressed pops this screen. On error the text comes from r.message, with "Error
     * Connecting" as the fallback.
     */
    private fun onLoginStatus(c: AuxFundsLoginFragment, r: Resource<*>?) {
        when (r?.status) {
            Status.LOADING -> LoadingDialog.show(c.context, 0)
            Status.SUCCESS -> {
                LoadingDialog.kill()
                if (c.context != null) {
                    Toast.makeText(c.context, "Success", Toast.LENGTH_LONG).show()
                    if (c.activity != null) c.activity!!.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill()
                if (c.context != null)
                    Toast.makeText(c.context, GeneralUtils.extractErrorMessage(r.message, "Error Connecting"), Toast.LENGTH_LONG).show()
            }

            else -> {
            }
        }
    }

    /**
     * Same state handling as onLoginStatus, except that the error fallback text is "Error
     * Unlinking".
     */
    private fun onUnlinkStatus(c: AuxFundsLoginFragment, r: Resource<*>?) {
        when (r?.status) {
            Status.LOADING -> LoadingDialog.show(c.context, 0)
            Status.SUCCESS -> {
                LoadingDialog.kill()
                if (c.context != null) {
                    Toast.makeText(c.context, "Success", Toast.LENGTH_LONG).show()
                    if (c.activity != null) c.activity!!.onBackPressed()
                }
            }
            Status.ERROR -> {
                LoadingDialog.kill()
                if (c.context != null)
                    Toast.makeText(c.context, GeneralUtils.extractErrorMessage(r.message, "Error Unlinking"), Toast.LENGTH_LONG).show()
            }

            else -> {
            }
        }
    }

    /**
     * Builds "<account_is_connected> <tap_to_unlink>", with only the second part coloured and
     * bold. Nothing is set when context is null, because getString and getColor need an attached
     * context.
     */
    private fun showAlreadyConnectedText() {

        if (context != null) {
            // Account is already connected
            val accountIsConnected = getString(R_2.string.account_is_connected)
            val tapToUnlink = getString(R_2.string.tap_to_unlink)
            val spannBuilder = SpannableStringBuilder()

            val ss2 = SpannableString(tapToUnlink)
            // Both spans cover the whole tapToUnlink string, from 0 to its length, with no span
            // flags.
            ss2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R_2.color.colorPrimary)), 0, tapToUnlink.length, 0)
            ss2.setSpan(StyleSpan(Typeface.BOLD), 0, tapToUnlink.length, 0)

            spannBuilder.append(accountIsConnected)
            spannBuilder.append(" ")
            spannBuilder.append(ss2)

            binding.alreadyConnected.text = spannBuilder
        }

    }

    /**
     * With no arguments, title stays 0 and accountId stays "", and both are passed on unchanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get the argument
        var title = 0
        var accountId = ""
        if (arguments != null) {
            title = arguments!!.getInt("TITLE", 0)
            accountId = arguments!!.getString("ACCOUNTID", "")
        }

        // Set page title
        if (activity != null) activity!!.setTitle(title)

        // Send the account ID to view model.
        binding.auxFundsLoginViewModel?.accountId = accountId

        // set the connect description according to the organization.
        binding.auxFundsLoginViewModel?.connectDescription = Constants.currentOrganization?.auxFundsType?.connectDescription

        // Shows unlink only when the current sub-account already has an auxFundsId.
        binding.auxFundsLoginViewModel?.showUnlink = Constants.currentSubAccount.auxFundsId != null

        // set the already-connected text
        showAlreadyConnectedText()
    }

    /**
     * Reads the typed username and password at click time. If the view model is null, nothing is
     * called or observed. Each click adds a new observer tied to this fragment's lifecycle.
     */
    override fun onClickConnect() {
        val u = binding.auxUsername.text.toString()
        val p = binding.auxPassword.text.toString()
        val r = binding.auxFundsLoginViewModel?.connectTouchNet(u, p)
        if (r != null) r.observe(this, Observer { resource -> onLoginStatus(this@AuxFundsLoginFragment, resource) })

    }

    /**
     * Same flow as onClickConnect, without input fields, and the result is routed to
     * onUnlinkStatus.
     */
    override fun onClickUnlink() {
        val r = binding.auxFundsLoginViewModel?.unlinkAuxFunds()
        if (r != null) r.observe(this, Observer { resource -> onUnlinkStatus(this@AuxFundsLoginFragment, resource) })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R_2.layout.fragment_aux_funds_login, container, false)

        // The view model is scoped to this fragment, and it receives this fragment as its
        // AuxFundsListener.
        val model = ViewModelProviders.of(this).get(AuxFundsLoginViewModel::class.java)
        model.listener = this
        binding = FragmentAuxFundsLoginBinding.bind(v)
        binding.auxFundsLoginViewModel = model

        return v
    }


    companion object {

        @JvmOverloads
        fun newInstance(@StringRes title: Int, accountId: String): AuxFundsLoginFragment {
            val fragment = AuxFundsLoginFragment()
            val args = Bundle()
            args.putInt("TITLE", title)
            args.putString("ACCOUNTID", accountId)
            fragment.arguments = args
            return fragment
        }
    }


}
