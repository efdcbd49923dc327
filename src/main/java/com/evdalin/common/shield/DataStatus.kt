/*
 * Outcome of a data load: ok, empty, failed, no network or unknown.
 */
package com.evdalin.common.shield

enum class DataStatus {
    STATUS_OK, STATUS_EMPTY, STATUS_FAILED, STATUS_NO_NET, STATUS_UNKONOWN;
}
