package notification

/**
 * The notification code's entry point into the singleton component (app/di's
 * ApplicationComponent); it reads the component's providers directly.
 */
interface NotificationEntryPoint
