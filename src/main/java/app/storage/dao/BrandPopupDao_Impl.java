/*
 * BrandPopupDao on Room. insert runs the prepared INSERT through an EntityInsertionAdapter inside
 * its own transaction. findShownBrands binds the user and the cutoff time, walks the cursor and
 * rebuilds each entity column by column. Both first assert that they are not inside a suspending
 * transaction.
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

import app.room.entity.BrandPopupEntity;

/**
 * BrandPopupDao on the brand_popup table, the way Room's compiler writes a DAO.
 */
public final class BrandPopupDao_Impl implements BrandPopupDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BrandPopupEntity> __insertionAdapter;

    public BrandPopupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<BrandPopupEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a row id
                // from SQLite. OR ABORT makes a duplicate key fail with an exception.
                return "INSERT OR ABORT INTO `brand_popup` (`user_id`,`time`,`popupId`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrandPopupEntity value) {
                // The bind order must match the column list above: user_id, time, popupId, id.
                // userId and popupId must be non-null, since bindString rejects null.
                stmt.bindString(1, value.getUserId());
                stmt.bindLong(2, value.getTime());
                stmt.bindString(3, value.getPopupId());
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public List<BrandPopupEntity> findShownBrands(String userId, long now) {
        // acquire takes the number of ? arguments, here 2, and gives a pooled statement that must
        // be released afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM brand_popup WHERE user_id = ? AND time > ?", 2);
        _statement.bindString(1, userId);
        _statement.bindLong(2, now);
        // Throws if called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false and null ask for no copied cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count so the list need not grow.
            final List<BrandPopupEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes only user_id, time and popupId.
                final BrandPopupEntity _item = new BrandPopupEntity(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("user_id")),
                        _cursor.getLong(_cursor.getColumnIndexOrThrow("time")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("popupId")));
                // id is not a constructor argument, so it is set after the entity is built.
                _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor is always closed and the statement
            // always goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(BrandPopupEntity entity) {
        __db.assertNotSuspendingTransaction();
        // A single row still gets its own transaction. setTransactionSuccessful is reached only if
        // insert does not throw, so a failed insert is rolled back by endTransaction.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
