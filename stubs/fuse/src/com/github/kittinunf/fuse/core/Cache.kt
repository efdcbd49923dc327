// Stand-in for Fuse's Cache, Config and CacheBuilder: only the members this app calls. A value is
// kept in the memory persistence and in a file under <cacheDir>/<name>, each with its write time.
package com.github.kittinunf.fuse.core

import com.github.kittinunf.fuse.core.cache.MemCache
import com.github.kittinunf.fuse.util.md5
import java.io.File

class Config<T : Any>(
    val cacheDir: String,
    val name: String,
    val convertible: DataConvertible<T>,
    construct: Config<T>.() -> Unit = {}
) {
    var memCache: Persistence<Any> = MemCache(128)

    init {
        construct()
    }
}

object CacheBuilder {
    fun <T : Any> build(config: Config<T>): Cache<T> = Cache(config)
}

class Cache<T : Any> internal constructor(private val config: Config<T>) {

    private val dir = File(config.cacheDir, config.name)

    private fun file(safeKey: String) = File(dir, safeKey)

    /**
     * A missing key gives null in this stub, whereas Fuse's own get wraps its answer in a Result.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(key: String): T? {
        val safeKey = key.md5()
        (config.memCache.get(safeKey) as T?)?.let { return it }
        val file = file(safeKey)
        if (!file.exists()) return null
        val value = config.convertible.convertFromData(file.readBytes())
        config.memCache.put(safeKey, Entry(key, value, file.lastModified()))
        return value
    }

    fun getTimestamp(key: String): Long? {
        val safeKey = key.md5()
        return config.memCache.getTimestamp(safeKey) ?: file(safeKey).takeIf { it.exists() }?.lastModified()
    }

    fun put(key: String, value: T) {
        val safeKey = key.md5()
        val now = System.currentTimeMillis()
        config.memCache.put(safeKey, Entry(key, value, now))
        dir.mkdirs()
        file(safeKey).apply { writeBytes(config.convertible.convertToData(value)); setLastModified(now) }
    }

    fun remove(key: String): Boolean {
        val safeKey = key.md5()
        val inMem = config.memCache.remove(safeKey)
        return file(safeKey).delete() || inMem
    }

    fun removeAll() {
        dir.listFiles()?.forEach { file -> file.delete(); config.memCache.remove(file.name) }
    }
}
