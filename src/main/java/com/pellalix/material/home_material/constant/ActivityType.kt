/*
 * Enumerates two distinct activity kinds: ACTIVITY and TOMORROW.
 */
package com.pellalix.material.home_material.constant

enum class ActivityType {
    ACTIVITY, TOMORROW
}
