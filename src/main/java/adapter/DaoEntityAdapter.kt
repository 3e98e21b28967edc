package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import records.BioDataRecord

/**
 * The app's Room insertion adapters, which the release build merged into one class; [kind] 7
 * writes a biodata row (app.consent.state.BioDataDao), replacing the one with the same id.
 */
class DaoEntityAdapter(val dao: Any?, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = "INSERT OR REPLACE INTO `biodata` (`id`,`secret`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val record = entity as BioDataRecord
        statement.bindString(1, record.id)
        val secret = record.secret
        if (secret == null) statement.bindNull(2) else statement.bindString(2, secret)
    }
}
