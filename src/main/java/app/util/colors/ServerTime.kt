/*
 * Both calls return a new Date from the device clock at the moment of the call.
 */
package app.util.colors

import java.util.Date

/**
 * 当前时间（本机时钟，无服务端校时）
 */
object ServerTime {

    fun now(): Date = Date()

    fun getServerDate(): Date = now()
}
