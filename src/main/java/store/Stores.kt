package store

// The stores under the names the DI graph (app/di) imports, joined to the app's classes:
// id 10, built from NotificationManagerCompat: keeps the user's data and settings
typealias AppNotificationManager = app.consent.state.UserStorage
// the local orders ("receiptdb") DAO
typealias ReceiptDao = app.consent.state.OrderDao
// id 9, built from the context: the location the lists are centred on (HiltFragment casts it so)
typealias ReceiptStore = app.consent.state.LocationSettingsHelper
