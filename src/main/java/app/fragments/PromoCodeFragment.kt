/*
 * Lets the user enter a promo code for a room, redeem it, and see the promotion value in place of
 * the input. newInstance stores the room id in the arguments bundle, and the redeem click reads it
 * back. The click sends the profile id, the code and the room id to
 * PromoCodeViewModel.redeemPromoCode and observes the result: LOADING shows a wait dialog, ERROR
 * shows a toast and reports to Sentry, and SUCCESS locks the input and formats the value with its
 * unit.
 */
package app.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources2.R
import app.data.AssignStatus
import app.databinding.EditTextBinding
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.models.CampaignPromotion
import app.resources2.AppSession
import app.util.AppUtils
import app.viewmodel.PromoCodeViewModel
import io.sentry.Sentry
import com.telrotro.app.fragments.BaseFragment

class PromoCodeFragment : BaseFragment() {

    private var viewModel: PromoCodeViewModel? = null
    private var promoCodeInput: EditText? = null
    private var redeemButton: LinearLayout? = null


    companion object PromoCodeFactory {
        /**
         * Bundle key shared by newInstance, which writes the room id, and the click handler, which
         * reads it.
         */
        val roomIdKey = "ROOM_ID"

        fun newInstance(roomId: String): PromoCodeFragment {
            val fragment = PromoCodeFragment()
            val bundle = Bundle()
            bundle.putString(roomIdKey, roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.edit_text, container, false)
        viewModel = ViewModelProvider(this).get(PromoCodeViewModel::class.java)
        val binding = EditTextBinding.bind(view)
        binding.setModel(viewModel)

        activity!!.setTitle(R.string.REDEEM_PROMO_CODE)
        setHasOptionsMenu(true)
        promoCodeInput = view.findViewById(R.id.input_field)
        // Focus goes to the input only when the layout has a view with this id.
        if (promoCodeInput != null){
            promoCodeInput!!.requestFocus()
        }
        redeemButton = view.findViewById(R.id.redeem_Btn)
        redeemButton?.setOnClickListener {
            val promoCode = binding.inputField.text.toString()
            // If the fragment was built without newInstance, getString yields null and this cast
            // throws.
            val roomId = arguments?.getString(roomIdKey) as String

            // An empty code sends no request and only resets the input's background to white.
            if (promoCode.isNotEmpty()) {
                // The dialog appears before any LiveData update arrives, and LOADING shows it
                // again with the wait text.
                LoadingDialog.show(activity, 0)
                if (viewModel != null) {
                    val data = viewModel?.redeemPromoCode(AppSession.getProfile().id, promoCode, roomId)
                    if (data != null) {
                        data.observe(this, Observer { status ->
                            if (status != null) {
                                when (status.status) {
                                    AssignStatus.LOADING -> {
                                        LoadingDialog.show(activity, R.string.PLEASE_WAIT)
                                    }

                                    AssignStatus.ERROR -> {
                                        LoadingDialog.kill()
                                        Toast.makeText(activity, getString(R.string.INVALID_PROMO_CODE), Toast.LENGTH_LONG).show()
                                        // The Sentry message holds the profile id, the entered
                                        // code and the server's status message.
                                        Sentry.captureMessage("redeemPromoCode(" + AppSession.getProfile().id + " - " + promoCode + ") : " + status.message)
                                    }

                                    AssignStatus.SUCCESS -> {
                                        LoadingDialog.kill()
                                        viewModel?.successfulCode = true
                                        activity!!.setTitle(R.string.SUCCESSFUL_CODE)
                                        // Clearing the input type and disabling the field stop the
                                        // user from editing the redeemed code.
                                        promoCodeInput?.inputType = InputType.TYPE_NULL
                                        promoCodeInput?.isEnabled = false
                                        var promotionValueText = status.data as CampaignPromotion?
                                        var promotionValue = promotionValueText?.promotionValue.toString()
                                        var promotionValueUnit = getString(R.string.PERCENTAGE)
                                        // The unit defaults to the percentage string. Only the
                                        // REWARD_CREDIT type switches to credits and formats the
                                        // value in the current organization's currency. If
                                        // status.data is null, promotionValue becomes the text
                                        // "null".
                                        if (promotionValueText?.promotionTypeLookupKey == "REWARD_CREDIT") {
                                            promotionValueUnit = getString(R.string.CREDITS)
                                            promotionValue = AppUtils.formatCurrency(AppSession.getOrgCurrency(AppSession.getCurrentOrganization().id), promotionValueText!!.promotionValue)
                                        }
                                        // For example, a value of 10 with a non-credit type shows
                                        // "10" followed by the percentage string.
                                        binding.emptyText.text = "$promotionValue $promotionValueUnit"
                                    }
                                }
                            }
                        })
                    }
                }
            } else {
                binding.inputField.setBackgroundColor(resources.getColor(R.color.white))
            }
        }

        // Opens the soft keyboard each time the view is created, so the user can type the code
        // right away.
        activity!!.let { AppUtils.showKeyboard(it) }
        return view
    }

    /**
     * Returns true after popping the back stack, to report that the back press was handled here.
     */
    override fun onBackPressed(): Boolean {
        activity!!.supportFragmentManager.popBackStack()
        return true
    }
}
