package app.discover.cards

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the discover cards that act on the discover screen itself (the carousel, delivery,
 * careers and user-referral cards): a discover row whose [discoverCallbacks] is the fragment that
 * shows it, found from the attached view.
 */
abstract class BaseComponentHost(context: Context) : DiscoverRowView(context) {
    val discoverCallbacks: DiscoverCardCallbacks
        get() = FragmentManager.findFragment<Fragment>(this) as DiscoverCardCallbacks
}

/** What the cards ask of the discover screen. */
interface DiscoverCardCallbacks {
    /** The delivery (manufacturer items) tab. */
    fun openDeliveryTab()

    /** The invite-friends screen, to share the referral link by hand. */
    fun openManualShare()

    /** [url] in the browser. */
    fun openWebLink(url: String)
}
