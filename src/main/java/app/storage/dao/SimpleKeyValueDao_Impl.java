/*
 * Implements SimpleKeyValueDao on a RoomDatabase. The constructor prepares one insertion adapter.
 * findByUuidAndKey runs a pooled query and maps its first row into an entity. insert runs the
 * adapter inside its own transaction. Both calls first assert that no suspending transaction is
 * open.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.entity.SimpleKeyValueEntity;

/**
 * SimpleKeyValueDao on the simple_key_value table, the way Room's compiler writes a DAO.
 */
public final class SimpleKeyValueDao_Impl implements SimpleKeyValueDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SimpleKeyValueEntity> __insertionAdapter;

    public SimpleKeyValueDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<SimpleKeyValueEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any
                // other id replaces the row that has it. Example: id 0 gives a new row, id 7
                // overwrites row 7.
                return "INSERT OR REPLACE INTO `simple_key_value` (`uuid`,`simple_key`,`simple_value`,`update_time`,`extra_msg`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SimpleKeyValueEntity value) {
                // Positions 1 to 6 follow the column order in createQuery; the id is bound last so
                // that it lands in the nullif.
                stmt.bindString(1, value.getUuid());
                stmt.bindString(2, value.getKey());
                stmt.bindString(3, value.getValue());
                stmt.bindString(4, value.getUpdateTime());
                stmt.bindString(5, value.getExtraMsg());
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public SimpleKeyValueEntity findByUuidAndKey(String uuid, String key) {
        // acquire takes a statement sized for two arguments from Room's shared pool; the finally
        // below gives it back with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM simple_key_value WHERE uuid = ? AND simple_key = ? ORDER BY id DESC LIMIT 1", 2);
        _statement.bindString(1, uuid);
        _statement.bindString(2, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty cursor gives null, which matches the nullable return declared in the Kotlin
            // interface.
            if (!_cursor.moveToFirst()) return null;
            // Columns are found by name, so getColumnIndexOrThrow throws if the table lacks one.
            // The id is not a constructor argument and is set just after.
            final SimpleKeyValueEntity _result = new SimpleKeyValueEntity(
                    _cursor.getString(_cursor.getColumnIndexOrThrow("uuid")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("simple_key")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("simple_value")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("update_time")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("extra_msg")));
            _result.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(SimpleKeyValueEntity entity) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
