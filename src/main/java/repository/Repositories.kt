package repository

// The repositories under the names the DI graph (app/di/SwitchingProvider.kt) and the view
// models import; each is one class of app.repository, joined here by its constructor:
typealias UserRepository = app.repository.UserRepository
// id 20: (context, scope, api, user, auth, orders, vouchers, app, widgets, consent, tracking, notifications)
typealias CoreRepository = app.repository.StartupManager
// id 35: (api, user, location settings, favourites, tracking): the discover buckets
typealias ItemRepository = app.repository.DiscoverRepository
// id 28: (context, scope, api, user, impressions DAO, session store): impressions and heartbeat
typealias SessionRepository = app.repository.ImpressionTracker
// id 36: no arguments; the favourite item ids DiscoverRepository keeps in step
typealias DiscoverRepository = app.repository.FlowHolder
typealias FavoritesRepository = app.repository.FlowHolder
// ids 33, 34, 38: the repositories over the API alone
typealias MessageRepository = app.repository.SupportRepository
typealias OfferRepository = app.repository.StoreRepository
typealias ProfileRepository = app.repository.LogoutService
