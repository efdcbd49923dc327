package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.room.entity.BrandPopupEntity

/** Brand popups already shown to a user (brand_popup). */
@Dao
interface BrandPopupDao {
    @Query("SELECT * FROM brand_popup WHERE user_id = :userId AND time >= :time")
    fun findShownBrands(userId: String, time: Long): List<BrandPopupEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BrandPopupEntity)
}
