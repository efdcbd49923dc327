package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.room.entity.SharedActivityBrandEntity

/** Items a user has shared from an activity (shared_activity_brand). */
@Dao
interface SharedActivityBrandDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSharedActivityBrands(vararg items: SharedActivityBrandEntity)

    @Query("SELECT * FROM shared_activity_brand WHERE user_id = :userId AND activity_id = :activityId")
    fun findByUserAndActivity(userId: String, activityId: String): List<SharedActivityBrandEntity>
}
