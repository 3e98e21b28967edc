package widget

/** The location picker's name for the text watcher that hands the edited text on (app/ui/TextChangeWatcher.kt). */
typealias TextWatcherAdapter = app.ui.TextChangeWatcher
