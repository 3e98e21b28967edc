package app.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File

/**
 * An implementation of SupportSQLiteOpenHelper that handles lazy initialization and opening of
 * the databases prior to it being returned to consumers.
 *
 * @constructor Create the open helper and lazily create the database.
 */
internal class FrameworkSQLiteOpenHelper(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean
) : SupportSQLiteOpenHelper {
    // we store this flag since multiple callers might want to set it. SQLite framework
    // objects are fine with multiple calls but we don't want to keep track of creation so
    // just store this information here.
    private var writeAheadLoggingEnabled = false

    override val databaseName: String? = name

    // OpenHelper extends SQLiteOpenHelper which implements `Closeable`
    private val lazyHelper: Lazy<OpenHelper> = lazy {
        val dbRef: DbRef
        // A null name keeps the path null, and without the no-backup flag the name is passed
        // through unchanged.
        if (databaseName == null || !useNoBackupDirectory) {
            // When the database name is `null` or we don't have to use the no-backup directory
            // we don't need to change the database name to put it under the no-backup directory.
            dbRef = DbRef { databaseName }
        } else {
            // Compute a no-backup path for the database starting from the context provided.
            val noBackupPath = context.noBackupFilesDir.absolutePath
            val f = File(databaseName)
            // The name is resolved under the no-backup directory, so a name like "a.db" becomes
            // "<noBackupFilesDir>/a.db".
            dbRef = DbRef { File(noBackupPath, f.path).absolutePath }
        }
        OpenHelper(
            context, dbRef, callback, allowDataLossOnRecovery
        ).apply {
            // Replays the stored flag so a setting made before first use still reaches the helper
            // once it is built.
            setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
        }
    }

    override fun close() {
        // Closing must not force the helper into existence; if no database was ever requested
        // there is nothing to close.
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.close()
        }
    }

    /**
     * Every read goes through the lazy helper, so the first access builds it and opens the
     * database for writing.
     */
    override val writableDatabase: SupportSQLiteDatabase
        get() = lazyHelper.value.getDatabase(true)

    override val readableDatabase: SupportSQLiteDatabase
        get() = lazyHelper.value.getDatabase(false)

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.setWriteAheadLoggingEnabled(enabled)
        }
        // Always stored, even when the helper already exists, so a later lazy build cannot lose
        // the last value.
        writeAheadLoggingEnabled = enabled
    }
}
