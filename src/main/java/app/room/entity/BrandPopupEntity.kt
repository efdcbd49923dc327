package app.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 品牌日弹窗数据
 */
@Entity(tableName = "brand_popup")
data class BrandPopupEntity(
        /**
         * userId
         */
        @ColumnInfo(name = "user_id", defaultValue = "0")
        val userId: String,
        /**
         * 弹窗时间
         */
        @ColumnInfo(name = "time", defaultValue = "0")
        val time: Long,
        /**
         * 弹窗Id
         */
        @ColumnInfo(name = "popupId", defaultValue = "")
        val popupId: String
) {
        /**
         * id
         */
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Long = 0
}
