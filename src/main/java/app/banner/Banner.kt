package app.banner

import app.databinding.MainActivityBaseBinding

/**
 * A banner or popup of the main screen. MainActivity shows them one at a time through PopupQueue:
 * [prepare] readies the main screen's views before one shows, [dismiss] takes it off them, and a
 * disabled one is not shown again.
 */
abstract class Banner {
    abstract fun getType(): BannerType
    abstract fun disable()
    abstract fun isEnabled(): Boolean
    abstract fun isDismissable(): Boolean
    abstract fun prepare(mainViewBinding: MainActivityBaseBinding)
    abstract fun dismiss(mainViewBinding: MainActivityBaseBinding)
}
