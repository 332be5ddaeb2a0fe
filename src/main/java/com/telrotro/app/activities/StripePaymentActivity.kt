/*
 * onCreate reads the params extra and initialises PaymentConfiguration with its public key before
 * any submit can happen. The save tap does not call submitCard directly: it reaches it through the
 * model's state LiveData, observed here. A created payment method ends the screen with RESULT_OK;
 * a failure keeps it open with a toast so the card can be corrected.
 */
package com.telrotro.app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.databinding.CardInputButtonBinding
import app.resources2.LayoutIds2
import app.resources2.StringRes
import app.viewmodel.ResultViewModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod

/**
 * Card entry for the Stripe gateway: the save button asks the gateway for a payment method for
 * the card typed in, and hands it back as a StripePaymentResult.
 */
class StripePaymentActivity : AppCompatActivity() {

    companion object {
        private const val PARAMS_KEY = "PARAMS_KEY"

        fun getInstance(context: Context, params: StripePaymentParams): Intent {
            return Intent(context, StripePaymentActivity::class.java).putExtra(PARAMS_KEY, params)
        }
    }

    private lateinit var binding: CardInputButtonBinding
    private lateinit var params: StripePaymentParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds2.ACTIVITY_STRIPE_PAYMENT)
        val model = ViewModelProviders.of(this).get(ResultViewModel::class.java)
        binding.setModel(model)
        // Needed so LiveData used by the layout updates the views while this activity is active.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Launch only through getInstance: a missing or wrong extra makes this cast throw.
        params = intent.getSerializableExtra(PARAMS_KEY) as StripePaymentParams
        PaymentConfiguration.init(this, params.publicKey)
        // submitCard runs only when getContentIfNotHandled returns non-null content.
        model.state.observe(this) { event -> event.getContentIfNotHandled()?.let { submitCard() } }
    }

    private fun submitCard() {
        val card = binding.cardInput.paymentMethodCreateParams
        // The card widget yields null while its input is incomplete or invalid, so no request is
        // sent.
        if (card == null) {
            Toast.makeText(this, StringRes.invalid_card, Toast.LENGTH_LONG).show()
            return
        }
        Stripe(this, params.publicKey).createPaymentMethod(card, object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(result: PaymentMethod) {
                // Packs the params' account id, the card brand (null when the method has no card)
                // and the payment method id under RESULT_KEY.
                val data = Intent().putExtra("RESULT_KEY", StripePaymentResult(params.accountId, result.card?.brand, result.id))
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            override fun onError(e: Exception) {
                Toast.makeText(this@StripePaymentActivity, StringRes.invalid_card, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }
}
