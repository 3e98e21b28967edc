package app.db.framework

/**
 * Where [FrameworkSQLiteOpenHelper]'s database lives: the path (or plain name, or null for an
 * in-memory database) given to the [OpenHelper] it builds.
 */
internal fun interface DbRef {
    fun path(): String?
}
