/*
 * Room DAO for the simple_key_value table: one lookup finds the newest row for a uuid and key, and
 * insert writes or replaces a row.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.room.entity.SimpleKeyValueEntity

/**
 * Values stored under a user's uuid and a key (LocalRepository: the cart's selected sku ids).
 */
@Dao
interface SimpleKeyValueDao {

    /**
     * When several rows share the uuid and key, the one with the highest id wins; null when none
     * match.
     */
    @Query("SELECT * FROM simple_key_value WHERE uuid = :uuid AND simple_key = :key ORDER BY id DESC LIMIT 1")
    fun findByUuidAndKey(uuid: String, key: String): SimpleKeyValueEntity?

    /** A row with the same id is replaced; id 0 gets a new id, so a user keeps their own row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SimpleKeyValueEntity)
}
