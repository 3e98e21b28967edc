package app.observer

/** The order screens' merged order observers, under the name the manufacturer order screen builds them by. */
typealias OrderObserver = observers.OrderLongClickListener
