/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): the card entry
 * widget, a plain LinearLayout that layouts can hold.
 */
package com.stripe.android.view;

import com.stripe.android.model.PaymentMethodCreateParams;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardInputWidget extends LinearLayout {

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The stand-in holds no card fields, so there is never a complete card to send. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return null;
    }
}
