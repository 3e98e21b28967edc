package input

/** The location picker's name for the merged focus listeners (focus/FocusChangeHandler.kt). */
typealias FocusChangeHandler = focus.FocusChangeHandler
