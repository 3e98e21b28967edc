/*
 * Keeps the Room database for biodata together with two write helpers built on it: an entity
 * adapter tied to this DAO, and a shared statement that deletes a row by id.
 */
package app.consent.state;

import adapter.DaoEntityAdapter;

import androidx.room.RoomDatabase;

import com.app.tgtg.gateway.local.LocalDatabase;

public final class BioDataDao {
    public final RoomDatabase database;

    public final DaoEntityAdapter updateTracker;

    public final BioDataSqlStatement deleteStatement;

    public BioDataDao(LocalDatabase database) {
        this.database = database;
        this.updateTracker = new DaoEntityAdapter(this, database, 7);
        new BioDataSqlStatement(database, 0);
        this.deleteStatement = new BioDataSqlStatement(database, 1);
    }
}
