package app.lifecycle

/** The one-shot live data of the checkout's address step (the tree's events.EventLiveData). */
typealias EventLiveData<T> = events.EventLiveData<T>

