package app.cart.api

import app.util.colors.ServerTime
import com.pellalix.viewmodel.business.model.VMMarking
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes epoch seconds and compares them with ServerTime milliseconds divided by 1000. A null
 * timestamp becomes 0, which is never in the future.
 */
fun isFutureTimestamp(timestamp: Long?): Boolean {
    val safeTimestamp = timestamp ?: 0L
    return safeTimestamp > ServerTime.now().time / 1000
}

fun isValueOne(value: Int?): Boolean {
    return 1 == (value ?: 0)
}

fun isPositive(value: String?): Boolean {
    return (value?.toIntOrNull() ?: 0) > 0
}

fun isOneOrTwo(status: String?): Boolean {
    val safeStatus = status?.toIntOrNull() ?: 0
    return safeStatus == 1 || safeStatus == 2
}

fun isStateOne(status: String?): Boolean {
    val safeStatus = status?.toIntOrNull() ?: 0
    return isValueOne(safeStatus)
}

fun isOne(status: String?): Boolean {
    return 1 == (status?.toIntOrNull() ?: 0)
}

fun isPositiveDecimal(value: String?): Boolean {
    return (value?.toDoubleOrNull() ?: 0.0) > 0.0
}

/**
 * Only month and day are compared, so the same date in another year also counts as today. The
 * current date here comes from Date(), not from ServerTime.
 */
fun isToday(timestamp: String?): Boolean {
    val dateFormat = SimpleDateFormat("MM月dd日")
    val safeTimestamp = timestamp?.toLongOrNull() ?: 0L
    val recordDate = dateFormat.format(Date(safeTimestamp * 1000))
    val currentDate = dateFormat.format(Date())
    return recordDate == currentDate
}

fun isValidTimestamp(timestamp: String?): Boolean {
    val safeTimestamp = timestamp?.toLongOrNull() ?: 0L
    return isFutureTimestamp(safeTimestamp)
}

fun isTypeOne(type: String?): Boolean {
    return 1 == (type?.toIntOrNull() ?: 0)
}

fun isCountPositive(count: String?): Boolean {
    return (count?.toIntOrNull() ?: 0) > 0
}

fun isModeOne(mode: String?): Boolean {
    return 1 == (mode?.toIntOrNull() ?: 0)
}

fun isInRangeOneToFour(code: String?): Boolean {
    val safeCode = code?.toIntOrNull() ?: 0
    return when (safeCode) {
        1, 2, 3, 4 -> true
        else -> false
    }
}
/**
 * isZero defaults null to -1, so only a real 0 passes. convertStatus maps 2 to 1 and everything
 * else to 0. convertCode maps 1 to 1 and everything else to 2.
 */
fun isZero(ret: Int?): Boolean = 0 == (ret ?: -1)
fun convertStatus(status: Int): Int = if (2 == status) 1 else 0
fun isZeroCode(code: Int): Boolean = 0 == code
fun convertCode(code: Int): Int = if (1 == code) 1 else 2
fun isKindOne(kind: String?): Boolean {
    return 1 == (kind?.toIntOrNull() ?: 0)
}

fun isLevelOne(level: String?): Boolean {
    return 1 == (level?.toIntOrNull() ?: 0)
}

fun isInRangeOneToThree(value: String?): Boolean {
    val intValue = value?.toIntOrNull() ?: 0
    return intValue in 1..3
}

fun isPositiveValue(value: String?): Boolean {
    return (value?.toIntOrNull() ?: 0) > 0
}

fun isThreeOrFour(status: String?): Boolean {
    val statusInt = status?.toIntOrNull() ?: 0
    return when (statusInt) {
        3, 4 -> true
        else -> false
    }
}

private val markDateFormat = SimpleDateFormat("MM月dd日 HH:mm")

/**
 * Only a status that parses to 1 gets the red colour set and its label. Anything else, including
 * null or "abc", gets the green set. The first field is the parsed value, so "abc" yields "0".
 */
fun buildMarking(status: String?, statusDesc: String?): VMMarking {
    val statusInt = status?.toIntOrNull() ?: 0
    if (1 == statusInt) {
        return VMMarking(
            statusInt.toString(),
            statusDesc,
            "#FF3B2E",
            "春节不打烊",
            "#FFFFFF",
            "#FF3B2E",
            "#FFF3F3"
        )
    } else {
        return VMMarking(
            statusInt.toString(),
            statusDesc,
            "#4DC274",
            "预售",
            "#FFFFFF",
            "#4DC274",
            "#EEF8F1"
        )
    }
}
