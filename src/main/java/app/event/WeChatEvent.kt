/*
 * Immutable event carrying two strings, code and sourceCode, compared by value.
 */
package app.event

data class WeChatEvent(val code: String, val sourceCode: String)
