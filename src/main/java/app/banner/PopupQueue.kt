package app.banner

import app.databinding.MainActivityBaseBinding
import com.app.tgtg.activities.main.MainActivity
import timber.log.Timber

/**
 * The main screen's banners and popups waiting to be shown, one at a time and most urgent first
 * (BannerType's order). A banner of a type already waiting is not queued twice.
 */
class PopupQueue(private val activity: MainActivity) {
    private val waiting = ArrayList<Banner>()
    private var current: Banner? = null

    fun add(banner: Banner) {
        if (!banner.isEnabled() || waiting.any { it.getType() == banner.getType() }) return
        waiting.add(banner)
        waiting.sortBy { it.getType().ordinal }
        if (current == null) show(activity.binding!!)
    }

    /** As [add], except in business mode, which shows no consumer banners. */
    fun enqueue(banner: Banner, isBusinessMode: Boolean) {
        if (!isBusinessMode) add(banner)
    }

    /** Shows the next waiting banner, unless one is showing. */
    fun show(binding: MainActivityBaseBinding) {
        if (current != null) return
        val next = waiting.removeFirstOrNull() ?: return
        current = next
        next.prepare(binding)
        activity.showPopup(next)
    }

    /** Takes the showing banner off the screen for good. */
    fun dismiss(binding: MainActivityBaseBinding) {
        val banner = current ?: return
        current = null
        banner.dismiss(binding)
        banner.disable()
    }

    /** Takes the showing banner off the screen for good and shows the next waiting one. */
    fun showNext(binding: MainActivityBaseBinding) {
        dismiss(binding)
        show(binding)
    }

    /** Takes the showing banner off the screen while the main screen is paused; it waits again. */
    fun pause(binding: MainActivityBaseBinding) {
        val banner = current ?: return
        current = null
        banner.dismiss(binding)
        waiting.add(0, banner)
    }

    /** A source of banners is done ([event] names it); outside business mode the next one shows. */
    fun trackEvent(event: String, isBusinessMode: Boolean) {
        Timber.d("PopupQueue: %s", event)
        if (!isBusinessMode) show(activity.binding!!)
    }
}
