/*
 * Lets the user enter a promotion code and redeem it against a room. onCreateView binds the
 * layout, gets the view model and wires the apply button to submitPromoCode. submitPromoCode sends
 * the code with the current user id and the room id from the fragment arguments, then reacts to
 * each status the returned LiveData emits: a loading dialog, a success message with the input
 * locked, or an error toast that is also logged to Sentry.
 */
package com.telrotro.app.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.api.Status
import com.telrotro.app.databinding.FragmentPromotionCodeBinding
import com.telrotro.app.models.PromoCodeResponse
import com.telrotro.app.utilities.GeneralUtils
import com.telrotro.app.viewModels.PromoCodeViewModel
import com.telrotro.app.views.LoadingDialog
import io.sentry.Sentry

class PromotionFragment : BaseFragment() {

    private var viewModel: PromoCodeViewModel? = null
    var codeView: EditText? = null
    var applyButton: LinearLayout? = null

    private fun submitPromoCode(binding: FragmentPromotionCodeBinding) {
        val promoCode = binding.code.text.toString()
        // Expects the room id that newInstance stores in the arguments; if it is absent, the cast
        // to non-null String throws before anything is sent.
        val roomId = arguments?.getString(ROOM_ID) as String
        // An empty code sends no request and only turns the field background red.
        if (promoCode.isNotEmpty()) {
            LoadingDialog.show(activity, 0)
            // The observer is tied to this fragment's lifecycle, so status updates stop once the
            // fragment is destroyed.
            viewModel?.redeemPromoCode(Constants.user.id, promoCode, roomId)?.
                observe(this) { resource ->
                    when (resource?.status) {
                        Status.LOADING -> {
                            LoadingDialog.show(activity, R.string.please_wait)
                        }
                        Status.SUCCESS -> {
                            LoadingDialog.kill()
                            // Records the redemption on the view model, which is also bound to the
                            // layout as its variable.
                            viewModel?.successfulCode = true
                            activity!!.setTitle(R.string.promo_success)
                            // Locks the field after a successful redemption so the same code
                            // cannot be edited and resubmitted.
                            codeView?.inputType = InputType.TYPE_NULL
                            codeView?.isEnabled = false

                            var amountAddedLabel = getString(R.string.bonus_points_added)
                            val promoCodeResponse = resource?.data as PromoCodeResponse?
                            var amountAdded = promoCodeResponse?.promotionValue.toString()

                            // Only REWARD_CREDIT values are formatted as money in the current
                            // organization's currency; any other type shows the raw value with the
                            // points label, so a value of 5 reads "5" followed by the bonus-points
                            // string.
                            if (promoCodeResponse?.promotionTypeLookupKey == "REWARD_CREDIT") {
                                amountAddedLabel = getString(R.string.bonus_credit_added)
                                amountAdded = GeneralUtils.getCurrencyString(
                                    Constants.getOrgCurrency(
                                        Constants.currentOrganization.id
                                    ),
                                    promoCodeResponse!!.promotionValue
                                )
                            }
                            binding.promoSuccessSubtitle.setText("$amountAdded $amountAddedLabel")
                        }
                        Status.ERROR -> {
                            LoadingDialog.kill()
                            Toast.makeText(
                                activity,
                                getString(R.string.promo_code_error),
                                Toast.LENGTH_LONG
                            ).show()
                            // The message carries the user id, the code entered and the error
                            // message from the resource.
                            Sentry.captureMessage("redeemPromoCode(${Constants.user.id} - $promoCode) : ${resource?.message}")
                        }
                    }
                }
        } else {
            binding.code.setBackgroundColor(resources.getColor(R.color.red))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_promotion_code, container, false)

        // The view model is scoped to this fragment, so it survives configuration changes of this
        // fragment.
        viewModel = ViewModelProviders.of(this).get(PromoCodeViewModel::class.java)

        val binding = FragmentPromotionCodeBinding.bind(view)

        binding.viewModel = viewModel

        activity!!.setTitle(R.string.add_promo_code)

        setHasOptionsMenu(true)

        codeView = view.findViewById(R.id.code)
        codeView?.requestFocus()

        applyButton = view.findViewById(R.id.apply_button)
        // The click hands over the binding from this onCreateView call, so submitPromoCode reads
        // the code field of the current view.
        applyButton?.setOnClickListener { _ ->
            submitPromoCode(binding)
        }

        GeneralUtils.showKeyboard(activity!!)

        return view
    }

    companion object {
        /**
         * The arguments key under which newInstance stores the room id; ROOM_ID exposes it for
         * reading.
         */
        private const val roomIdKey = "ROOM_ID"
        fun newInstance(roomId: String): PromotionFragment {
            val promotionFragment = PromotionFragment()
            val args = Bundle()
            args.putString(ROOM_ID, roomId)
            promotionFragment.arguments = args
            return promotionFragment
        }

        val ROOM_ID : String
            get() = roomIdKey
    }

    /**
     * Handles back by popping the activity's fragment back stack and returns true.
     */
    override fun onBackPressed() : Boolean {
        activity!!.supportFragmentManager.popBackStack()
        return true
    }
}
