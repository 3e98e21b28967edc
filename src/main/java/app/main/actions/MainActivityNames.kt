package app.main.actions

import android.view.View
import app.databinding.MainActivityBaseBinding
import com.app.tgtg.activities.main.MainActivityViewModel

// The main screen's parts under the names MainActivityLambda reads them by.

/** The popup of new manufacturer items (the timed tooltip), which kinds 4 and 5 close. */
val MainActivityBaseBinding.popupView: View
    get() = timedTooltip.root

/** Where the manufacturer tab was opened from (the intent's TO_DELIVERY_FROM), for its tracking. */
var MainActivityViewModel.origin: String?
    get() = selectedItemId
    set(value) {
        selectedItemId = value
    }
