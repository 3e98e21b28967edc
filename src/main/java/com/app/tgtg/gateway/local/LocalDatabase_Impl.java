/*
 * Builds the SQLite database behind LocalDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates or drops the four tables (orders, impressions, BriefOrder, biodata) and records
 * IDENTITY_HASH, then hands the configuration to the factory Room supplies. The invalidation
 * tracker watches the same four tables, so writes to any of them reach that table's observers.
 * clearAllTables empties all four in one transaction, off the main thread. The two DAOs are
 * created lazily, at most one of each per database instance, and each is given this database to
 * run its statements through.
 */
package com.app.tgtg.gateway.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.consent.state.OrderDao;
import app.consent.state.OrderLocalSource;

/**
 * The implementation Room's builder instantiates for LocalDatabase (what Room's annotation
 * processor would generate): the schema and the DAOs. The orders table has the columns the
 * order DAO's statements and cursor reads name.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Where the last migration the app registers ends: FIRST to NINETEENTH and the four named ones
     * step one version each from 7 (versions 1 to 6 are rebuilt, not migrated).
     */
    public static final int VERSION = 30;
    /**
     * Room stores this in room_master_table and refuses to open a file whose schema has another.
     */
    private static final String IDENTITY_HASH = "5b0e7c2d9a4f1e3687c2d0b9a5e4f1c3";

    /**
     * The orders table; the migrations build it too.
     */
    public static final String CREATE_ORDERS = "CREATE TABLE IF NOT EXISTS `orders` (`cancelUntil` TEXT, `confirmationEmail` TEXT, `foodHandlingInstruction` TEXT, `buffetHandlingInstruction` TEXT, `canUserSupplyPackaging` INTEGER NOT NULL, `packagingOption` TEXT NOT NULL, `isRated` INTEGER NOT NULL, `canBeRated` INTEGER NOT NULL, `itemCollectionInfo` TEXT, `itemId` TEXT, `itemName` TEXT, `storeTimeZone` TEXT, `quantity` INTEGER NOT NULL, `overallRating` INTEGER, `orderId` TEXT NOT NULL, `state` TEXT NOT NULL, `storeBranch` TEXT, `storeId` TEXT, `storeName` TEXT, `timeOfPurchase` TEXT, `isBuffet` INTEGER NOT NULL, `canShowBestBeforeExplainer` INTEGER NOT NULL, `orderType` TEXT, `pickupWindowChanged` INTEGER NOT NULL, `paymentMethodDisplayName` TEXT, `cancelledOrRefundedAtUtc` TEXT, `supportReqCreatedAtUtc` TEXT, `expectedBankDays` INTEGER NOT NULL, `paymentState` TEXT, `cancellingEntity` TEXT, `isSupportAvailable` INTEGER NOT NULL, `isExcludedFromExpenseRating` INTEGER NOT NULL, `needsSync` INTEGER, `hasCollectionTimeChanged` INTEGER NOT NULL, `hasCollectionStateChanged` INTEGER NOT NULL, `hasDynamicPrice` INTEGER, `cover_currentUrl` TEXT, `cover_pictureId` TEXT, `logo_currentUrl` TEXT, `logo_pictureId` TEXT, `pickup_intervalStart` TEXT, `pickup_intervalEnd` TEXT, `information` TEXT, `streetAddress` TEXT, `city` TEXT, `county` TEXT, `postalCode` TEXT, `stateOrProvince` TEXT, `isoCode` TEXT, `countryName` TEXT, `latitude` REAL, `longitude` REAL, `currency` TEXT, `decimals` INTEGER, `minorUnits` INTEGER, `total_price_currency` TEXT, `total_price_decimals` INTEGER, `total_price_minorUnits` INTEGER, `redeem_intervalStart` TEXT, `redeem_intervalEnd` TEXT, `store_logo_currentUrl` TEXT, `store_logo_pictureId` TEXT, `additional_order_details_charityItemDescription` TEXT, `additional_order_details_manifestUrl` TEXT, `additional_order_details_nameOfRedeemer` TEXT, `additional_order_details_pickupDocumentHasBeenGenerated` INTEGER, `additional_order_details_redeemedAt` TEXT, `additional_order_details_trackAndTraceUrls` TEXT, `additional_order_details__user_address_name` TEXT, `additional_order_details__user_address_email` TEXT, `additional_order_details__user_address_phoneCountryCode` TEXT, `additional_order_details__user_address_phone` TEXT, `additional_order_details__user_address_address1` TEXT, `additional_order_details__user_address_address2` TEXT, `additional_order_details__user_address_city` TEXT, `additional_order_details__user_address_state` TEXT, `additional_order_details__user_address_postalCode` TEXT, `additional_order_details__user_address_country` TEXT, `additional_order_details__user_address_streetName` TEXT, `additional_order_details__user_address_houseNumber` TEXT, `additional_order_details__user_address_houseNumberAddition` TEXT, `additional_order_details__user_address_userAddressType` TEXT, PRIMARY KEY(`orderId`))";

    /**
     * The impressions the user saw and ImpressionTracker has not posted yet; the columns are the
     * ones the impression DAO (OrderLocalSource) writes and reads.
     */
    public static final String CREATE_IMPRESSIONS = "CREATE TABLE IF NOT EXISTS `impressions` (`sessionId` TEXT, `timeStampUtc` TEXT, `timeStampLocal` TEXT, `itemId` TEXT, `contextType` TEXT NOT NULL, `itemStock` INTEGER NOT NULL, `discoverBucketId` TEXT, `itemPositionHorizontal` INTEGER, `itemPositionVertical` INTEGER, `coverPictureId` TEXT, `logoPictureId` TEXT, `deeplinkId` TEXT, `platform` TEXT, `version` TEXT, `storeName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";

    /**
     * The short orders of the auto refund; the columns are the ones
     * app.consent.state.BriefOrderDao writes and reads (app.di's LocalDatabase.briefOrderDao()).
     */
    public static final String CREATE_BRIEF_ORDERS = "CREATE TABLE IF NOT EXISTS `BriefOrder` (`userId` TEXT, `orderId` TEXT NOT NULL, `orderState` TEXT, `orderType` TEXT, `lastUpdatedAtUtc` TEXT, `changeState` TEXT, `isRateable` INTEGER, `overallRating` INTEGER, `storeId` TEXT, `storeDisplayName` TEXT, `itemId` TEXT, `itemName` TEXT, `briefPaymentState` TEXT, `cancellingUserType` TEXT, `cancelledOrRefundedAtUtc` TEXT, `expectedBankProcessingDays` INTEGER, `intervalStart` TEXT, `intervalEnd` TEXT, PRIMARY KEY(`orderId`))";

    /**
     * The secrets of saved cards (app.consent.state.BioDataDao and its statements).
     */
    public static final String CREATE_BIODATA = "CREATE TABLE IF NOT EXISTS `biodata` (`id` TEXT NOT NULL, `secret` TEXT, PRIMARY KEY(`id`))";

    /**
     * Volatile so that the unlocked null check in orderDao() sees a DAO written by another thread
     * only once it is fully built; the same holds for _impressionDao below.
     */
    private volatile OrderDao _orderDao;
    private volatile OrderLocalSource _impressionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same hash is passed as both the current and the legacy identity. Room calls
        // createAllTables for a new file, and calls dropAllTables then createAllTables when it
        // rebuilds one instead of migrating.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Order does not matter here, since no statement declares a foreign key. IF NOT
                // EXISTS leaves an existing table and its rows untouched if this runs again.
                db.execSQL(CREATE_ORDERS);
                db.execSQL(CREATE_IMPRESSIONS);
                db.execSQL(CREATE_BRIEF_ORDERS);
                db.execSQL(CREATE_BIODATA);
                // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row however
                // often this runs, so the open-time check reads exactly one hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the four tables createAllTables makes but not room_master_table; its row
                // is replaced when the tables are created again.
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `impressions`");
                db.execSQL("DROP TABLE IF EXISTS `BriefOrder`");
                db.execSQL("DROP TABLE IF EXISTS `biodata`");
            }

            // Nothing is seeded, so a new database starts with empty tables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set on every open and before the tracker starts, so the database's queries and
                // the tracker both use the connection just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper opens the file named in the builder's configuration and reports back through
        // openCallback, so the schema handling above applies whichever factory the configuration
        // supplies.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the CREATE statements exactly; a write to a table missing from
        // this list would not reach that table's observers.
        return new InvalidationTracker(this, "orders", "impressions", "BriefOrder", "biodata");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row is a long write, so a call from the main thread throws instead of
        // blocking the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together. If one throws, setTransactionSuccessful is never
            // reached and none of them is kept.
            super.beginTransaction();
            db.execSQL("DELETE FROM `orders`");
            db.execSQL("DELETE FROM `impressions`");
            db.execSQL("DELETE FROM `BriefOrder`");
            db.execSQL("DELETE FROM `biodata`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller holds one open around
            // clearAllTables, it is still active here and the file is left at its size.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OrderDao orderDao() {
        // Fast path without the lock once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from each building a DAO.
        if (_orderDao != null) {
            return _orderDao;
        }
        synchronized (this) {
            if (_orderDao == null) {
                _orderDao = new OrderDao(this);
            }
            return _orderDao;
        }
    }

    @Override
    public OrderLocalSource impressionDao() {
        // Same double-checked creation as orderDao(), with its own field, so the two DAOs are
        // created independently.
        if (_impressionDao != null) {
            return _impressionDao;
        }
        synchronized (this) {
            if (_impressionDao == null) {
                _impressionDao = new OrderLocalSource(this);
            }
            return _impressionDao;
        }
    }
}
