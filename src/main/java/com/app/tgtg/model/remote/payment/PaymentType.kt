/*
 * Gives each payment type named in PaymentMethods.paymentType the title and icon the payment list
 * shows. Values are decoded by constant name, so a server name must match a constant exactly, and
 * renaming a constant changes which names the app accepts.
 */
package com.app.tgtg.model.remote.payment

import com.app.tgtg.R

/**
 * Payment method kinds the server offers, each with the title and icon the app shows for it;
 * FAKE_DOOR marks a method shown only to measure interest.
 */
enum class PaymentType(val titleResId: Int, val iconResId: Int) {
    CREDITCARD(R.string.payment_type_creditcard, R.drawable.system_icon_credit_card_neutral_80),
    /**
     * BCMCCARD and BCMCMOBILE share one icon, so only their titles tell them apart.
     */
    BCMCCARD(R.string.payment_type_bcmccard, R.drawable.bancontact_card_btn_icon),
    BCMCMOBILE(R.string.payment_type_bcmcmobile, R.drawable.bancontact_card_btn_icon),
    IDEAL(R.string.payment_type_ideal, R.drawable.ideal_btn_icon),
    SOFORT(R.string.payment_type_sofort, R.drawable.sofort_btn_icon),
    PAYPAL(R.string.payment_type_paypal, R.drawable.paypal_btn_icon),
    GOOGLEPAY(R.string.payment_type_googlepay, R.drawable.googlepay_btn_icon),
    VIPPS(R.string.payment_type_vipps, R.drawable.vipps_btn_icon),
    VENMO(R.string.payment_type_venmo, R.drawable.venmo_btn_icon),
    MBWAY(R.string.payment_type_mbway, R.drawable.mbway_btn_icon),
    TWINT(R.string.payment_type_twint, R.drawable.twint_btn_icon),
    BLIK(R.string.payment_type_blik, R.drawable.blik_btn_icon),
    SWISH(R.string.payment_type_swish, R.drawable.swish_btn_icon),
    SATISPAY(R.string.payment_type_satispay, R.drawable.satispay_btn_icon),
    /**
     * RecurringInfo.getDisplayValue shows the voucher name for this type and the masked number for
     * every other type.
     */
    VOUCHER(R.string.payment_type_voucher, R.drawable.ic_voucher_circle),
    FAKE_DOOR(R.string.payment_type_fake_door, R.drawable.payment_method_all)
}
