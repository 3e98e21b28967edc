package com.app.tgtg.listeners

import filters.DiscoverFilter

/**
 * The main screen as the tabs see it: the discover buckets are fetched for it, and a favourite
 * that is on sale marks its favourites tab.
 */
interface FavoritesForSaleListener : DiscoverFilter {
    fun updateFavoritesIcon(forSaleFavorited: Boolean)
}
