package vi

/**
 * A view target that tells a tap following another within 300 ms from a first tap:
 * TouchDispatchListener keeps [lastTapTime] and [isFollowUpTap] and calls [onTap] on each release.
 */
interface DoubleTapHandler {
    var lastTapTime: Long
    var isFollowUpTap: Boolean

    fun onTap()
}
