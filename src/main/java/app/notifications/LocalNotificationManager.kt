package app.notifications

/** The app's local notifications: the DI graph's singleton id 32, which the order modules and the retry card are injected with. */
typealias LocalNotificationManager = notification.NotificationPresenter
