package app.evdebex

import android.os.Parcelable

/**
 * What a favourites widget shows: the favourites for sale (Available), none for sale
 * (Unavailable), none marked (NoFavourites), loading, no user signed in (NoUser), a store account
 * in business mode (MyStoreUser), no connection (NoInternet) or a failed fetch (Failure).
 */
sealed interface FavouriteWidgetInfo : Parcelable
