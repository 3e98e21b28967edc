package tabs

/** A main-screen tab that reloads its content on request (after the user confirms the e-mail address). */
interface RefreshableTab {
    fun refresh()
}
