/*
 * Offers the package-level isTruthy check and maskPhone both as StringUtils calls and as
 * nullable-String receiver forms, all ending in the same top-level functions.
 */
package app.effect

/**
 * StringUtils.x(...) and receiver forms of the string helpers in StringUtils.kt.
 */
object StringUtils {
    fun isTruthy(string: String?): Boolean = app.effect.isTruthy(string)

    fun maskPhone(phone: String): String = phone.maskPhone()
}

val String?.isTruthy: Boolean get() = isTruthy(this)

/**
 * The property getter above compiles to isTruthy(String) as well, so this function needs another
 * JVM name.
 */
@JvmName("isTruthyOf")
fun String?.isTruthy(): Boolean = isTruthy(this)
