package navigation

import app.support.SupportParams

/** Navigate to a path that requires data to be passed with it */
class DataDestination(val data: SupportParams) : Destination()
