/*
 * Room DAO recording which items of an activity a user has shared, looked up by user and activity
 * together.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.room.entity.SharedActivityBrandEntity

/**
 * Items of an activity a user has already shared.
 */
@Dao
interface SharedActivityBrandDao {

    /**
     * vararg lets a batch go in with one call; a duplicate key aborts it.
     */
    @Insert
    fun insertSharedActivityBrands(vararg items: SharedActivityBrandEntity)

    /**
     * Returns every item row for that user and activity, or an empty list when there is none.
     */
    @Query("SELECT * FROM shared_activity_brand WHERE user_id = :userId AND activity_id = :activityId")
    fun findByUserAndActivity(userId: String, activityId: String): List<SharedActivityBrandEntity>
}
