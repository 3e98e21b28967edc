package app.dispatch

/** Receives the events a screen's view model sends (navigation and other one-off events). */
fun interface EventObserver {
    fun onEvent(event: Any)
}
