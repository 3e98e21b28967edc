package navigation

/** Navigate to a web URI  */
class UrlDestination(val url: String) : Destination()
