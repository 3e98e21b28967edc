package widget

/**
 * The favourites widgets' entry point into the singleton component (app/di's
 * ApplicationComponent); the widgets read the component's providers directly.
 */
interface WidgetEntryPoint
