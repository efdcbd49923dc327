package app.cart.state

import app.config.AppEnvironment
import g.k.b.b.b.a

interface CacheStore<T> {

    /**
     * Get application cache dir path.
     */
    fun getCacheDirPath(): String {
        return AppEnvironment.getConfig().context().cacheDir.absolutePath
    }

    /**
     * Backing store instance
     */
    val store: a<T>

    /**
     * Remove the item stored under [key]
     */
    fun removeKey(key: String) {
        store.a(key)
    }
}
