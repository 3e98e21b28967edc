/*
 * Wraps one androidx framework open helper, built from the context, the path from dbRef, the
 * callback and the data-loss flag. It forwards database access, write-ahead logging and closing to
 * that helper.
 */
package app.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The open helper behind [FrameworkSQLiteOpenHelper]'s lazy value: androidx.sqlite's framework
 * helper for the database at [dbRef]'s path, opened through [callback].
 */
internal class OpenHelper(
    context: Context,
    dbRef: DbRef,
    callback: SupportSQLiteOpenHelper.Callback,
    allowDataLossOnRecovery: Boolean
) {
    /**
     * The helper is created with this object, and dbRef.path() is read only once, here. The
     * framework helper opens the database file on the first getDatabase call.
     */
    private val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(dbRef.path())
            .callback(callback)
            .allowDataLossOnRecovery(allowDataLossOnRecovery)
            .build()
    )

    fun getDatabase(writable: Boolean): SupportSQLiteDatabase =
        if (writable) helper.writableDatabase else helper.readableDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    fun close() = helper.close()
}
