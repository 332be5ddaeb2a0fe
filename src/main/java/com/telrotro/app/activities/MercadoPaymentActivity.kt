/*
 * The form is bound to a MercadoPaymentViewModel that holds this activity as its listener;
 * submitCard only checks that the number and CVC fields have text. Up navigation ends the screen
 * with RESULT_CANCELED and no data.
 */
package com.telrotro.app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.databinding.CardInputFormBinding
import app.resources2.LayoutIds2
import app.resources2.StringRes
import app.viewmodel.MercadoPaymentViewModel

/**
 * Card entry for the Mercado gateway, which registers the card itself. The gateway's card
 * tokenizer is not part of this build, so a complete card is refused with the generic error.
 */
class MercadoPaymentActivity : AppCompatActivity() {

    companion object {
        private const val PARAMS_KEY = "PARAMS_KEY"

        fun getInstance(context: Context, params: StripePaymentParams): Intent {
            return Intent(context, MercadoPaymentActivity::class.java).putExtra(PARAMS_KEY, params)
        }
    }

    private lateinit var binding: CardInputFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds2.ACTIVITY_MERCADO_PAYMENT)
        val model = ViewModelProviders.of(this).get(MercadoPaymentViewModel::class.java)
        // Set on every onCreate, because a recreated activity receives the same model and the old
        // listener would point at the finished instance.
        model.listener = this
        binding.setModel(model)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun submitCard() {
        // TextUtils.isEmpty is true for null or zero length, so a CVC of a single space counts as
        // filled.
        if (TextUtils.isEmpty(binding.cardNumberField.text) || TextUtils.isEmpty(binding.cvcField.text)) {
            Toast.makeText(this, StringRes.invalid_card, Toast.LENGTH_LONG).show()
            return
        }
        Toast.makeText(this, StringRes.generic_error, Toast.LENGTH_LONG).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The caller gets RESULT_CANCELED with no data intent, the same code a plain back press
        // gives.
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }
}
