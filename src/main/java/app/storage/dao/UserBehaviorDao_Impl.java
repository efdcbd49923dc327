/*
 * Implements UserBehaviorDao on a RoomDatabase. The constructor builds an insert adapter and an
 * update adapter, and both use bindAll for the six column values. findByUserId maps the first
 * matching row to an entity. insert and update each run their adapter inside their own
 * transaction. Both writes use OR ABORT, so a constraint conflict throws and the transaction rolls
 * back. SimpleKeyValueDao_Impl replaces the row instead.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.entity.UserBehaviorEntity;

/**
 * UserBehaviorDao on the user_behavior table, the way Room's compiler writes a DAO.
 */
public final class UserBehaviorDao_Impl implements UserBehaviorDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserBehaviorEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<UserBehaviorEntity> __updateAdapter;

    public UserBehaviorDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<UserBehaviorEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif and gets a new rowid. A non-zero id is
                // inserted as given, and a clash with an existing row aborts instead of replacing
                // it.
                return "INSERT OR ABORT INTO `user_behavior` (`user_id`,`type`,`status`,`addTime`,`desc`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBehaviorEntity value) {
                bindAll(stmt, value);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserBehaviorEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 6 are the new values from bindAll and 7 is the id for WHERE.
                // Both bind the same getId, so the row's id never changes. An entity whose id is
                // not in the table updates nothing and raises no error.
                return "UPDATE OR ABORT `user_behavior` SET `user_id` = ?,`type` = ?,`status` = ?,`addTime` = ?,`desc` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserBehaviorEntity value) {
                bindAll(stmt, value);
                // Position 7 is the WHERE id = ? placeholder that picks the row.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    /**
     * The bind order must match both column lists: user_id, type, status, addTime, desc, id.
     * findByUserId reads type and status back with getInt and addTime with getLong.
     */
    private static void bindAll(SupportSQLiteStatement stmt, UserBehaviorEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getAddTime());
        stmt.bindString(5, value.getDesc());
        stmt.bindLong(6, value.getId());
    }

    @Override
    public UserBehaviorEntity findByUserId(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_behavior WHERE user_id = ? LIMIT 1", 1);
        _statement.bindString(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) return null;
            // The id is not a constructor argument; it is set from the id column right after the
            // entity is built.
            final UserBehaviorEntity _result = new UserBehaviorEntity(
                    _cursor.getString(_cursor.getColumnIndexOrThrow("user_id")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("type")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("status")),
                    _cursor.getLong(_cursor.getColumnIndexOrThrow("addTime")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("desc")));
            _result.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled statement; this runs even when mapping throws or no row was
            // found.
            _statement.release();
        }
    }

    @Override
    public void insert(UserBehaviorEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(UserBehaviorEntity entity) {
        // This uses the same pattern as insert: a thrown SQLite exception skips
        // setTransactionSuccessful, so endTransaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
