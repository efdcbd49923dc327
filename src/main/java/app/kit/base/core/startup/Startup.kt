/*
 * Logs "initialize" followed by the receiver's simple class name; it sets nothing up itself.
 */
package app.kit.base.core.startup

import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Start-up step of the app's process-wide helpers: records in the log when each is first set up.
 */
fun Any.initialize() {
    LogUtil.logMessage("initialize ${javaClass.simpleName}")
}
