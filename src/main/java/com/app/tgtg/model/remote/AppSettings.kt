package com.app.tgtg.model.remote

import android.os.Parcelable
import app.consent.state.AppBlockInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings of the app that hold for every user: the countries it is offered in and the legal
 * pages.
 */
@Serializable
@Parcelize
data class AppSettings(
    var countries: ArrayList<Country> = arrayListOf(),
    @SerialName("terms_url")
    var termsUrl: String? = null,
    @SerialName("privacy_url")
    var privacyUrl: String? = null,
    @SerialName("careers_url")
    var careersUrl: String? = null,
    @SerialName("instagram_url")
    var instagramUrl: String? = null,
    @SerialName("education_url")
    var educationUrl: String? = null,
    @SerialName("manufacturer_terms_url")
    var manufacturerTermsUrl: String? = null,
    @SerialName("user_referral_terms_url")
    var userReferralTermsUrl: String? = null,
    @SerialName("bank_transaction_fee")
    var bankTransactionFee: String? = null,
    @SerialName("show_card_issue_warning")
    var showCardIssueWarning: Boolean = false,
    /** Set when the server blocks this version of the app or has a message for its users. */
    @SerialName("app_block_info")
    var appBlockInfo: AppBlockInfo? = null
) : Parcelable {

    /**
     * The countries by name, as the country pickers list them.
     */
    val sortedCountries: ArrayList<Country>
        get() = ArrayList(countries.sortedBy { it.displayName })
}
