package app.evdebex

import android.os.Parcelable

/**
 * What a favourites widget shows: the favourites for sale (Available), none for sale
 * (Unavailable), none marked (NoFavourites), loading, no user signed in (NoUser), a store account
 * in business mode (MyStoreUser), no connection (NoInternet) or a failed fetch (Failure).
 * The small widget's RemoteViews update in app/util2/ApiClientFactory.kt names this type
 * FavouritesWidgetState and its states by the nested names below.
 */
sealed interface FavouriteWidgetInfo : Parcelable {
    typealias Loading = app.evdebex.Loading
    typealias Content = Available
    typealias NothingAvailable = Unavailable
    typealias NoFavourites = app.evdebex.NoFavourites
    typealias NoUser = app.evdebex.NoUser
    typealias NoInternet = app.evdebex.NoInternet
    typealias StoreUser = MyStoreUser
    typealias Error = Failure
}
