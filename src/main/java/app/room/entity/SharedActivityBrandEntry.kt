package app.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shared_activity_brand")
data class SharedActivityBrandEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int? = null,

        @ColumnInfo(name = "activity_id")
        val activityId: String,

        @ColumnInfo(name = "item_id")
        val itemId: String,

        @ColumnInfo(name = "user_id")
        val userId: String
)
