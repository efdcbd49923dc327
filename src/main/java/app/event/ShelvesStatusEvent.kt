/*
 * Immutable event pairing a brand id with an integer isExcluded.
 */
package app.event

data class ShelvesStatusEvent(val brandId: String, val isExcluded: Int)
