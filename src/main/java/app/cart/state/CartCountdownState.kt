/*
 * Holds a cart countdown's visible, checked and selected flags, all false at first, and a fixed
 * 30-minute timeout. The open getters let subclasses report other values.
 */
package app.cart.state

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

open class CartCountdownState {
    var visible: Boolean = false
    private val timeout: Duration = 30.minutes
    var checked: Boolean = false
    var selected: Boolean = false

    open fun isSelected(): Boolean = selected

    open fun getTimeout(): Duration = timeout

    open fun isChecked(): Boolean = checked

    open fun isVisible(): Boolean = visible
}
