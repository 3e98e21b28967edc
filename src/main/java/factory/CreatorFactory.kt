package factory

/**
 * A factory the singleton component hands out as a binding rather than an instance (app/di's
 * IndexedFactory, SwitchingProvider ids 0, 26 and 27: the index selects the product).
 */
interface CreatorFactory
