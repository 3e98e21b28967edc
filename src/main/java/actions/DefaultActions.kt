package actions

/**
 * Actions an error state carries until the screen showing it puts its own in place (the impact
 * screens replace the empty-state action with one that opens Discover).
 */
object DefaultActions {
    /** Does nothing: an empty state's button on a screen that has nowhere to send the user. */
    val emptyStateAction: () -> Any = {}
}
