package widget

/**
 * The widget update receiver's entry point into the singleton component (app/di's
 * ApplicationComponent); the receiver reads the component's providers directly.
 */
interface WidgetReceiverEntryPoint
