package app.ui.about

/**
 * The activity hosting the about pages (ManufacturerAboutActivity); the quiz page records its
 * answers there.
 */
interface AboutHost

/** The quiz page's name for its host. */
typealias AboutQuizCallback = AboutHost
