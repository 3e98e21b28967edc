package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.tgtg.gateway.local.LocalDatabase_Impl

/**
 * One step of the receipt database's schema history, from [startVersion] to the next version.
 * The schemas of the old versions are not kept with the sources, so a step rebuilds the orders
 * table in its current form; the rows are local copies of the user's orders that the order sync
 * fetches again. The impressions table is made where it is missing; impressions waiting to be
 * posted stay.
 */
open class RebuildMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `orders`")
        db.execSQL(LocalDatabase_Impl.CREATE_ORDERS)
        db.execSQL(LocalDatabase_Impl.CREATE_IMPRESSIONS)
    }
}

/**
 * The numbered steps. app/di's SwitchingProvider (id 19) registers them together with the named
 * ones in version order, which is not the order of the names: SEVENTEENTH and the schema, table
 * and index steps come before SIXTEENTH.
 */
object DatabaseMigrations {
    @JvmField val FIRST = RebuildMigration(7)
    @JvmField val SECOND = RebuildMigration(8)
    @JvmField val THIRD = RebuildMigration(9)
    @JvmField val FOURTH = RebuildMigration(10)
    @JvmField val FIFTH = RebuildMigration(11)
    @JvmField val SIXTH = RebuildMigration(12)
    @JvmField val SEVENTH = RebuildMigration(13)
    @JvmField val EIGHTH = RebuildMigration(14)
    @JvmField val NINTH = RebuildMigration(15)
    @JvmField val TENTH = RebuildMigration(16)
    @JvmField val ELEVENTH = RebuildMigration(17)
    @JvmField val TWELFTH = RebuildMigration(18)
    @JvmField val THIRTEENTH = RebuildMigration(19)
    @JvmField val FOURTEENTH = RebuildMigration(20)
    @JvmField val FIFTEENTH = RebuildMigration(21)
    @JvmField val SEVENTEENTH = RebuildMigration(22)
    @JvmField val SIXTEENTH = RebuildMigration(26)
    @JvmField val EIGHTEENTH = RebuildMigration(28)
    @JvmField val NINETEENTH = RebuildMigration(29)
}

object SchemaMigration : RebuildMigration(23)

object TableMigration : RebuildMigration(24)

object IndexMigration : RebuildMigration(25)

object ColumnMigration : RebuildMigration(27)
