/*
 * Declares four SQLite tables (shared_activity_brand, user_behavior, brand_popup,
 * simple_key_value) and connects them to Room's open, create, migrate and validate lifecycle
 * through a RoomOpenHelper delegate built in createOpenHelper. The same four table names are
 * registered with the InvalidationTracker, so writes to them notify observers. clearAllTables
 * empties all four in one transaction, then checkpoints and vacuums the file. Each of the four DAO
 * getters lazily builds one implementation, passes it this database so its queries run here, and
 * caches it in a volatile field shared across threads.
 */
package com.pellalix.viewmodel.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.dao.BrandPopupDao;
import app.storage.dao.BrandPopupDao_Impl;
import app.storage.dao.SharedActivityBrandDao;
import app.storage.dao.SharedActivityBrandDao_Impl;
import app.storage.dao.SimpleKeyValueDao;
import app.storage.dao.SimpleKeyValueDao_Impl;
import app.storage.dao.UserBehaviorDao;
import app.storage.dao.UserBehaviorDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its getter first runs; volatile makes an instance stored
     * inside the synchronized block visible to threads that read the field on the unlocked fast
     * path.
     */
    public volatile SharedActivityBrandDao sharedActivityBrandDao;

    public volatile UserBehaviorDao userBehaviorDao;

    public volatile BrandPopupDao brandPopupDao;

    public volatile SimpleKeyValueDao simpleKeyValueDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version Room compares with the database file to decide whether
        // migrations run. The first trailing string must equal the identity hash inserted into
        // room_master_table below; RoomOpenHelper checks the stored value against it (or the
        // second, alternative hash) on open, so the schema and both copies of the hash must change
        // together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Here id has no NOT NULL, unlike the other tables, which is why validation
                // expects notNull false for it; inserting a null id lets SQLite assign the next
                // value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_activity_brand` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activity_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `user_id` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_behavior` (`user_id` TEXT NOT NULL DEFAULT '0', `type` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `addTime` INTEGER NOT NULL DEFAULT 0, `desc` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `brand_popup` (`user_id` TEXT NOT NULL DEFAULT '0', `time` INTEGER NOT NULL DEFAULT 0, `popupId` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // This table's id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite
                // may reuse an id after the highest row is deleted, which the other three tables
                // prevent.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `simple_key_value` (`uuid` TEXT NOT NULL DEFAULT '0', `simple_key` TEXT NOT NULL DEFAULT '', `simple_value` TEXT NOT NULL DEFAULT '', `update_time` TEXT NOT NULL DEFAULT '0', `extra_msg` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row with the fixed id 42; INSERT OR REPLACE
                // overwrites that row rather than adding one, so one identity hash is stored at a
                // time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f3eb19e8156bd0db20d43b17d100bb0')");
            }

            // Runs only for a destructive migration; it drops the four entity tables but leaves
            // room_master_table, and Room then rebuilds them with createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `shared_activity_brand`");
                _db.execSQL("DROP TABLE IF EXISTS `user_behavior`");
                _db.execSQL("DROP TABLE IF EXISTS `brand_popup`");
                _db.execSQL("DROP TABLE IF EXISTS `simple_key_value`");
                // mCallbacks is null when no callbacks were registered, so each lifecycle method
                // guards before looping; the size is read once before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file and only forwards the event to
            // registered callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialized on this
                // connection, so callbacks notified afterwards see a database whose change
                // tracking is already in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text sync triggers Room created before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected shape of each table and compares it to what TableInfo.read finds
            // in the file, in table order; the first mismatch returns false with both shapes, and
            // only when all four match is true returned. Column arguments are name, type, notNull,
            // primary-key position (1 for id, 0 otherwise) and the default as SQL text, e.g. "'0'"
            // for a quoted text default, "0" for a number and null for none.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSharedActivityBrand = new HashMap<>(4);
                // notNull is false only here, matching the shared_activity_brand CREATE statement
                // where id is not declared NOT NULL.
                _columnsSharedActivityBrand.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSharedActivityBrand.put("activity_id", new TableInfo.Column("activity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSharedActivityBrand.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSharedActivityBrand.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedActivityBrand = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSharedActivityBrand = new HashSet<>(0);
                final TableInfo _infoSharedActivityBrand = new TableInfo("shared_activity_brand", _columnsSharedActivityBrand, _foreignKeysSharedActivityBrand, _indicesSharedActivityBrand);
                final TableInfo _existingSharedActivityBrand = TableInfo.read(_db, "shared_activity_brand");
                if (! _infoSharedActivityBrand.equals(_existingSharedActivityBrand)) {
                    // The message names the table and entity class, then the expected and found
                    // shapes, so a failed check shows exactly which columns differ.
                    return new RoomOpenHelper.ValidationResult(false, "shared_activity_brand(com.pellalix.viewmodel.room.table.SharedActivityBrandEntry).\n"
                            + " Expected:\n" + _infoSharedActivityBrand + "\n"
                            + " Found:\n" + _existingSharedActivityBrand);
                }
                final HashMap<String, TableInfo.Column> _columnsUserBehavior = new HashMap<>(6);
                _columnsUserBehavior.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserBehavior.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserBehavior.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserBehavior.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserBehavior.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserBehavior.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserBehavior = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesUserBehavior = new HashSet<>(0);
                final TableInfo _infoUserBehavior = new TableInfo("user_behavior", _columnsUserBehavior, _foreignKeysUserBehavior, _indicesUserBehavior);
                final TableInfo _existingUserBehavior = TableInfo.read(_db, "user_behavior");
                if (! _infoUserBehavior.equals(_existingUserBehavior)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_behavior(com.pellalix.viewmodel.room.table.UserBehaviorEntity).\n"
                            + " Expected:\n" + _infoUserBehavior + "\n"
                            + " Found:\n" + _existingUserBehavior);
                }
                final HashMap<String, TableInfo.Column> _columnsBrandPopup = new HashMap<>(4);
                _columnsBrandPopup.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsBrandPopup.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsBrandPopup.put("popupId", new TableInfo.Column("popupId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsBrandPopup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrandPopup = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesBrandPopup = new HashSet<>(0);
                final TableInfo _infoBrandPopup = new TableInfo("brand_popup", _columnsBrandPopup, _foreignKeysBrandPopup, _indicesBrandPopup);
                final TableInfo _existingBrandPopup = TableInfo.read(_db, "brand_popup");
                if (! _infoBrandPopup.equals(_existingBrandPopup)) {
                    return new RoomOpenHelper.ValidationResult(false, "brand_popup(com.pellalix.viewmodel.room.table.BrandPopupEntity).\n"
                            + " Expected:\n" + _infoBrandPopup + "\n"
                            + " Found:\n" + _existingBrandPopup);
                }
                final HashMap<String, TableInfo.Column> _columnsSimpleKeyValue = new HashMap<>(6);
                _columnsSimpleKeyValue.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsSimpleKeyValue.put("simple_key", new TableInfo.Column("simple_key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsSimpleKeyValue.put("simple_value", new TableInfo.Column("simple_value", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsSimpleKeyValue.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsSimpleKeyValue.put("extra_msg", new TableInfo.Column("extra_msg", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsSimpleKeyValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleKeyValue = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSimpleKeyValue = new HashSet<>(0);
                final TableInfo _infoSimpleKeyValue = new TableInfo("simple_key_value", _columnsSimpleKeyValue, _foreignKeysSimpleKeyValue, _indicesSimpleKeyValue);
                final TableInfo _existingSimpleKeyValue = TableInfo.read(_db, "simple_key_value");
                if (! _infoSimpleKeyValue.equals(_existingSimpleKeyValue)) {
                    return new RoomOpenHelper.ValidationResult(false, "simple_key_value(com.pellalix.viewmodel.room.table.SimpleKeyValueEntity).\n"
                            + " Expected:\n" + _infoSimpleKeyValue + "\n"
                            + " Found:\n" + _existingSimpleKeyValue);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4f3eb19e8156bd0db20d43b17d100bb0", "f83f1c11a6cdf0e6a02e4fd7eb69589d");
        // A null name in the configuration gives an in-memory database under
        // SupportSQLiteOpenHelper; the callback is what routes create, upgrade and open events
        // into the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration picks the concrete SQLite implementation; the helper
        // opens the file lazily on first getWritableDatabase or getReadableDatabase.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no full-text shadow tables or views exist; the listed names
        // must match the created tables for change notifications to cover them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shared_activity_brand","user_behavior","brand_popup","simple_key_value");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows it, because
        // deleting and vacuuming can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the superclass so Room's own bookkeeping, including
            // invalidation, runs when it ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shared_activity_brand`");
            _db.execSQL("DELETE FROM `user_behavior`");
            _db.execSQL("DELETE FROM `brand_popup`");
            _db.execSQL("DELETE FROM `simple_key_value`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed DELETE rolls back all four deletes
            // instead of leaving some tables emptied.
            super.endTransaction();
            // A full WAL checkpoint moves the logged deletes into the main file before VACUUM; the
            // returned cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when a caller still holds an outer
            // transaction the vacuum is skipped and the file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the simple_key_value DAO, the same instance for the life of this database.
     */
    @Override
    public SimpleKeyValueDao getSimpleKeyValueDao() {
        if (simpleKeyValueDao != null) {
            return simpleKeyValueDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock because another thread may have created the DAO while
                // this one waited, which keeps a single instance.
                if(simpleKeyValueDao == null) {
                    simpleKeyValueDao = new SimpleKeyValueDao_Impl(this);
                }
                return simpleKeyValueDao;
            }
        }
    }

    /**
     * Despite the getter's name, this returns the DAO for the user_behavior table, using the same
     * lazy single-instance pattern.
     */
    @Override
    public UserBehaviorDao getRecordDao() {
        if (userBehaviorDao != null) {
            return userBehaviorDao;
        } else {
            synchronized(this) {
                if(userBehaviorDao == null) {
                    userBehaviorDao = new UserBehaviorDao_Impl(this);
                }
                return userBehaviorDao;
            }
        }
    }

    /**
     * Returns the brand_popup DAO, created once under the lock and cached in brandPopupDao.
     */
    @Override
    public BrandPopupDao getKeyValueDao() {
        if (brandPopupDao != null) {
            return brandPopupDao;
        } else {
            synchronized(this) {
                if(brandPopupDao == null) {
                    brandPopupDao = new BrandPopupDao_Impl(this);
                }
                return brandPopupDao;
            }
        }
    }

    /**
     * Returns the shared_activity_brand DAO, created once under the lock and cached in
     * sharedActivityBrandDao.
     */
    @Override
    public SharedActivityBrandDao getCacheDao() {
        if (sharedActivityBrandDao != null) {
            return sharedActivityBrandDao;
        } else {
            synchronized(this) {
                if(sharedActivityBrandDao == null) {
                    sharedActivityBrandDao = new SharedActivityBrandDao_Impl(this);
                }
                return sharedActivityBrandDao;
            }
        }
    }
}
