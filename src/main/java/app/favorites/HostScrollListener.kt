package app.favorites

/** The paging scroll listener's name for itself: its host and which kind of host it is (0 favourites, 1 manufacturer pager). */
typealias HostScrollListener = LinearItemsSpec

/** The paging scroll listener's name for its callback: the host and the host's kind. */
typealias HostScrollCallback = HostBinding
