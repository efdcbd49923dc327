/*
 * Room DAO for the brand popups already shown to each user; a row counts until its time passes.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.room.entity.BrandPopupEntity

/**
 * Brand popups a user has been shown, each kept until its time (seconds).
 */
@Dao
interface BrandPopupDao {

    /**
     * now must use the same unit as time. Only rows with time strictly later than now come back,
     * so expired rows stay in the table but are ignored.
     */
    @Query("SELECT * FROM brand_popup WHERE user_id = :userId AND time > :now")
    fun findShownBrands(userId: String, now: Long): List<BrandPopupEntity>

    @Insert
    fun insert(entity: BrandPopupEntity)
}
