package app.manufacturer.details

import app.feedback.reasons.AccountErrorResponse
import app.feedback.reasons.EmailNotVerifiedErrorResponse
import app.feedback.reasons.LiveCookieOrTokenExpired

/**
 * Shows an account-level error of a page request in the manufacturer list's error view: kind 1 an
 * unverified e-mail address, 2 an account error, 3 an expired session.
 */
class ErrorRunnable(val fragment: ManufacturerPager, val kind: Int) : Runnable {
    override fun run() {
        ManufacturerPager.showReason(
            fragment,
            when (kind) {
                1 -> EmailNotVerifiedErrorResponse
                2 -> AccountErrorResponse
                else -> LiveCookieOrTokenExpired
            }
        )
    }
}
