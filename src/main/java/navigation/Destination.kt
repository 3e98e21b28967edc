package navigation

/** Where a help-center action leads: a web URI, a career listing or a path that needs data. */
sealed class Destination
