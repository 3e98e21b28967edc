package app.discover2

/** The flash sales row's adapter, under the name its cards' holders give the host of their countdowns. */
typealias BaseComponentHost = SeltaRiaAdapter
