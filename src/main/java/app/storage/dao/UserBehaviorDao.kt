package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.room.entity.UserBehaviorEntity

/** A user's recorded behaviour (user_behavior), e.g. when a dialog was last shown. */
@Dao
interface UserBehaviorDao {
    @Query("SELECT * FROM user_behavior WHERE user_id = :userId LIMIT 1")
    fun findByUserId(userId: String): UserBehaviorEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserBehaviorEntity)

    @Update
    fun update(entity: UserBehaviorEntity)
}
