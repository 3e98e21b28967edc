/*
 * Builds the two tracking-consent categories that the consent detail screens list. Each category
 * holds an identifier, a header and description string resource, and three sections: a bullet list
 * of collected data, a list of the services that receive it, and the storage section from
 * commonDescription, which both categories share. Service rows are built by service, the only step
 * that resolves a string now: the policy link is read through the Context, and every other field
 * stays a resource id. Every function builds new objects and new lists on each call.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.content.Context
import app.consent.model.ConsentDescription
import app.consent.model.ConsentServiceDescription
import app.consent.model.ConsentStorageBodyWithLink
import app.consent.model.ConsentStorageDescription
import app.consent.model.TrackingConsentCategory
import com.app.tgtg.R

/**
 * What the two consent categories' detail screens list: the data collected, the services that
 * receive it (the SDKs the app sends to: push and maps always, product analytics, in-app messages
 * and ad measurement only with consent) and what is kept on the device. The services' privacy
 * policy links are read from [Context].
 */
object CookieDetailsData {

    /**
     * The sections come in the order data, services, storage, and the storage section is the same
     * one the marketing category uses.
     */
    fun getCookieDetailsCategory(context: Context) = TrackingConsentCategory(
        "BASIC_DATA_COLLECTION",
        R.string.privacy_tracking_consent_technically_necessary_header,
        R.string.trackingoptin_required_description_aug_23,
        listOf(basicDataDescription1(), basicDataDescription2(context), commonDescription()),
    )

    /**
     * This has the same shape as the basic category, with the marketing identifier and texts and
     * the three consent-only services.
     */
    fun getManageCookiesCategory(context: Context) = TrackingConsentCategory(
        "MARKETING",
        R.string.privacy_tracking_consent_marketing_header,
        R.string.trackingoptin_marketing_description_aug_23,
        listOf(marketingDescription1(), marketingDescription2(context), commonDescription()),
    )

    fun basicDataDescription1() = ConsentDescription(
        R.string.trackingoptin_collected_header,
        bulletPoints = arrayListOf(
            R.string.trackingoptin_required_data_account,
            R.string.trackingoptin_required_data_orders,
            R.string.trackingoptin_required_data_settings,
        ),
    )

    /**
     * Both services name the Google provider and policy, and both use the uninstall expiry text.
     */
    fun basicDataDescription2(context: Context) = ConsentDescription(
        R.string.trackingoptin_services_header,
        serviceDescriptions = arrayListOf(
            service(context, R.string.trackingoptin_service_firebase_messaging, R.string.trackingoptin_purpose_push, R.string.trackingoptin_provider_google, R.string.trackingoptin_policy_google, R.string.trackingoptin_expiry_uninstall),
            service(context, R.string.trackingoptin_service_google_maps, R.string.trackingoptin_purpose_map, R.string.trackingoptin_provider_google, R.string.trackingoptin_policy_google, R.string.trackingoptin_expiry_uninstall),
        ),
    )

    fun marketingDescription1() = ConsentDescription(
        R.string.trackingoptin_collected_header,
        bulletPoints = arrayListOf(
            R.string.trackingoptin_marketing_data_usage,
            R.string.trackingoptin_marketing_data_device,
            R.string.trackingoptin_marketing_data_campaigns,
        ),
    )

    /**
     * All three services use the withdrawn expiry text, where the two basic services use the
     * uninstall one.
     */
    fun marketingDescription2(context: Context) = ConsentDescription(
        R.string.trackingoptin_services_header,
        serviceDescriptions = arrayListOf(
            service(context, R.string.trackingoptin_service_amplitude, R.string.trackingoptin_purpose_analytics, R.string.trackingoptin_provider_amplitude, R.string.trackingoptin_policy_amplitude, R.string.trackingoptin_expiry_withdrawn),
            service(context, R.string.trackingoptin_service_braze, R.string.trackingoptin_purpose_messages, R.string.trackingoptin_provider_braze, R.string.trackingoptin_policy_braze, R.string.trackingoptin_expiry_withdrawn),
            service(context, R.string.trackingoptin_service_facebook, R.string.trackingoptin_purpose_ads, R.string.trackingoptin_provider_meta, R.string.trackingoptin_policy_meta, R.string.trackingoptin_expiry_withdrawn),
        ),
    )

    /** What both categories keep on the device, with the privacy policy for how long. */
    fun commonDescription() = ConsentDescription(
        R.string.trackingoptin_storage_header,
        linkBody = ConsentStorageBodyWithLink(
            R.string.trackingoptin_storage_body,
            R.string.trackingoptin_privacy_policy_link_part_aug_23,
            R.string.default_privacy_policy_link,
        ),
        storageDescriptions = arrayListOf(
            ConsentStorageDescription(R.string.trackingoptin_storage_preferences, R.string.trackingoptin_storage_preferences_body),
        ),
    )

    /**
     * The arguments are reordered for the constructor: name, purpose, the policy string resolved
     * here, expiry, then provider.
     */
    private fun service(context: Context, name: Int, purpose: Int, provider: Int, policy: Int, expiry: Int) =
        ConsentServiceDescription(name, purpose, context.getString(policy), expiry, provider)
}
