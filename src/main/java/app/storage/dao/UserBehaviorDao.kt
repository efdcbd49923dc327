/*
 * Room DAO for user_behavior rows looked up by user id: a lookup, a plain insert, and an update by
 * id.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.room.entity.UserBehaviorEntity

/**
 * A user's behaviour records (LocalRepository: when the activity coupon dialog last showed).
 */
@Dao
interface UserBehaviorDao {

    /**
     * There is no ORDER BY, so if a user has several rows, which one comes back is not fixed.
     */
    @Query("SELECT * FROM user_behavior WHERE user_id = :userId LIMIT 1")
    fun findByUserId(userId: String): UserBehaviorEntity?

    @Insert
    fun insert(entity: UserBehaviorEntity)

    @Update
    fun update(entity: UserBehaviorEntity)
}
