package app.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.colors.ServerTime

/**
 * simple key & value
 *
 * @property uuid   id
 * @property key   key
 * @property value  value
 * @property updateTime 最新更新时间 秒
 * @property extraMsg 备注信息
 */
@Entity(tableName = "simple_key_value")
data class SimpleKeyValueEntity(
    /**
     * uuid
     */
    @ColumnInfo(name = "uuid", defaultValue = "0")
    val uuid: String,
    /**
     * key
     */
    @ColumnInfo(name = "simple_key", defaultValue = "")
    val key: String,
    /**
     * value
     */
    @ColumnInfo(name = "simple_value", defaultValue = "")
    val value: String,
    /**
     * 记录/存储 时间 单位秒
     */
    @ColumnInfo(name = "update_time", defaultValue = "0")
    val updateTime: String = (ServerTime.getServerDate().getTime() / 1000L).toString(),
    /**
     * 备注信息
     */
    @ColumnInfo(name = "extra_msg", defaultValue = "")
    val extraMsg: String = "",
) {
    /**
     * id
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long = 0
}
