/*
 * Handles clicks on the tracking-consent dialog's buttons, using the action code given at
 * construction to choose what happens. Codes 1 and 2 build a TrackingConsentCategory and open its
 * details screen through the owner fragment. Code 3, code 0 and any other value update the owner's
 * view model, commit only when it reports changes, notify, and track the choice. They then run the
 * owner's callbacks and dismiss it.
 */
package app.ui.base2

import android.view.View
import app.consent.model.TrackingConsentCategory
import com.app.tgtg.R
import analytics.EventParam
import analytics.TrackingAction

class ConsentButtonClickListener(
  private val ownerFragment: TrackingConsentDialogFragment,
  private val action: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    // Any code outside 0 to 3 is handled as accepting everything.
    when (action) {
      // Show details of the basic data collection category
      1 -> ownerFragment.apply {
        val consentDetail = TrackingConsentCategory(
          "BASIC_DATA_COLLECTION",
          R.string.privacy_tracking_consent_technically_necessary_header,
          R.string.trackingoptin_required_description_aug_23,
          listOf(
            basicDataDescription1(),
            basicDataDescription2(),
            commonDescription()
          )
        )

        launchDetailsFrag(consentDetail)
      }
      // Show details of the marketing category
      2 -> ownerFragment.apply {
        val consentDetail = TrackingConsentCategory(
          "MARKETING",
          R.string.privacy_tracking_consent_marketing_header,
          R.string.trackingoptin_marketing_description_aug_23,
          listOf(
            marketingDescription1(),
            marketingDescription2(),
            commonDescription()
          )
        )

        launchDetailsFrag(consentDetail)
      }
      // Accept only the necessary tracking
      3 -> ownerFragment.apply {
        // The order is updateStatus, a conditional commit, notifyChanged, then tracking. commit is
        // skipped when hasChanges is false, but notifyChanged and tracking still run.
        viewModel().updateStatus()
        if (viewModel().hasChanges()) {
          viewModel().commit()
        }
        viewModel().notifyChanged()
        viewModel()
          .track(TrackingAction.ACTION_TRACKING_OPTIN, EventParam.OPT_IN, "Necessary")
        ownerFragment.apply {
          // Both callbacks are nullable and are skipped when unset. onConsentDone runs on every
          // closing path, but onConsentAccepted runs only when consent is given.
          onConsentDone?.invoke()
          onConsentAccepted?.invoke()
          dismiss()
        }
      }
      // Dismissed without consenting
      0 -> ownerFragment.apply {
        // Turns tracking off before the status update. onConsentAccepted is not invoked on this
        // path.
        viewModel().setTrackingEnabled(false)
        viewModel().updateStatus()
        if (viewModel().hasChanges()) {
          viewModel().commit()
        }
        viewModel().notifyChanged()
        viewModel()
          .track(TrackingAction.ACTION_TRACKING_OPTIN, EventParam.OPT_IN, "Dismissed")
        ownerFragment.apply {
          onConsentDone?.invoke()
          dismiss()
        }
      }

      // Accept everything
      else -> ownerFragment.apply {
        viewModel().acceptAll(true)
        // consentChanged is set before hasChanges is checked, alongside acceptAll.
        viewModel().consentChanged.value = true
        if (viewModel().hasChanges()) {
          viewModel().commit()
        }
        viewModel().notifyChanged()
        viewModel()
          .track(TrackingAction.ACTION_TRACKING_OPTIN, EventParam.OPT_IN, "Everything")
        ownerFragment.apply {
          onConsentDone?.invoke()
          onConsentAccepted?.invoke()
          dismiss()
        }
      }
    }
  }
}
