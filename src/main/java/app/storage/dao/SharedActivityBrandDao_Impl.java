/*
 * SharedActivityBrandDao on Room. insertSharedActivityBrands writes all given entities through one
 * EntityInsertionAdapter inside a single transaction. findByUserAndActivity binds the user and
 * activity ids, turns each row into a new entity, and always closes the cursor and releases the
 * statement.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.room.entity.SharedActivityBrandEntity;

/**
 * SharedActivityBrandDao on the shared_activity_brand table, the way Room's compiler writes a DAO.
 */
public final class SharedActivityBrandDao_Impl implements SharedActivityBrandDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SharedActivityBrandEntity> __insertionAdapter;

    public SharedActivityBrandDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<SharedActivityBrandEntity>(__db) {
            @Override
            public String createQuery() {
                // id is bound exactly as given: a null id becomes SQL NULL rather than 0. OR ABORT
                // makes an existing key fail the insert.
                return "INSERT OR ABORT INTO `shared_activity_brand` (`id`,`activity_id`,`item_id`,`user_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SharedActivityBrandEntity value) {
                // getId() may be null, so it is checked before bindLong, which needs a number.
                if (value.getId() == null) stmt.bindNull(1);
                else stmt.bindLong(1, value.getId());
                // The three string columns must be non-null, since bindString rejects null.
                stmt.bindString(2, value.getActivityId());
                stmt.bindString(3, value.getItemId());
                stmt.bindString(4, value.getUserId());
            }
        };
    }

    @Override
    public void insertSharedActivityBrands(SharedActivityBrandEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items share one transaction. If any insert aborts, setTransactionSuccessful is
            // skipped and none is kept. For example, three items where the second's id already
            // exists leave the table unchanged.
            __insertionAdapter.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SharedActivityBrandEntity> findByUserAndActivity(String userId, String activityId) {
        // Two ? arguments, bound below in the same order as in the query: user_id, then
        // activity_id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shared_activity_brand WHERE user_id = ? AND activity_id = ?", 2);
        _statement.bindString(1, userId);
        _statement.bindString(2, activityId);
        // Throws if called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SharedActivityBrandEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id is checked for NULL through its index because getInt would return 0 for a
                // NULL column; this way a NULL stays a null id.
                final int _id = _cursor.getColumnIndexOrThrow("id");
                _result.add(new SharedActivityBrandEntity(
                        _cursor.isNull(_id) ? null : _cursor.getInt(_id),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("activity_id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("item_id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("user_id"))));
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the pooled statement
            // released.
            _cursor.close();
            _statement.release();
        }
    }
}
