package app.consent.state

import app.feedback.reasons.ConsentState

class ConsentValueHolder {
    var current: ConsentState = initialConsentState()
    var latest: ConsentState = initialConsentState()

    /**
     * current is set before the handler runs and latest only after it. If the handler throws,
     * latest keeps the old value.
     */
    fun update(value: ConsentState) {
        current = value
        handleConsentStateChange(value)
        latest = value
    }
}
