package filters

/**
 * The screen the discover buckets are fetched for (MainActivity): DiscoverRepository's fetches
 * take it so that their results can reach it, e.g. its favourites icon.
 */
interface DiscoverFilter
