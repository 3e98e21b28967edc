package database

/**
 * The database module instance of the singleton component. Its provider code (the Room builder of
 * LocalDatabase and the DAOs) stands inline in app/di's SwitchingProvider and ApplicationComponent.
 */
class DatabaseModule
