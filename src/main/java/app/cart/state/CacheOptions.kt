/*
 * Holds a cart countdown's settings: a timeout in minutes plus the flags read back through the
 * CartCountdownState overrides, with setEnabled changing visibility.
 */
package app.cart.state

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class CacheOptions(
    private val timeoutMinutes: Int = 10, private var keepAlive: Boolean = false
) : CartCountdownState() {
    private var expired: Boolean = false
    private var enabled: Boolean = true

    /**
     * For example, 10 gives a ten-minute Duration, while Int.MAX_VALUE gives Duration.INFINITE
     * rather than a huge minute count.
     */
    override fun getTimeout(): Duration = when (timeoutMinutes) {
        Int.MAX_VALUE -> Duration.INFINITE
        else -> timeoutMinutes.minutes
    }

    override fun isChecked(): Boolean = expired
    override fun isVisible(): Boolean = enabled
    override fun isSelected(): Boolean = keepAlive

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }
}
