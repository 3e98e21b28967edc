package app.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Delegates all calls to an android.database.sqlite.SQLiteStatement.
 *
 * @constructor Creates a wrapper around android.database.sqlite.SQLiteProgram.
 */
internal class FrameworkSQLiteStatement(private val statement: SQLiteStatement) :
    FrameworkSQLiteProgram(statement), SupportSQLiteStatement {
    /**
     * Returns the row ID from the wrapped statement's insert result.
     */
    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    /**
     * Returns the affected row count from the wrapped statement's update or delete.
     */
    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }
}
