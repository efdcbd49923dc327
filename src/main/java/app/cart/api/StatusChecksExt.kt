/*
 * Gives the status checks as extension calls. Each passes its receiver, null included, unchanged
 * to the top-level function of the same name, so both forms always agree.
 */
package app.cart.api

/**
 * Receiver forms (value.isX()) of the status checks in StatusChecks.kt.
 */
fun String?.isPositive() = isPositive(this)
fun String?.isOneOrTwo() = isOneOrTwo(this)
fun String?.isStateOne() = isStateOne(this)
fun String?.isOne() = isOne(this)
fun String?.isPositiveDecimal() = isPositiveDecimal(this)
fun String?.isToday() = isToday(this)
fun String?.isValidTimestamp() = isValidTimestamp(this)
fun String?.isTypeOne() = isTypeOne(this)
fun String?.isCountPositive() = isCountPositive(this)
fun String?.isModeOne() = isModeOne(this)
fun String?.isInRangeOneToFour() = isInRangeOneToFour(this)
fun String?.isKindOne() = isKindOne(this)
fun String?.isLevelOne() = isLevelOne(this)
fun String?.isInRangeOneToThree() = isInRangeOneToThree(this)
fun String?.isPositiveValue() = isPositiveValue(this)
fun String?.isThreeOrFour() = isThreeOrFour(this)
/**
 * The Int receiver is turned into its decimal text first, so 3 is checked as "3" by the String
 * form.
 */
fun Int.isThreeOrFour() = isThreeOrFour(toString())
