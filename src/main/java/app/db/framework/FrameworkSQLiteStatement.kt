// FrameworkSQLiteProgram is internal to sqlite-framework.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * Delegates all calls to an android.database.sqlite.SQLiteStatement.
 *
 * @constructor Creates a wrapper around android.database.sqlite.SQLiteProgram.
 */
internal class FrameworkSQLiteStatement(private val statement: SQLiteStatement) :
    FrameworkSQLiteProgram(statement), SupportSQLiteStatement {
    /**
     * Runs the compiled statement for its side effect, using whatever arguments were bound through
     * the inherited program methods.
     */
    override fun execute() {
        statement.execute()
    }

    /**
     * Returns the first column of the first result row read as a long.
     */
    override fun simpleQueryForLong(): Long = statement.simpleQueryForLong()

    override fun simpleQueryForString(): String? = statement.simpleQueryForString()

    /**
     * Gives the row ID of the inserted row, or -1 when the insert fails.
     */
    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    /**
     * Gives the number of rows changed by an UPDATE or DELETE.
     */
    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }
}
