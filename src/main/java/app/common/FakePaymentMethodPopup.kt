package app.common

import androidx.fragment.app.DialogFragment

/**
 * The checkout's popup for a payment method that is offered as a try-out only: a tap on the
 * method is handed to the parent fragment when it is an [ApeListener]; otherwise it is dropped.
 */
open class FakePaymentMethodPopup : DialogFragment() {

    /** A parent fragment told when the try-out method is tapped. */
    interface ApeListener {
        fun onApeClicked()
    }
}
