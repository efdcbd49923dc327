package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.room.entity.SimpleKeyValueEntity

/** Key-value rows per user (simple_key_value). */
@Dao
interface SimpleKeyValueDao {
    @Query("SELECT * FROM simple_key_value WHERE uuid = :uuid AND simple_key = :key LIMIT 1")
    fun findByUuidAndKey(uuid: String, key: String): SimpleKeyValueEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SimpleKeyValueEntity)
}
