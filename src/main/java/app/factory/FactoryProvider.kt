package app.factory

/**
 * Implemented by MainApplication. No member of it is called in the app's code.
 */
interface FactoryProvider
