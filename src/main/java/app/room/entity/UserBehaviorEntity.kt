package app.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户行为数据
 */
@Entity(tableName = "user_behavior")
data class UserBehaviorEntity(
    /**
     * userId
     */
    @ColumnInfo(name = "user_id", defaultValue = "0")
    val userId: String,
    /**
     * 类型
     */
    @ColumnInfo(name = "type", defaultValue = "0")
    val type: Int,
    /**
     * 状态
     */
    @ColumnInfo(name = "status", defaultValue = "0")
    val status: Int,
    /**
     * 添加时间
     */
    @ColumnInfo(name = "addTime", defaultValue = "0")
    var addTime: Long,
    /**
     * 描述
     */
    @ColumnInfo(name = "desc", defaultValue = "")
    val desc: String
) {
    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
