package s5

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import tracking.BucketImpression

/**
 * The receipt database's insertion adapters, merged into one class that [kind] switches on; the
 * program builds kind 9, the impressions of app.consent.state.OrderLocalSource. An impression
 * that was stored before keeps its row id (a failed post puts it back); a new one (id 0) gets
 * the next id.
 */
class b_2(
    @JvmField val dao: Any,
    database: RoomDatabase,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `impressions` (`sessionId`,`timeStampUtc`,`timeStampLocal`,`itemId`,`contextType`,`itemStock`,`discoverBucketId`,`itemPositionHorizontal`,`itemPositionVertical`,`coverPictureId`,`logoPictureId`,`deeplinkId`,`platform`,`version`,`storeName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val impression = entity as BucketImpression
        statement.bindText(1, impression.sessionId)
        statement.bindText(2, impression.timeStampUtc)
        statement.bindText(3, impression.timeStampLocal)
        statement.bindText(4, impression.itemId)
        statement.bindString(5, impression.contextType.name)
        statement.bindLong(6, impression.itemStock.toLong())
        statement.bindText(7, impression.discoverBucketId)
        statement.bindNumber(8, impression.itemPositionHorizontal)
        statement.bindNumber(9, impression.itemPositionVertical)
        statement.bindText(10, impression.coverPictureId)
        statement.bindText(11, impression.logoPictureId)
        statement.bindText(12, impression.deeplinkId)
        statement.bindText(13, impression.platform)
        statement.bindText(14, impression.version)
        statement.bindText(15, impression.storeName)
        statement.bindLong(16, impression.id)
    }
}

private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

private fun SupportSQLiteStatement.bindNumber(index: Int, value: Int?) =
    if (value == null) bindNull(index) else bindLong(index, value.toLong())
