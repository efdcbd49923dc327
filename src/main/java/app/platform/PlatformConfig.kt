/*
 * Reads and writes the logged-in platform through CacheStore under one key. Every accessor fetches
 * it again through getCurrent, so setCurrent or resetToDefault shows on the next read. With
 * nothing stored, a new PlatformInfo() is returned, and its fields are whatever that default
 * holds.
 */
package app.platform

import app.platform.cache.CacheStore
import com.pellalix.viewmodel.business.model.PlatformInfo

/**
 * The platform (tenant) the user logged in on: its source is the appKey and its secret signs
 * requests. Kept in CacheStore; the default is an empty platform.
 */
object PlatformConfig {

    /**
     * Lets Java reach the object as PlatformConfig.instance.
     */
    @JvmField
    val instance: PlatformConfig = this

    private const val KEY_CURRENT_PLATFORM = "KEY_CURRENT_PLATFORM"

    val current: PlatformInfo
        /**
         * Without this the getter would compile to getCurrent(), the same JVM signature as the
         * function below.
         */
        @JvmName("currentPlatform") get() = getCurrent()

    val source: String? get() = getCurrent().source

    val secret: String? get() = getCurrent().secret

    val wxAppid: String? get() = getCurrent().wxAppid

    val wxUserName: String? get() = getCurrent().wxUserName

    /**
     * The cast accepts null but throws ClassCastException if another type is stored under the key.
     */
    fun getCurrent(): PlatformInfo =
        CacheStore.getInstance().get(KEY_CURRENT_PLATFORM) as PlatformInfo? ?: PlatformInfo()

    fun setCurrent(platform: PlatformInfo) {
        CacheStore.getInstance().put(KEY_CURRENT_PLATFORM, platform)
    }

    /**
     * Removes the key from memory and preferences, so getCurrent falls back to a new PlatformInfo.
     */
    fun resetToDefault() {
        CacheStore.getInstance().remove(KEY_CURRENT_PLATFORM)
    }
}
