package app.api2

import api.ApiService

/**
 * The back end's API under the name the repositories and view models use: the Retrofit service
 * that app/di builds.
 */
typealias TgtgApi = ApiService
