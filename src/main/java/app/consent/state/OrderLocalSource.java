/*
 * Room-backed access to the impressions table. It hands impressions to an insert writer, reads
 * every row back in id order and deletes rows by id. Each write method asserts it is not inside a
 * suspending transaction, opens a transaction, makes one writer call and commits only if that call
 * returns. getAll runs a plain query and maps each row to a BucketImpression. The database, the
 * insert writer and the delete adapter are built once in the constructor and shared by every call.
 */
package app.consent.state;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.DeleteTableQuery;
import app.ui.OrderEnumParser;
import com.app.tgtg.gateway.local.LocalDatabase;
import java.util.ArrayList;
import java.util.List;
import tracking.BucketImpression;
import tracking.ImpressionContextType;

public final class OrderLocalSource {
    public final s5.b_2 orderStateWriter;
    /**
     * Deletes an impression by its row id (the release build's merged adapter app.data.EntityWriteAdapter,
     * kind 2, which also holds WorkManager's and the payment SDK's adapters).
     */
    public final EntityDeletionOrUpdateAdapter<BucketImpression> orderSyncWriter;
    public final DeleteTableQuery orderWriter;
    public final RoomDatabase database;
    public final OrderEnumParser mutex = new OrderEnumParser();

    public OrderLocalSource(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.orderStateWriter = new s5.b_2(this, localDatabase, 9);
        // Only the id is bound, so delete matches rows by id alone and ignores every other field
        // of the impression; an id with no row removes nothing.
        this.orderSyncWriter = new EntityDeletionOrUpdateAdapter<BucketImpression>(localDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `impressions` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BucketImpression impression) {
                statement.bindLong(1, impression.getId());
            }
        };
        this.orderWriter = new DeleteTableQuery(this, localDatabase, 2);
    }

    /** Stores an impression the user just saw. */
    public void insert(BucketImpression impression) {
        // Room throws here if the calling thread is inside a suspending transaction, so this
        // blocking method must be called outside one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            orderStateWriter.insert(impression);
            database.setTransactionSuccessful();
        } finally {
            // Without the success mark above, endTransaction rolls the insert back, so an
            // exception from the writer leaves the table unchanged.
            database.endTransaction();
        }
    }

    /** Stores impressions again, under the row ids they had. */
    public void insertAll(List<BucketImpression> impressions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            orderStateWriter.insert(impressions);
            database.setTransactionSuccessful();
        } finally {
            // Runs on every path; a failure in the writer skips the success mark, so the whole
            // list is rolled back and none of it is kept.
            database.endTransaction();
        }
    }

    /** Every stored impression, oldest first. */
    public List<BucketImpression> getAll() {
        database.assertNotSuspendingTransaction();
        // No arguments are bound, hence the 0; ordering by id gives insertion order only when ids
        // rise with each insert.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM impressions ORDER BY id", 0);
        Cursor cursor = database.query(query, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            int sessionIdIndex = cursor.getColumnIndexOrThrow("sessionId");
            int timeStampUtcIndex = cursor.getColumnIndexOrThrow("timeStampUtc");
            int timeStampLocalIndex = cursor.getColumnIndexOrThrow("timeStampLocal");
            int itemIdIndex = cursor.getColumnIndexOrThrow("itemId");
            int contextTypeIndex = cursor.getColumnIndexOrThrow("contextType");
            int itemStockIndex = cursor.getColumnIndexOrThrow("itemStock");
            int discoverBucketIdIndex = cursor.getColumnIndexOrThrow("discoverBucketId");
            int horizontalPositionIndex = cursor.getColumnIndexOrThrow("itemPositionHorizontal");
            int verticalPositionIndex = cursor.getColumnIndexOrThrow("itemPositionVertical");
            int coverPictureIdIndex = cursor.getColumnIndexOrThrow("coverPictureId");
            int logoPictureIdIndex = cursor.getColumnIndexOrThrow("logoPictureId");
            int deeplinkIdIndex = cursor.getColumnIndexOrThrow("deeplinkId");
            int platformIndex = cursor.getColumnIndexOrThrow("platform");
            int versionIndex = cursor.getColumnIndexOrThrow("version");
            int storeNameIndex = cursor.getColumnIndexOrThrow("storeName");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            List<BucketImpression> impressions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A context type this version does not know is read as DISCOVER.
                ImpressionContextType contextType = ImpressionContextType.DISCOVER;
                // The match ignores case and the last matching constant wins; a NULL column makes
                // every equalsIgnoreCase call false, so it also yields DISCOVER.
                for (ImpressionContextType type : ImpressionContextType.values()) {
                    if (type.name().equalsIgnoreCase(cursor.getString(contextTypeIndex))) {
                        contextType = type;
                    }
                }
                // The two position columns are checked with isNull first because getInt would turn
                // SQL NULL into 0; string columns pass NULL through as null, while a NULL
                // itemStock reads as 0.
                BucketImpression impression = new BucketImpression(
                        cursor.getString(sessionIdIndex),
                        cursor.getString(timeStampUtcIndex),
                        cursor.getString(timeStampLocalIndex),
                        cursor.getString(itemIdIndex),
                        contextType,
                        cursor.getInt(itemStockIndex),
                        cursor.getString(discoverBucketIdIndex),
                        cursor.isNull(horizontalPositionIndex) ? null : cursor.getInt(horizontalPositionIndex),
                        cursor.isNull(verticalPositionIndex) ? null : cursor.getInt(verticalPositionIndex),
                        cursor.getString(coverPictureIdIndex),
                        cursor.getString(logoPictureIdIndex),
                        cursor.getString(deeplinkIdIndex),
                        cursor.getString(platformIndex),
                        cursor.getString(versionIndex),
                        cursor.getString(storeNameIndex));
                // The id is not a constructor argument, so it is set afterwards; delete relies on
                // it being the row's real id.
                impression.setId(cursor.getLong(idIndex));
                impressions.add(impression);
            }
            return impressions;
        } finally {
            // Runs on success and on any exception: the cursor is closed and the query goes back
            // to Room's pool, so neither may be used after this.
            cursor.close();
            query.release();
        }
    }

    /** Removes impressions that were posted. */
    public void delete(List<BucketImpression> impressions) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per impression inside this one transaction, so
            // either all listed rows go or, on an exception, none do.
            orderSyncWriter.handleMultiple(impressions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
