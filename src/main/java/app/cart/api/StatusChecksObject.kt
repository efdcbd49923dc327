/*
 * Gathers the status checks into one object, so callers, Java ones among them, can write
 * StatusChecks.isOne(...) and the like. Every member only forwards its arguments to the top-level
 * function in app.cart.api. Nothing is cached or changed on the way, so results match the direct
 * calls.
 */
package app.cart.api

import com.pellalix.viewmodel.business.model.VMMarking

/**
 * StatusChecks.x(...) form of the status checks in StatusChecks.kt.
 */
object StatusChecks {
    /**
     * Calls are written fully qualified because each member shares its name with the function it
     * calls; without the prefix, the member would call itself.
     */
    fun isFutureTimestamp(timestamp: Long?) = app.cart.api.isFutureTimestamp(timestamp)
    fun isPositive(value: String?) = app.cart.api.isPositive(value)
    fun isOneOrTwo(status: String?) = app.cart.api.isOneOrTwo(status)
    fun isStateOne(status: String?) = app.cart.api.isStateOne(status)
    fun isOne(status: String?) = app.cart.api.isOne(status)
    fun isPositiveDecimal(value: String?) = app.cart.api.isPositiveDecimal(value)
    fun isToday(timestamp: String?) = app.cart.api.isToday(timestamp)
    fun isValidTimestamp(timestamp: String?) = app.cart.api.isValidTimestamp(timestamp)
    fun isTypeOne(type: String?) = app.cart.api.isTypeOne(type)
    fun isCountPositive(count: String?) = app.cart.api.isCountPositive(count)
    fun isModeOne(mode: String?) = app.cart.api.isModeOne(mode)
    fun isInRangeOneToFour(code: String?) = app.cart.api.isInRangeOneToFour(code)
    /**
     * The Int-taking checks and conversions pass the number on as is, with no String conversion.
     */
    fun convertStatus(status: Int) = app.cart.api.convertStatus(status)
    fun isZeroCode(code: Int) = app.cart.api.isZeroCode(code)
    fun convertCode(code: Int) = app.cart.api.convertCode(code)
    fun isKindOne(kind: String?) = app.cart.api.isKindOne(kind)
    fun isLevelOne(level: String?) = app.cart.api.isLevelOne(level)
    fun isInRangeOneToThree(value: String?) = app.cart.api.isInRangeOneToThree(value)
    fun isPositiveValue(value: String?) = app.cart.api.isPositiveValue(value)
    fun isThreeOrFour(status: String?) = app.cart.api.isThreeOrFour(status)
    fun buildMarking(status: String?, statusDesc: String?): VMMarking = app.cart.api.buildMarking(status, statusDesc)

    /** 平台推荐：值为 1 */
    fun isRecommended(value: String?) = app.cart.api.isTypeOne(value)

    /** 有节日标记：值大于 0 */
    fun isMarkingFlag(flag: String?) = app.cart.api.isPositive(flag)
    /**
     * The same call as isMarkingFlag, so the two names always give the same answer.
     */
    fun hasFlag(flag: String?) = app.cart.api.isPositive(flag)
    /**
     * Gives the same result as buildMarking for the same arguments.
     */
    fun createMarking(status: String?, statusDesc: String?): VMMarking = app.cart.api.buildMarking(status, statusDesc)
}
