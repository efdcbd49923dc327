/*
 * A keyed cache over a Fuse Cache: implementers build it in createStore and expose it as store,
 * and removeKey uses that store.
 */
package app.cart.state

import app.config.AppEnvironment
import com.github.kittinunf.fuse.core.Cache

interface CacheStore<T : Any> {

    /**
     * Get application cache dir path.
     */
    fun getCacheDirPath(): String {
        // Reads the context through AppEnvironment, so setConfig must have run before this is
        // called.
        return AppEnvironment.getConfig().context().cacheDir.absolutePath
    }

    /**
     * Backing store instance
     */
    val store: Cache<T>

    /**
     * Build the backing store
     */
    fun createStore(): Cache<T>

    /**
     * Remove the item stored under [key]
     */
    fun removeKey(key: String) {
        store.remove(key)
    }
}
